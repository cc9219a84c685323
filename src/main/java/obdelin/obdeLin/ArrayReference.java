/*
 * Expression that indexes the left expression with an index expression.
 */
package obdelin.obdeLin;

public interface ArrayReference extends Expression {

	Expression getLeft();

	void setLeft(Expression value);

	Expression getIndex();

	void setIndex(Expression value);
} // ArrayReference
