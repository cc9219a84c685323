/*
 * Decides how a printed operand is placed inside its parent operation: an operand that prints as
 * an operator form (infix, prefix, conditional or quantifier) is put in parentheses, so it keeps
 * its meaning under any parent; names, literals, array reads and calls such as length(a) stay as
 * they are.
 */
package obdelin.utils;

import java.util.Set;

import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;

@PluginUtil
public class Wrapper {
  private static final Set<String> OPERATORS = Set.of("forall", "if", "not", "and", "or", "=>", "<=>", "=", "!=", "<", ">",
      "<=", ">=", "+", "-", "*", "/", "%");

  public String wrap(final SimpleExpression parent, final SimpleExpression child, final String printed) {
    if ((child instanceof Operation) && OPERATORS.contains(((Operation) child).getOp())) {
      return "(" + printed + ")";
    }
    return printed;
  }
}
