/*
 * A constant value: IntLit, FloatLit, BooleanLit or ArrayLit.
 */
package obdelin.simplifications;

public abstract class Literal extends SimpleExpression {
}
