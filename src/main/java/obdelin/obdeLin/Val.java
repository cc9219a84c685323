/*
 * Type node holding a keyword, a declared variable and its datatype.
 */
package obdelin.obdeLin;

public interface Val extends Type {

	String getKeyword();

	void setKeyword(String value);

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Datatype getType();

	void setType(Datatype value);
}
