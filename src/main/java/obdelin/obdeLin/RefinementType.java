/*
 * Datatype that pairs a declared variable and a base datatype with a proposition expression.
 */
package obdelin.obdeLin;

public interface RefinementType extends Datatype {

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Datatype getType();

	void setType(Datatype value);

	Expression getProposition();

	void setProposition(Expression value);
}
