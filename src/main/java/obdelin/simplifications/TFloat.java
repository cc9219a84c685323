/*
 * The float base type; every instance equals every other.
 */
package obdelin.simplifications;

public class TFloat extends BaseType {
  @Override
  public boolean equals(final Object o) {
    return (o instanceof TFloat);
  }

  @Override
  public int hashCode() {
    return TFloat.class.hashCode();
  }
}
