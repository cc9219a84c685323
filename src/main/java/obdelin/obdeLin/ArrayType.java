/*
 * Datatype built from an element datatype and a length expression.
 */
package obdelin.obdeLin;

public interface ArrayType extends Datatype {

	Datatype getContent();

	void setContent(Datatype value);

	Expression getLength();

	void setLength(Expression value);
} // ArrayType
