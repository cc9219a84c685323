/*
 * Type node holding a keyword string, a declared variable and a datatype.
 */
package obdelin.obdeLin;

public interface AllGather extends Type {

	String getKeyword();

	void setKeyword(String value);

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Datatype getType();

	void setType(Datatype value);
}
