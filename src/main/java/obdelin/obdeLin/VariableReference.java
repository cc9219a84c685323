/*
 * Expression that refers to a variable by its name string only.
 */
package obdelin.obdeLin;

public interface VariableReference extends Expression {

	String getName();

	void setName(String value);
} // VariableReference
