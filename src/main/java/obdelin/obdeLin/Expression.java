/*
 * Supertype shared by the expression nodes, adding nothing to EObject.
 */
package obdelin.obdeLin;

import org.eclipse.emf.ecore.EObject;

public interface Expression extends EObject {
}
