/*
 * Root of the simplified expression tree that the verifiers reason on and the generators print.
 * The origin is the model object an expression was converted from, where errors about it are
 * shown; expressions built by ExpressionMaker have none.
 */
package obdelin.simplifications;

import org.eclipse.emf.ecore.EObject;

public abstract class SimpleExpression {
  private EObject origin;

  public EObject getOrigin() {
    return this.origin;
  }

  /**
   * Sets the origin and returns this expression, so a converted node is tied to its source in one
   * step.
   */
  public SimpleExpression withOrigin(final EObject origin) {
    this.origin = origin;
    return this;
  }
}
