/*
 * Expression that names a function by string and holds a list of argument expressions.
 */
package obdelin.obdeLin;

import org.eclipse.emf.common.util.EList;

public interface Call extends Expression {

	String getFname();

	void setFname(String value);

	EList<Expression> getParameters();

} // Call
