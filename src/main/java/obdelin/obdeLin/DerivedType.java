/*
 * Datatype identified only by a type string.
 */
package obdelin.obdeLin;

public interface DerivedType extends Datatype {

	String getType();

	void setType(String value);
} // DerivedType
