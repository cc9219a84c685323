/*
 * Substitutes an expression for every free reference to a variable name in a simplified
 * expression, rebuilding the nodes on the way and keeping their origins. A forall that binds the
 * same name hides it in its proposition, so only its bounds are rewritten there.
 */
package obdelin.utils;

import java.util.Arrays;

import obdelin.simplifications.ArrayLit;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.VarRef;

@PluginUtil
public class VariableReplacer {
  public SimpleExpression replace(final SimpleExpression e, final String name, final String replacement) {
    return this.replace(e, name, new VarRef(replacement));
  }

  public SimpleExpression replace(final SimpleExpression e, final String name, final SimpleExpression replacement) {
    if (e instanceof VarRef) {
      return name.equals(((VarRef) e).getName()) ? replacement : e;
    }
    if (e instanceof ArrayRef) {
      final ArrayRef r = (ArrayRef) e;
      return new ArrayRef(this.replace(r.getLeft(), name, replacement), this.replace(r.getIndex(), name, replacement)).withOrigin(e.getOrigin());
    }
    if (e instanceof ArrayLit) {
      return new ArrayLit(this.replaceAll(((ArrayLit) e).getValues(), name, replacement)).withOrigin(e.getOrigin());
    }
    if (e instanceof Operation) {
      final Operation o = (Operation) e;
      final SimpleExpression[] params = this.replaceAll(o.getParams(), name, replacement);
      if ("forall".equals(o.getOp()) && name.equals(o.getName())) {
        params[2] = o.getProposition();
      }
      return new Operation(o.getOp(), o.getName(), params).withOrigin(e.getOrigin());
    }
    return e;
  }

  private SimpleExpression[] replaceAll(final SimpleExpression[] es, final String name, final SimpleExpression replacement) {
    return Arrays.stream(es).map(it -> this.replace(it, name, replacement)).toArray(SimpleExpression[]::new);
  }
}
