/*
 * Type node carrying only its keyword besides the inherited annotations.
 */
package obdelin.obdeLin;

public interface Skip extends Type {

	String getKeyword();

	void setKeyword(String value);
} // Skip
