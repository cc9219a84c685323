/*
 * Type node whose content is an ordered EMF list of Type elements.
 */
package obdelin.obdeLin;

import org.eclipse.emf.common.util.EList;

public interface Sequence extends Type {

	EList<Type> getElements();
} // Sequence
