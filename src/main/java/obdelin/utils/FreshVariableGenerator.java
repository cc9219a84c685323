/*
 * Hands out names "_x0", "_x1" and so on from a counter held by each instance.
 */
package obdelin.utils;

import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

@PluginUtil
@SuppressWarnings("all")
public class FreshVariableGenerator {
  private int count = 0;
  
  /**
   * operator_doubleArrow runs the procedure on the built string and then returns that string, so
   * the name uses the count from before the increment: a new instance gives "_x0" first, then
   * "_x1".
   */
  public String fresh() {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("_x");
    _builder.append(this.count, "");
    final Procedures.Procedure1<String> _function = new Procedures.Procedure1<String>() {
        public void apply(final String it) {
          FreshVariableGenerator.this.count = (FreshVariableGenerator.this.count + 1);
        }
      };
    return ObjectExtensions.<String>operator_doubleArrow(_builder.toString(), _function);
  }
}
