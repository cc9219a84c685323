/*
 * Custom validation rules of the language.
 */
package obdelin.validation;

import obdelin.obdeLin.Protocol;
import obdelin.utils.ErrorSeverity;
import obdelin.utils.PreferencesHandler;
import obdelin.utils.Setup;
import obdelin.utils.ValidationError;

import org.eclipse.xtext.validation.Check;

public class ObdeLinValidator extends AbstractObdeLinValidator {

	/**
	 * When the SMT check is on in the settings, runs a TypeVerifier whose helpers Setup wires, one
	 * shared instance per type, and shows each error and warning that its ErrorManager collected on
	 * the object and feature it names.
	 */
	@Check
	public void checkProtocol(Protocol p) {
		if (!PreferencesHandler.validation_SMT()) {
			return;
		}
		TypeVerifier verifier = new TypeVerifier();
		Setup.setup(verifier);
		verifier.verify(p);
		for (ValidationError e : verifier.erm.getErrors()) {
			if (e.severity() == ErrorSeverity.ERROR) {
				error(e.message(), e.object(), e.feature());
			} else {
				warning(e.message(), e.object(), e.feature());
			}
		}
	}
}
