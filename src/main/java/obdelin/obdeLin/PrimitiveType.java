/*
 * Datatype identified only by a type string, like DerivedType.
 */
package obdelin.obdeLin;

public interface PrimitiveType extends Datatype {

	String getType();

	void setType(String value);
} // PrimitiveType
