/*
 * Initialization support for running the language without the Equinox extension registry.
 */
package obdelin;

public class ObdeLinStandaloneSetup extends ObdeLinStandaloneSetupGenerated {

	public static void doSetup() {
		new ObdeLinStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
