/*
 * Builds simplified types: the base type constants, plain integer, float and array types (whose
 * proposition is true) and the integer refinements for positive numbers and ranges. Types built
 * here name their value VALUE.
 */
package obdelin.makers;

import obdelin.simplifications.BaseType;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.TArray;
import obdelin.simplifications.TFloat;
import obdelin.simplifications.TInt;
import obdelin.utils.PluginUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class TypeMaker {
  public static final String VALUE = "_v";

  public final BaseType INT = new TInt();

  public final BaseType FLOAT = new TFloat();

  public final TArray INT_ARRAY = new TArray(this.INT);

  public final TArray FLOAT_ARRAY = new TArray(this.FLOAT);

  @Extension
  public ExpressionMaker em;

  public SimpleType refinement(final String name, final BaseType base, final SimpleExpression proposition) {
    return this.refinement(null, name, base, proposition);
  }

  public SimpleType refinement(final EObject origin, final String name, final BaseType base, final SimpleExpression proposition) {
    return new SimpleType(origin, name, base, proposition);
  }

  public SimpleType rint() {
    return this.refinement(VALUE, this.INT, this.em.exp(Boolean.valueOf(true)));
  }

  public SimpleType rfloat() {
    return this.refinement(VALUE, this.FLOAT, this.em.exp(Boolean.valueOf(true)));
  }

  public SimpleType array(final BaseType content) {
    return this.refinement(VALUE, new TArray(content), this.em.exp(Boolean.valueOf(true)));
  }

  public SimpleType positive() {
    return this.refinement(VALUE, this.INT, this.em.operator_greaterThan(this.em.ref(VALUE), this.em.exp(Integer.valueOf(0))));
  }

  /**
   * The integers from "from" up to but not including "to".
   */
  public SimpleType range(final SimpleExpression from, final SimpleExpression to) {
    return this.refinement(VALUE, this.INT, this.em.between(VALUE, from, to));
  }

  /**
   * The integers from "from" to "to", both included.
   */
  public SimpleType rangeInc(final SimpleExpression from, final SimpleExpression to) {
    return this.refinement(VALUE, this.INT, this.em.betweenInc(this.em.ref(VALUE), from, to));
  }
}
