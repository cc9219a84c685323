/*
 * Expression that applies an operator string to one proposition expression.
 */
package obdelin.obdeLin;

public interface Not extends Expression {

	String getOp();

	void setOp(String value);

	Expression getProp();

	void setProp(Expression value);
} // Not
