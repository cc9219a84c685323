/*
 * Expression that stores its value as a boxed Boolean rather than a primitive.
 */
package obdelin.obdeLin;

public interface BooleanLiteral extends Expression {

	Boolean getValue();

	void setValue(Boolean value);
} // BooleanLiteral
