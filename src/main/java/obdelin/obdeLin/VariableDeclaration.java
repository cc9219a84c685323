/*
 * EMF object that names a declared variable with a single string.
 */
package obdelin.obdeLin;

import org.eclipse.emf.ecore.EObject;

public interface VariableDeclaration extends EObject {

	String getName();

	void setName(String value);
} // VariableDeclaration
