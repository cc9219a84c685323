/*
 * Expression whose value is a primitive int, unlike the boxed literals.
 */
package obdelin.obdeLin;

public interface IntegerLiteral extends Expression {

	int getValue();

	void setValue(int value);
} // IntegerLiteral
