/*
 * Builds simplified expressions: literals, variable and array references, the length of an
 * array, range tests and the operators that the verifiers combine into proof goals. The built
 * expressions have no origin.
 */
package obdelin.makers;

import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.VarRef;
import obdelin.utils.PluginUtil;

@PluginUtil
public class ExpressionMaker {
  public IntLit exp(final Integer value) {
    return new IntLit(value);
  }

  public BooleanLit exp(final Boolean value) {
    return new BooleanLit(value);
  }

  public VarRef ref(final String name) {
    return new VarRef(name);
  }

  /**
   * The number of processes, bound in the symbol table under the name "size".
   */
  public VarRef size() {
    return this.ref("size");
  }

  public ArrayRef arr(final String name, final SimpleExpression index) {
    return new ArrayRef(this.ref(name), index);
  }

  public Operation len(final String name) {
    return this.len(this.ref(name));
  }

  public Operation len(final SimpleExpression array) {
    return new Operation("length", null, array);
  }

  /**
   * from <= x and x < to: the upper bound is excluded, as for an index below a length.
   */
  public Operation between(final String name, final SimpleExpression from, final SimpleExpression to) {
    return this.between(this.ref(name), from, to);
  }

  public Operation between(final SimpleExpression x, final SimpleExpression from, final SimpleExpression to) {
    return this.operator_and(this.operator_lessEqualsThan(from, x), this.operator_lessThan(x, to));
  }

  /**
   * from <= x and x <= to: both bounds are included, as in a forall or foreach range.
   */
  public Operation betweenInc(final SimpleExpression x, final SimpleExpression from, final SimpleExpression to) {
    return this.operator_and(this.operator_lessEqualsThan(from, x), this.operator_lessEqualsThan(x, to));
  }

  public Operation implies(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("=>", null, a, b);
  }

  public Operation operator_and(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("and", null, a, b);
  }

  public Operation operator_equals(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("=", null, a, b);
  }

  public Operation operator_notEquals(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("!=", null, a, b);
  }

  public Operation operator_lessThan(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("<", null, a, b);
  }

  public Operation operator_lessEqualsThan(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("<=", null, a, b);
  }

  public Operation operator_greaterThan(final SimpleExpression a, final SimpleExpression b) {
    return new Operation(">", null, a, b);
  }

  public Operation operator_greaterEqualsThan(final SimpleExpression a, final SimpleExpression b) {
    return new Operation(">=", null, a, b);
  }

  public Operation operator_modulo(final SimpleExpression a, final SimpleExpression b) {
    return new Operation("%", null, a, b);
  }

  public Operation operator_not(final SimpleExpression a) {
    return new Operation("not", null, a);
  }
}
