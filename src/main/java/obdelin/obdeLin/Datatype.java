/*
 * Common supertype of the datatype nodes, adding nothing to EObject.
 */
package obdelin.obdeLin;

import org.eclipse.emf.ecore.EObject;

public interface Datatype extends EObject {
}
