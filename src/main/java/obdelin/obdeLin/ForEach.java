/*
 * Type node for counted iteration: a keyword, a counter variable, from and to bounds and a body
 * Type. These match the arguments of ProtocolAutomata.foreach.
 */
package obdelin.obdeLin;

public interface ForEach extends Type {

	String getKeyword();

	void setKeyword(String value);

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Expression getFrom();

	void setFrom(Expression value);

	Expression getTo();

	void setTo(Expression value);

	Type getBody();

	void setBody(Type value);
}
