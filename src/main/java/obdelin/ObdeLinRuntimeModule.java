/*
 * Registers the components used at runtime without the Equinox extension registry.
 */
package obdelin;

import obdelin.formatting.ObdeLinFormatter;

import org.eclipse.xtext.formatting.IFormatter;

public class ObdeLinRuntimeModule extends AbstractObdeLinRuntimeModule {

	public Class<? extends IFormatter> bindIFormatter() {
		return ObdeLinFormatter.class;
	}
}
