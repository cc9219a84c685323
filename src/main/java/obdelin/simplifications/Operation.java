/*
 * An operator applied to its parameters. The operator is one of "and", "or", "not", "=>", "<=>",
 * "=", "!=", "<", ">", "<=", ">=", "+", "-", "*", "/", "%", "if", "forall", or the name of a called
 * function such as "length". The named getters read the parameters by position: left and right,
 * condition, then and otherwise, or from, to and proposition for a forall, whose bound variable is
 * the name.
 */
package obdelin.simplifications;

public class Operation extends SimpleExpression {
  private final String op;

  private final String name;

  private final SimpleExpression[] params;

  public Operation(final String op, final String name, final SimpleExpression... params) {
    this.op = op;
    this.name = name;
    this.params = params;
  }

  public String getOp() {
    return this.op;
  }

  public String getName() {
    return this.name;
  }

  public SimpleExpression[] getParams() {
    return this.params;
  }

  public SimpleExpression getParam() {
    return this.params[0];
  }

  public SimpleExpression getLeft() {
    return this.params[0];
  }

  public SimpleExpression getRight() {
    return this.params[1];
  }

  public SimpleExpression getCondition() {
    return this.params[0];
  }

  public SimpleExpression getThen() {
    return this.params[1];
  }

  public SimpleExpression getOtherwise() {
    return this.params[2];
  }

  public SimpleExpression getFrom() {
    return this.params[0];
  }

  public SimpleExpression getTo() {
    return this.params[1];
  }

  public SimpleExpression getProposition() {
    return this.params[2];
  }
}
