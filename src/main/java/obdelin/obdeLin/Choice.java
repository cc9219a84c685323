/*
 * Type node with a keyword, a proposition expression, and left and right Type branches.
 */
package obdelin.obdeLin;

public interface Choice extends Type {

	String getKeyword();

	void setKeyword(String value);

	Expression getProp();

	void setProp(Expression value);

	Type getLeft();

	void setLeft(Type value);

	Type getRight();

	void setRight(Type value);
}
