/*
 * Binary expression with left and right operands and an operator string.
 */
package obdelin.obdeLin;

public interface Term extends Expression {

	Expression getLeft();

	void setLeft(Expression value);

	String getOp();

	void setOp(String value);

	Expression getRight();

	void setRight(Expression value);
} // Term
