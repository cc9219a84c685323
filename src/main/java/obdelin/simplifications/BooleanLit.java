/*
 * A boolean constant. Two literals of the same value are equal, which Optimizer relies on when it
 * compares with freshly made literals.
 */
package obdelin.simplifications;

public class BooleanLit extends Literal {
  private final boolean value;

  public BooleanLit(final boolean value) {
    this.value = value;
  }

  public boolean isValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object o) {
    return (o instanceof BooleanLit) && (((BooleanLit) o).value == this.value);
  }

  @Override
  public int hashCode() {
    return Boolean.hashCode(this.value);
  }
}
