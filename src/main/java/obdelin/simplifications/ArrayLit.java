/*
 * An array literal such as #[1, 2], holding its elements in order.
 */
package obdelin.simplifications;

public class ArrayLit extends Literal {
  private final SimpleExpression[] values;

  public ArrayLit(final SimpleExpression... values) {
    this.values = values;
  }

  public SimpleExpression[] getValues() {
    return this.values;
  }
}
