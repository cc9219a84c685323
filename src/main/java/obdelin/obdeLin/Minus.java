/*
 * Unary expression that applies an operator string to one term expression.
 */
package obdelin.obdeLin;

public interface Minus extends Expression {

	String getOp();

	void setOp(String value);

	Expression getTerm();

	void setTerm(Expression value);
} // Minus
