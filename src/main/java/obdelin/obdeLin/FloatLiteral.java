/*
 * Expression that stores its value as a boxed Double.
 */
package obdelin.obdeLin;

public interface FloatLiteral extends Expression {

	Double getValue();

	void setValue(Double value);
} // FloatLiteral
