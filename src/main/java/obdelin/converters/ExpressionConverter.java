/*
 * Converts an ObdeLin Expression into the simplified expression tree, each node keeping the model
 * object it came from as its origin. Operator spellings are unified: "||", "&&", "==" and "!"
 * become "or", "and", "=" and "not", a ternary becomes "if", and a call becomes an Operation named
 * after the function. It builds the nodes itself, so an instance made with new, as MPI_Printer's,
 * needs no wiring.
 */
package obdelin.converters;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import obdelin.obdeLin.ArrayLiteral;
import obdelin.obdeLin.ArrayReference;
import obdelin.obdeLin.BooleanLiteral;
import obdelin.obdeLin.Call;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.FloatLiteral;
import obdelin.obdeLin.Forall;
import obdelin.obdeLin.If;
import obdelin.obdeLin.IntegerLiteral;
import obdelin.obdeLin.Minus;
import obdelin.obdeLin.Not;
import obdelin.obdeLin.Proposition;
import obdelin.obdeLin.Term;
import obdelin.obdeLin.VariableReference;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.ArrayLit;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.FloatLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.VarRef;
import obdelin.utils.PluginUtil;

@PluginUtil
public class ExpressionConverter extends ObdeLinSwitch<SimpleExpression> {
  /**
   * Only these four spellings are rewritten; any other operator passes through getOrDefault
   * unchanged, so "<" stays "<" and "+" stays "+".
   */
  private static final Map<String, String> OPERATORS = Map.of("||", "or", "&&", "and", "==", "=", "!", "not");

  /**
   * doSwitch picks the case method for e's model class; the cases convert their children through
   * this method, so each nested node also gets its own origin.
   */
  public SimpleExpression convert(final Expression e) {
    return this.doSwitch(e).withOrigin(e);
  }

  private SimpleExpression[] convert(final List<Expression> es) {
    return es.stream().map(this::convert).toArray(SimpleExpression[]::new);
  }

  /**
   * Operations other than forall carry a null name, and the parameters keep their order so
   * Operation's positional getters read them back, for example getLeft as params[0].
   */
  private Operation operation(final String op, final Expression... params) {
    return new Operation(OPERATORS.getOrDefault(op, op), null, this.convert(Arrays.asList(params)));
  }

  @Override
  public SimpleExpression caseForall(final Forall f) {
    // Built directly rather than through operation(), so the bound variable goes into the name and
    // from, to and the proposition sit at positions 0, 1 and 2.
    return new Operation("forall", f.getName(), this.convert(f.getFrom()), this.convert(f.getTo()), this.convert(f.getProp()));
  }

  @Override
  public SimpleExpression caseIf(final If i) {
    // "if" is not a key of OPERATORS, so it stays "if"; condition, then and otherwise take
    // positions 0, 1 and 2.
    return this.operation("if", i.getCondition(), i.getThen(), i.getOtherwise());
  }

  @Override
  public SimpleExpression caseProposition(final Proposition p) {
    // Left and right become parameters 0 and 1, and an op of "==" becomes "=".
    return this.operation(p.getOp(), p.getLeft(), p.getRight());
  }

  @Override
  public SimpleExpression caseTerm(final Term t) {
    return this.operation(t.getOp(), t.getLeft(), t.getRight());
  }

  @Override
  public SimpleExpression caseNot(final Not n) {
    return this.operation("not", n.getProp());
  }

  @Override
  public SimpleExpression caseMinus(final Minus m) {
    // Unary minus becomes "-" with one parameter, told apart from binary subtraction only by its
    // parameter count.
    return this.operation("-", m.getTerm());
  }

  @Override
  public SimpleExpression caseCall(final Call c) {
    // The function name is used as the operator without mapping, so a call to length gives the
    // same shape that ExpressionMaker.len builds.
    return new Operation(c.getFname(), null, this.convert(c.getParameters()));
  }

  @Override
  public SimpleExpression caseArrayReference(final ArrayReference r) {
    // The left side is converted recursively, so a[i][j] nests one ArrayRef inside another.
    return new ArrayRef(this.convert(r.getLeft()), this.convert(r.getIndex()));
  }

  @Override
  public SimpleExpression caseBooleanLiteral(final BooleanLiteral b) {
    return new BooleanLit(b.getValue().booleanValue());
  }

  @Override
  public SimpleExpression caseIntegerLiteral(final IntegerLiteral i) {
    return new IntLit(i.getValue());
  }

  @Override
  public SimpleExpression caseFloatLiteral(final FloatLiteral f) {
    return new FloatLit(f.getValue().doubleValue());
  }

  @Override
  public SimpleExpression caseArrayLiteral(final ArrayLiteral a) {
    return new ArrayLit(this.convert(a.getParameters()));
  }

  @Override
  public SimpleExpression caseVariableReference(final VariableReference r) {
    return new VarRef(r.getName());
  }
}
