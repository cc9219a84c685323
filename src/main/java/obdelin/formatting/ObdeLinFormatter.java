/*
 * Supplies an empty formatting configuration to the Xtext declarative formatter, so it adds no
 * spacing or line-break rules.
 */
package obdelin.formatting;

import org.eclipse.xtext.formatting.impl.AbstractDeclarativeFormatter;
import org.eclipse.xtext.formatting.impl.FormattingConfig;

public class ObdeLinFormatter extends AbstractDeclarativeFormatter {
	
  @Override
  protected void configureFormatting(FormattingConfig c) {
  }

}
