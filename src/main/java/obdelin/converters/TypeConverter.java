/*
 * Converts an ObdeLin Datatype into a SimpleType, keeping the datatype as the origin. int and
 * Integer give an integer and float a float, with the proposition true; nat and natural give
 * the integers >= 0, pos and positive those > 0. A refinement {x: T | P} names the value x and
 * holds T's proposition, restated over x, and P. An array T[n] has length n and, when T restricts
 * its elements, a forall stating T's proposition of every element.
 */
package obdelin.converters;

import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.ArrayType;
import obdelin.obdeLin.Datatype;
import obdelin.obdeLin.DerivedType;
import obdelin.obdeLin.PrimitiveType;
import obdelin.obdeLin.RefinementType;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.TArray;
import obdelin.utils.FreshVariableGenerator;
import obdelin.utils.PluginUtil;
import obdelin.utils.VariableReplacer;

import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class TypeConverter extends ObdeLinSwitch<SimpleType> {
  @Extension
  public TypeMaker tm;

  @Extension
  public ExpressionMaker em;

  @Extension
  public ExpressionConverter ec;

  @Extension
  public VariableReplacer vr;

  @Extension
  public FreshVariableGenerator fvg;

  public SimpleType convert(final Datatype d) {
    return this.doSwitch(d);
  }

  /**
   * The given type, tied to the datatype it was converted from.
   */
  private SimpleType at(final Datatype d, final SimpleType t) {
    return this.tm.refinement(d, t.getName(), t.getBase(), t.getProposition());
  }

  @Override
  public SimpleType casePrimitiveType(final PrimitiveType t) {
    return this.at(t, "float".equals(t.getType()) ? this.tm.rfloat() : this.tm.rint());
  }

  @Override
  public SimpleType caseDerivedType(final DerivedType t) {
    if (!t.getType().startsWith("nat")) {
      return this.at(t, this.tm.positive());
    }
    final Operation prop = this.em.operator_greaterEqualsThan(this.em.ref(TypeMaker.VALUE), this.em.exp(Integer.valueOf(0)));
    return this.tm.refinement(t, TypeMaker.VALUE, this.tm.INT, prop);
  }

  @Override
  public SimpleType caseRefinementType(final RefinementType t) {
    final SimpleType inner = this.convert(t.getType());
    final String name = t.getVardecl().getName();
    final SimpleExpression innerProp = this.vr.replace(inner.getProposition(), inner.getName(), name);
    final SimpleExpression prop = this.em.operator_and(innerProp, this.ec.convert(t.getProposition()));
    return this.tm.refinement(t, name, inner.getBase(), prop);
  }

  @Override
  public SimpleType caseArrayType(final ArrayType t) {
    final SimpleType content = this.convert(t.getContent());
    final String v = TypeMaker.VALUE;
    SimpleExpression prop = this.em.operator_equals(this.em.len(v), this.ec.convert(t.getLength()));
    if (!(content.getProposition() instanceof BooleanLit)) {
      final String i = this.fvg.fresh();
      final SimpleExpression last = new Operation("-", null, this.em.len(v), this.em.exp(Integer.valueOf(1)));
      final SimpleExpression element = this.vr.replace(content.getProposition(), content.getName(), this.em.arr(v, this.em.ref(i)));
      prop = this.em.operator_and(prop, new Operation("forall", i, this.em.exp(Integer.valueOf(0)), last, element));
    }
    return this.tm.refinement(t, v, new TArray(content.getBase()), prop);
  }
}
