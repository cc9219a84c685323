/*
 * Type node with a keyword, a root expression, an operator string and a datatype.
 */
package obdelin.obdeLin;

public interface Reduce extends Type {

	String getKeyword();

	void setKeyword(String value);

	Expression getRoot();

	void setRoot(Expression value);

	String getOp();

	void setOp(String value);

	Datatype getType();

	void setType(Datatype value);
}
