/*
 * Expression with an operator string, a condition, and then and otherwise branch expressions.
 */
package obdelin.obdeLin;

public interface If extends Expression {

	String getOp();

	void setOp(String value);

	Expression getCondition();

	void setCondition(Expression value);

	Expression getThen();

	void setThen(Expression value);

	Expression getOtherwise();

	void setOtherwise(Expression value);
} // If
