/*
 * Supertype of the protocol step nodes; each one carries a list of annotations.
 */
package obdelin.obdeLin;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Type extends EObject {

	EList<Annotation> getAnn();
} // Type
