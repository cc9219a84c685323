/*
 * A reference to a variable by name.
 */
package obdelin.simplifications;

public class VarRef extends SimpleExpression {
  private final String name;

  public VarRef(final String name) {
    this.name = name;
  }

  public String getName() {
    return this.name;
  }
}
