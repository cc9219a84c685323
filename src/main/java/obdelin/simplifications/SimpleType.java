/*
 * A refinement type {name : base | proposition}: the proposition is written over the name, which
 * stands for the value being typed. The origin is the model object it was converted from, or null.
 */
package obdelin.simplifications;

import org.eclipse.emf.ecore.EObject;

public class SimpleType {
  private final EObject origin;

  private final String name;

  private final BaseType base;

  private final SimpleExpression proposition;

  public SimpleType(final EObject origin, final String name, final BaseType base, final SimpleExpression proposition) {
    this.origin = origin;
    this.name = name;
    this.base = base;
    this.proposition = proposition;
  }

  public EObject getOrigin() {
    return this.origin;
  }

  public String getName() {
    return this.name;
  }

  public BaseType getBase() {
    return this.base;
  }

  public SimpleExpression getProposition() {
    return this.proposition;
  }
}
