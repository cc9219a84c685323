/*
 * An int constant. Two literals of the same value are equal, which Optimizer relies on when it
 * compares with freshly made literals.
 */
package obdelin.simplifications;

public class IntLit extends Literal {
  private final int value;

  public IntLit(final int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object o) {
    return (o instanceof IntLit) && (((IntLit) o).value == this.value);
  }

  @Override
  public int hashCode() {
    return Integer.hashCode(this.value);
  }
}
