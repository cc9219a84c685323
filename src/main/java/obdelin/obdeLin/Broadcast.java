/*
 * Type node holding a keyword, a root expression, a declared variable and a datatype.
 */
package obdelin.obdeLin;

public interface Broadcast extends Type {

	String getKeyword();

	void setKeyword(String value);

	Expression getRoot();

	void setRoot(Expression value);

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Datatype getType();

	void setType(Datatype value);
}
