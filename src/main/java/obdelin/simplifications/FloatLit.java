/*
 * A double constant. Two literals of the same value are equal, which Optimizer relies on when it
 * compares with freshly made literals.
 */
package obdelin.simplifications;

public class FloatLit extends Literal {
  private final double value;

  public FloatLit(final double value) {
    this.value = value;
  }

  public double getValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object o) {
    return (o instanceof FloatLit) && (((FloatLit) o).value == this.value);
  }

  @Override
  public int hashCode() {
    return Double.hashCode(this.value);
  }
}
