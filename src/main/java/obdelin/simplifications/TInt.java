/*
 * The integer base type; every instance equals every other.
 */
package obdelin.simplifications;

public class TInt extends BaseType {
  @Override
  public boolean equals(final Object o) {
    return (o instanceof TInt);
  }

  @Override
  public int hashCode() {
    return TInt.class.hashCode();
  }
}
