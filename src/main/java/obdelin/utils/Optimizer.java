/*
 * Rewrites boolean and integer expression trees by folding away annihilating and identity
 * operands. optimize picks a rule from an Operation's operator and hands off to simplify,
 * simplifyLR or simplifyIdentity. Those helpers call optimize again on the operands and compare
 * the results with literals made by the injected ExpressionMaker. When no rule fires, the input
 * expression itself is returned, not a rebuilt copy with optimized children. Every rule relies on
 * equals treating two literals of the same value as equal, because the comparison targets are
 * freshly made.
 */
package obdelin.utils;

import obdelin.makers.ExpressionMaker;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;

import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class Optimizer {
	
	@Extension
	public ExpressionMaker _expressionMaker;
	@Extension
	public PrettyPrint _prettyPrint;

	public SimpleExpression optimize(final SimpleExpression e) {
		SimpleExpression _xblockexpression = null;
		{
			SimpleExpression optimized = null;
			boolean matched = false;
			if (!matched) {
				if (e instanceof Operation) {
					matched=true;
					SimpleExpression result = null;
					final String _op = ((Operation) e).getOp();
					String _switchValue = _op;
					switch (_switchValue) {
						// A quantifier whose body optimizes to true is itself true; otherwise the
						// original quantifier comes back with its body unoptimized.
						case "forall":
							final SimpleExpression prop = ((Operation) e).getProposition();
							final SimpleExpression optProp = this.optimize(prop);
							final BooleanLit bl = this._expressionMaker.exp(Boolean.valueOf(true));
							boolean _equals = optProp.equals(bl);
							if (_equals) {
								return this._expressionMaker.exp(Boolean.valueOf(true));
							}
							result = e;
							break;
						// For and, false annihilates and true is the identity: x and false gives
						// false, and true and y gives the optimized y.
						case "and":
							BooleanLit _exp = this._expressionMaker.exp(Boolean.valueOf(false));
							BooleanLit _exp_1 = this._expressionMaker.exp(Boolean.valueOf(true));
							result = this.simplify(((Operation)e), _exp, _exp_1);
							break;
						// Or swaps the roles: true annihilates and false is the identity.
						case "or":
							BooleanLit _exp_2 = this._expressionMaker.exp(Boolean.valueOf(true));
							BooleanLit _exp_3 = this._expressionMaker.exp(Boolean.valueOf(false));
							result = this.simplify(((Operation)e), _exp_2, _exp_3);
							break;
						// An implication whose conclusion optimizes to true is true whatever the
						// premise; otherwise e is returned as is.
						case "=>":
							final SimpleExpression conc = ((Operation) e).getRight();
							final SimpleExpression optConc = this.optimize(conc);
							final BooleanLit bl_1 = this._expressionMaker.exp(Boolean.valueOf(true));
							boolean _equals_1 = optConc.equals(bl_1);
							if (_equals_1) {
								return this._expressionMaker.exp(Boolean.valueOf(true));
							}
							result = e;
							break;
						// Multiplication folds on either side: a 0 operand gives 0, and a 1
						// operand yields the other optimized operand.
						case "*":
							IntLit _exp_4 = this._expressionMaker.exp(Integer.valueOf(0));
							IntLit _exp_5 = this._expressionMaker.exp(Integer.valueOf(1));
							result = this.simplify(((Operation)e), _exp_4, _exp_5);
							break;
						// Division is one-sided: only a 0 on the left or a 1 on the right is
						// folded, so x / 1 gives the optimized x and 0 / y gives 0.
						case "/":
							IntLit _exp_6 = this._expressionMaker.exp(Integer.valueOf(0));
							IntLit _exp_7 = this._expressionMaker.exp(Integer.valueOf(1));
							result = this.simplifyLR(((Operation)e), _exp_6, _exp_7);
							break;
						// Remainder folds 0 % y and x % 1 to 0.
						case "%":
							IntLit _exp_8 = this._expressionMaker.exp(Integer.valueOf(0));
							IntLit _exp_9 = this._expressionMaker.exp(Integer.valueOf(1));
							result = this.optimize(((Operation)e).getRight()).equals(_exp_9) ? _exp_8 : this.simplifyLR(((Operation)e), _exp_8, _exp_9);
							break;
						case "+":
							IntLit _exp_10 = this._expressionMaker.exp(Integer.valueOf(0));
							result = this.simplifyIdentity(((Operation)e), _exp_10);
							break;
						// Subtraction folds only x - 0 to the optimized x; 0 - y and the one-operand
						// negation - y stay as they are.
						case "-":
							IntLit _exp_11 = this._expressionMaker.exp(Integer.valueOf(0));
							result = ((Operation)e).getParams().length == 2 && this.optimize(((Operation)e).getRight()).equals(_exp_11) ? this.optimize(((Operation)e).getLeft()) : e;
							break;
						default:
							result = e;
							break;
					}
					optimized = result;
				}
			}
			if (!matched) {
				optimized = e;
			}
			_xblockexpression = optimized;
		}
		return _xblockexpression;
	}

	/**
	 * The left side is checked first; if it optimizes to the identity, the optimized right side is
	 * returned. If neither side matches, the unoptimized e is returned.
	 */
	public SimpleExpression simplifyIdentity(final Operation e, final SimpleExpression identity) {
		final SimpleExpression l = this.optimize(e.getLeft());
		final SimpleExpression r = this.optimize(e.getRight());
		boolean _equals = l.equals(identity);
		if (_equals) {
			return r;
		} else {
			boolean _equals_1 = r.equals(identity);
			if (_equals_1) {
				return l;
			} else {
				return e;
			}
		}
	}

	/**
	 * The right operand is optimized only when the left is not already the annihilator. With no
	 * annihilator, simplifyIdentity takes over and optimizes both sides again.
	 */
	public SimpleExpression simplify(final Operation e, final SimpleExpression annihilator, final SimpleExpression identity) {
		SimpleExpression _xblockexpression = null;
		{
			boolean _or = false;
			SimpleExpression _optimize = this.optimize(e.getLeft());
			boolean _equals = _optimize.equals(annihilator);
			if (_equals) {
				_or = true;
			} else {
				SimpleExpression _optimize_1 = this.optimize(e.getRight());
				boolean _equals_1 = _optimize_1.equals(annihilator);
				_or = _equals_1;
			}
			SimpleExpression result = null;
			if (_or) {
				return annihilator;
			} else {
				result = this.simplifyIdentity(e, identity);
			}
			_xblockexpression = result;
		}
		return _xblockexpression;
	}

	/**
	 * The right side is optimized only after the left fails to match the annihilator.
	 */
	public SimpleExpression simplifyLR(final Operation e, final SimpleExpression annihilator, final SimpleExpression identity) {
		final SimpleExpression l = this.optimize(e.getLeft());
		boolean _equals = l.equals(annihilator);
		if (_equals) {
			return annihilator;
		} else {
			final SimpleExpression r = this.optimize(e.getRight());
			boolean _equals_1 = r.equals(identity);
			if (_equals_1) {
				return l;
			} else {
				return e;
			}
		}
	}
}
