/*
 * Type node holding a keyword, an operator string, a declared variable and a datatype.
 */
package obdelin.obdeLin;

public interface AllReduce extends Type {

	String getKeyword();

	void setKeyword(String value);

	String getOp();

	void setOp(String value);

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Datatype getType();

	void setType(Datatype value);
}
