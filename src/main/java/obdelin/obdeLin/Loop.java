/*
 * Type node with a keyword and a single body Type.
 */
package obdelin.obdeLin;

public interface Loop extends Type {

	String getKeyword();

	void setKeyword(String value);

	Type getBody();

	void setBody(Type value);
}
