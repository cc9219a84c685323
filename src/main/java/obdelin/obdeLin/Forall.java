/*
 * Expression that binds a name over a from..to range and holds a proposition expression.
 */
package obdelin.obdeLin;

public interface Forall extends Expression {

	String getName();

	void setName(String value);

	Expression getFrom();

	void setFrom(Expression value);

	Expression getTo();

	void setTo(Expression value);

	Expression getProp();

	void setProp(Expression value);
} // Forall
