/*
 * Expression whose only content is an EMF list of element expressions.
 */
package obdelin.obdeLin;

import org.eclipse.emf.common.util.EList;

public interface ArrayLiteral extends Expression {

	EList<Expression> getParameters();
} // ArrayLiteral
