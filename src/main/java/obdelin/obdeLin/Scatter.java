/*
 * Type node holding a keyword, a root expression and a datatype.
 */
package obdelin.obdeLin;

public interface Scatter extends Type {

	String getKeyword();

	void setKeyword(String value);

	Expression getRoot();

	void setRoot(Expression value);

	Datatype getType();

	void setType(Datatype value);
}
