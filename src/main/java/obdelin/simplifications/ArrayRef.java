/*
 * An indexed read left[index].
 */
package obdelin.simplifications;

/**
 * Fields are final, so VariableReplacer builds a new ArrayRef from the replaced parts and copies
 * the origin instead of changing this one.
 */
public class ArrayRef extends SimpleExpression {
  private final SimpleExpression left;

  private final SimpleExpression index;

  public ArrayRef(final SimpleExpression left, final SimpleExpression index) {
    this.left = left;
    this.index = index;
  }

  public SimpleExpression getLeft() {
    return this.left;
  }

  public SimpleExpression getIndex() {
    return this.index;
  }
}
