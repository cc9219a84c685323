/*
 * One diagnostic recorded by ErrorManager: its severity, the model object and feature it is shown
 * on, and its message.
 */
package obdelin.utils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public record ValidationError(ErrorSeverity severity, EObject object, EStructuralFeature feature, String message) {
}
