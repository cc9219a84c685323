/*
 * EMF object listed on Type nodes through getAnn, carrying two plain strings.
 */
package obdelin.obdeLin;

import org.eclipse.emf.ecore.EObject;

public interface Annotation extends EObject {

	String getType();

	void setType(String value);

	String getUdfunc();

	void setUdfunc(String value);
} // Annotation
