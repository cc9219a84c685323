/*
 * Binary expression: left and right expressions joined by an operator string.
 */
package obdelin.obdeLin;

public interface Proposition extends Expression {

	Expression getLeft();

	void setLeft(Expression value);

	String getOp();

	void setOp(String value);

	Expression getRight();

	void setRight(Expression value);
} // Proposition
