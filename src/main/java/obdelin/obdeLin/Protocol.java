/*
 * Node combining a synthesis string, a name, a declared variable, a size datatype, and a body Type
 * that holds the protocol's steps.
 */
package obdelin.obdeLin;

import org.eclipse.emf.ecore.EObject;

public interface Protocol extends EObject {

	String getSynthesis();

	void setSynthesis(String value);

	String getName();

	void setName(String value);

	VariableDeclaration getVardecl();

	void setVardecl(VariableDeclaration value);

	Datatype getSize();

	void setSize(Datatype value);

	Type getBody();

	void setBody(Type value);
} // Protocol
