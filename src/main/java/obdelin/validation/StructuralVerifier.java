/*
 * Checks that simplified refinement types and expressions are well formed, giving a Boolean and
 * reporting each problem through the ErrorManager. isValid accepts only int, float and their
 * one-level array base types, then checks the type's proposition. isProp walks propositions down
 * to comparisons, whose sides isInt checks. isInt relies on isArray for length and on the SMT
 * verifier for array index bounds. Variable types are read from the shared SymbolTable, so every
 * name an expression uses must be bound there before these checks run.
 */
package obdelin.validation;

import com.google.common.base.Objects;

import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.ArrayLit;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.TArray;
import obdelin.simplifications.VarRef;
import obdelin.utils.ErrorManager;
import obdelin.utils.PluginUtil;
import obdelin.utils.PrettyPrint;
import obdelin.utils.SymbolTable;
import obdelin.utils.TypeGetter;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;

/**
 * Extends the generated ObdeLin switch with Boolean results, but the checks here are plain
 * public methods that call each other recursively rather than switch cases.
 */
@PluginUtil
public class StructuralVerifier extends ObdeLinSwitch<Boolean> {

	/// METAVARIABLES

	@Extension
	public ExpressionMaker em;
	/**
	 * Supplies the base type constants compared against (INT, FLOAT, INT_ARRAY, FLOAT_ARRAY) and
	 * the inclusive range type for forall binders.
	 */
	@Extension
	public TypeMaker tm;
	@Extension
	public SubtypingVerifier dsv;
	/**
	 * Maps variable names to their SimpleType; isInt and isArray read from it and the scoped calls
	 * bind names for the length of one check.
	 */
	@Extension
	public SymbolTable st;
	/**
	 * Renders expressions as text for error messages only.
	 */
	@Extension
	public PrettyPrint pp;
	/**
	 * Decides whether the built bounds proposition holds; an array access is accepted only when it
	 * does.
	 */
	@Extension
	public SMTVerifier smt;
	/**
	 * Gives the SimpleType of a base type or of an expression; used for the type binding and for
	 * array literal elements.
	 */
	@Extension
	public TypeGetter tg;
	/**
	 * Every failed check ends in err.error, and whatever Boolean it returns becomes the result of
	 * the check.
	 */
	@Extension
	public ErrorManager err;

//  ======================================== 
//  ====== Core Type Validation 
//  ======================================== 

	public boolean isValid(SimpleType t) {
		// Membership test over four base types, folded left to right: INT or FLOAT or INT_ARRAY or
		// FLOAT_ARRAY, stopping at the first match.
		Boolean _xifexpression = null;
		boolean _or = false;
		boolean _or_1 = false;
		boolean _or_2 = false;
		BaseType _base = t.getBase();
		boolean _equals = Objects.equal(_base, this.tm.INT);
		if (_equals) {
			_or_2 = true;
		} else {
			BaseType _base_1 = t.getBase();
			boolean _equals_1 = Objects.equal(_base_1, this.tm.FLOAT);
			_or_2 = _equals_1;
		}
		if (_or_2) {
			_or_1 = true;
		} else {
			BaseType _base_2 = t.getBase();
			boolean _equals_2 = Objects.equal(_base_2, this.tm.INT_ARRAY);
			_or_1 = _equals_2;
		}
		if (_or_1) {
			_or = true;
		} else {
			BaseType _base_3 = t.getBase();
			boolean _equals_3 = Objects.equal(_base_3, this.tm.FLOAT_ARRAY);
			_or = _equals_3;
		}
		// Only for an accepted base is the proposition checked; the type's own name is passed to
		// st.scoped with the type built from its base, so the proposition can refer to the value
		// being refined.
		if (_or) {
			String _name = t.getName();
			BaseType _base_4 = t.getBase();
			final SimpleType type = this.tg.getType(_base_4);
			final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
				@Override
				public Boolean apply() {
					final SimpleExpression _proposition = t.getProposition();
					boolean _isProp = StructuralVerifier.this.isProp(_proposition);
					return Boolean.valueOf(_isProp);
				}
			};
			_xifexpression = this.st.<Boolean>scoped(_name, type, _function);
		} else {
			// Any other base, such as an array whose content is itself an array, is reported as
			// multidimensional.
			_xifexpression = this.err.<Boolean>error("Multidimensional arrays are not supported", t.getOrigin());
		}
		return _xifexpression;
	}

	/**
	 * Looks only at the outer base, so an array of arrays also counts as an array here.
	 */
	public boolean isArray(SimpleType t) {
		BaseType _base = t.getBase();
		return (_base instanceof TArray);
	}

	/**
	 * True when the base is an array whose content is INT, or an array whose content is itself an
	 * int array: TArray(INT) and TArray(TArray(INT)) both give true, TArray(FLOAT) gives false.
	 */
	public boolean isIntArray(final BaseType b) {
		boolean _xblockexpression = false;
		{
			if ((b instanceof TArray)) {
				BaseType _content = ((TArray) b).getContent();
				boolean _equals = Objects.equal(_content, this.tm.INT);
				if (_equals) {
					return true;
				}
				BaseType _content_1 = ((TArray) b).getContent();
				return this.isIntArray(_content_1);
			}
			// Reached only for a base that is not an array.
			_xblockexpression = false;
		}
		return _xblockexpression;
	}

//  ======================================== 
//  ====== Simple Verifiers 
//  ======================================== 

	public boolean isProp(SimpleExpression e) {
		boolean _switchResult = false;
		boolean _matched = false;
		if (!_matched) {
			if (e instanceof Operation) {
				_matched = true;
				boolean _switchResult_1 = false;
				String _op = ((Operation) e).getOp();
				switch (_op) {
				case "<":
				case ">":
				case "<=":
				case ">=":
				case "=":
				case "!=":
					// both sides are checked so that errors on either side get reported
					boolean _and = false;
					SimpleExpression _left = ((Operation) e).getLeft();
					boolean _isInt = this.isInt(_left);
					SimpleExpression _right = ((Operation) e).getRight();
					boolean _isInt_1 = this.isInt(_right);
					if (!_isInt) {
						_and = false;
					} else {
						_and = _isInt_1;
					}
					_switchResult_1 = _and;
					break;
				// Connectives need both operands to be propositions, so x > 0 and y < 5 passes
				// while x and y fails at the VarRef x.
				case "=>":
				case "<=>":
				case "and":
				case "or":
					boolean _and_1 = false;
					SimpleExpression _left_1 = ((Operation) e).getLeft();
					boolean _isProp = this.isProp(_left_1);
					SimpleExpression _right_1 = ((Operation) e).getRight();
					boolean _isProp_1 = this.isProp(_right_1);
					if (!_isProp) {
						_and_1 = false;
					} else {
						_and_1 = _isProp_1;
					}
					_switchResult_1 = _and_1;
					break;
				// Negation just checks its single parameter.
				case "not":
					SimpleExpression _param = ((Operation) e).getParam();
					return this.isProp(_param);
				// The binder is given the inclusive integer range from..to, so inside the body a
				// comparison such as i < n sees i as an INT-based variable.
				case "forall":
					String _name = ((Operation) e).getName();
					SimpleExpression _from = ((Operation) e).getFrom();
					SimpleExpression _to = ((Operation) e).getTo();
					final SimpleType range = this.tm.rangeInc(_from, _to);
					final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
						@Override
						public Boolean apply() {
							final SimpleExpression _proposition = ((Operation) e).getProposition();
							boolean _isProp = StructuralVerifier.this.isProp(_proposition);
							return Boolean.valueOf(_isProp);
						}
					};
					return this.st.<Boolean>scoped(_name, range, _function);
				// Arithmetic at the top, such as x + 1, is not a proposition and lands here.
				default:
					EObject _origin = ((Operation) e).getOrigin();
					_switchResult_1 = this.err.<Boolean>error("Expected proposition here", _origin);
					break;
				}
				_switchResult = _switchResult_1;
			}
		}
		if (!_matched) {
			if (e instanceof BooleanLit) {
				_matched = true;
				_switchResult = true;
			}
		}
		// Every other expression, including a bare variable, is rejected; only literal true or
		// false counts as an atomic proposition.
		if (!_matched) {
			EObject _origin = e.getOrigin();
			_switchResult = this.err.<Boolean>error("Expected proposition here", _origin);
		}
		return _switchResult;
	}

	/**
	 * An expression is integer-valued when it is arithmetic over integers, an array length, an int
	 * literal, an INT variable or an in-bounds access into an int array.
	 */
	public boolean isInt(SimpleExpression e) {
		boolean _switchResult = false;
		boolean _matched = false;
		if (!_matched) {
			if (e instanceof Operation) {
				_matched = true;
				boolean _switchResult_1 = false;
				String _op = ((Operation) e).getOp();
				switch (_op) {
				case "+":
				case "*":
				case "%":
				case "/":
					boolean _and = false;
					SimpleExpression _left = ((Operation) e).getLeft();
					boolean _isInt = this.isInt(_left);
					SimpleExpression _right = ((Operation) e).getRight();
					boolean _isInt_1 = this.isInt(_right);
					if (!_isInt) {
						_and = false;
					} else {
						_and = _isInt_1;
					}
					_switchResult_1 = _and;
					break;
				// Minus is unary or binary depending on its parameter count: -x has one parameter
				// and checks only x, a - b checks both sides.
				case "-":
					boolean _switchResult_2 = false;
					SimpleExpression[] _params = ((Operation) e).getParams();
					int _length = _params.length;
					boolean _tripleEquals = (_length == 1);
					if (_tripleEquals) {
						SimpleExpression _param = ((Operation) e).getParam();
						_switchResult_2 = this.isInt(_param);
					} else {
						boolean _and_1 = false;
						SimpleExpression _left_1 = ((Operation) e).getLeft();
						boolean _isInt_2 = this.isInt(_left_1);
						SimpleExpression _right_1 = ((Operation) e).getRight();
						boolean _isInt_3 = this.isInt(_right_1);
						if (!_isInt_2) {
							_and_1 = false;
						} else {
							_and_1 = _isInt_3;
						}
						_switchResult_2 = _and_1;
					}
					_switchResult_1 = _switchResult_2;
					break;
				// The length of an expression is an integer whenever its operand passes isArray.
				case "length":
					SimpleExpression _param_1 = ((Operation) e).getParam();
					return this.isArray(_param_1);
				default:
					String _op_1 = ((Operation) e).getOp();
					String _plus = ("Unknown operation " + _op_1);
					EObject _origin = ((Operation) e).getOrigin();
					_switchResult_1 = this.err.<Boolean>error(_plus, _origin);
					break;
				}
				_switchResult = _switchResult_1;
			}
		}
		if (!_matched) {
			if (e instanceof IntLit) {
				_matched = true;
				_switchResult = true;
			}
		}
		if (!_matched) {
			// The variable must be bound in the symbol table and its base must equal INT exactly,
			// so an array variable or a float variable is rejected with a message naming it.
			if (e instanceof VarRef) {
				_matched = true;
				boolean _switchResult_1 = false;
				String _name = ((VarRef) e).getName();
				final SimpleType type = this.st.get(_name);
				boolean _equals = (type == null);
				if (_equals) {
					StringConcatenation _builder = new StringConcatenation();
					_builder.append("Variable ");
					String _name_1 = ((VarRef) e).getName();
					_builder.append(_name_1, "");
					_builder.append(" not found");
					EObject _origin = ((VarRef) e).getOrigin();
					_switchResult_1 = this.err.<Boolean>error(_builder.toString(), _origin);
				} else {
					BaseType _base = type.getBase();
					boolean _equals_1 = Objects.equal(_base, this.tm.INT);
					boolean _not = (!_equals_1);
					if (_not) {
						StringConcatenation _builder_1 = new StringConcatenation();
						_builder_1.append("Expected an integer, ");
						String _name_2 = ((VarRef) e).getName();
						_builder_1.append(_name_2, "");
						_builder_1.append(" is not an integer");
						EObject _origin_1 = ((VarRef) e).getOrigin();
						return this.err.<Boolean>error(_builder_1.toString(), _origin_1);
					} else {
						_switchResult_1 = true;
					}
				}
				_switchResult = _switchResult_1;
			}
		}
		if (!_matched) {
			if (e instanceof ArrayRef) {
				_matched = true;
				boolean _xifexpression = false;
				SimpleExpression _left = ((ArrayRef) e).getLeft();
				// Nested access such as a[i][j] is refused before anything else is looked at.
				if ((_left instanceof ArrayRef)) {
					return this.err.<Boolean>error("Multidimensional arrays are not supported",
							((ArrayRef) e).getOrigin());
				} else {
					boolean _xifexpression_1 = false;
					SimpleExpression _left_1 = ((ArrayRef) e).getLeft();
					// The accessed array must be named directly by a variable; any other left side
					// is reported.
					boolean _not = (!(_left_1 instanceof VarRef));
					if (_not) {
						String _print = this.pp.print(e);
						String _plus = ("Expected a variable here: " + _print);
						SimpleExpression _left_2 = ((ArrayRef) e).getLeft();
						return this.err.<Boolean>error(_plus, _left_2.getOrigin());
					} else {
						boolean _xblockexpression = false;
						{
							SimpleExpression _left_3 = ((ArrayRef) e).getLeft();
							final VarRef v = ((VarRef) _left_3);
							String _name_1 = v.getName();
							final SimpleType type = this.st.get(_name_1);
							if (type == null) {
								return this.err.<Boolean>error("Variable " + _name_1 + " not found", v.getOrigin());
							}
							BaseType _base = type.getBase();
							final boolean intArray = this.isIntArray(_base);
							boolean _xifexpression_2 = false;
							if (intArray) {
								// the index has to be provably within 0 and the array length
								SimpleExpression _index = ((ArrayRef) e).getIndex();
								// Builds between(index, 0, length(a)) and asks the SMT verifier to
								// prove it, so a[i] passes only if the constraints in scope prove
								// i within range; with i unconstrained the proof fails and the
								// index is reported.
								IntLit _zero = this.em.exp(Integer.valueOf(0));
								SimpleExpression _left_4 = ((ArrayRef) e).getLeft();
								Operation _len = this.em.len(_left_4);
								Operation _between = this.em.between(_index, _zero, _len);
								final boolean inBounds = this.smt.isTrue(_between);
								if (inBounds) {
									_xifexpression_2 = true;
								} else {
									SimpleExpression _index_1 = ((ArrayRef) e).getIndex();
									return this.err.<Boolean>error("Index must be between 0 and the length of the array",
											_index_1.getOrigin());
								}
							} else {
								// An access into a float array is not an integer expression.
								StringConcatenation _builder = new StringConcatenation();
								_builder.append("Expected an array of integers");
								_xifexpression_2 = this.err.<Boolean>error(_builder.toString(), ((ArrayRef) e).getOrigin());
							}
							_xblockexpression = _xifexpression_2;
						}
						_xifexpression_1 = _xblockexpression;
					}
					_xifexpression = _xifexpression_1;
				}
				_switchResult = _xifexpression;
			}
		}
		// Float literals, boolean literals and any other expression kind fall through to this
		// error.
		if (!_matched) {
			EObject _origin = e.getOrigin();
			_switchResult = this.err.<Boolean>error("Expected an integer expression here", _origin);
		}
		return _switchResult;
	}

	/**
	 * An expression counts as an array when it is an array variable, a homogeneous array literal,
	 * or a single-level access whose left side is an array.
	 */
	public boolean isArray(SimpleExpression e) {
		boolean _switchResult = false;
		boolean _matched = false;
		if (!_matched) {
			// The variable's recorded type must have an array base.
			if (e instanceof VarRef) {
				_matched = true;
				boolean _switchResult_1 = false;
				String _name = ((VarRef) e).getName();
				final SimpleType type = this.st.get(_name);
				if (type == null) {
					return this.err.<Boolean>error("Variable " + _name + " not found", ((VarRef) e).getOrigin());
				}
				boolean _isArray = this.isArray(type);
				boolean _not = (!_isArray);
				if (_not) {
					StringConcatenation _builder = new StringConcatenation();
					_builder.append("Expected an array, ");
					String _name_1 = ((VarRef) e).getName();
					_builder.append(_name_1, "");
					_builder.append(" is not an array");
					EObject _origin = ((VarRef) e).getOrigin();
					return this.err.<Boolean>error(_builder.toString(), _origin);
				} else {
					_switchResult_1 = true;
				}
				_switchResult = _switchResult_1;
			}
		}
		if (!_matched) {
			// The first element's base type is the reference; the fold then requires every
			// element, the first included, to share it, so [1, 2, 3] passes and [1, true] fails.
			if (e instanceof ArrayLit) {
				_matched = true;
				boolean _xifexpression = false;
				SimpleExpression[] _values = ((ArrayLit) e).getValues();
				final SimpleExpression head = IterableExtensions
						.<SimpleExpression>head(((Iterable<SimpleExpression>) Conversions.doWrapArray(_values)));
				// An empty literal has no head, and the fold below passes it.
				final BaseType base = head == null ? null : this.tg.getType(head).getBase();
				SimpleExpression[] _values_1 = ((ArrayLit) e).getValues();
				final Functions.Function2<Boolean, SimpleExpression, Boolean> _function = new Functions.Function2<Boolean, SimpleExpression, Boolean>() {
					@Override
					public Boolean apply(Boolean acc, SimpleExpression el) {
						boolean _and = false;
						// Once one element mismatches, the accumulator stays false and later
						// elements are not typed.
						if (!acc) {
							_and = false;
						} else {
							final SimpleType type = StructuralVerifier.this.tg.getType(el);
							BaseType _base = type.getBase();
							final boolean same = Objects.equal(_base, base);
							_and = same;
						}
						return Boolean.valueOf(_and);
					}
				};
				Boolean _fold = IterableExtensions.<SimpleExpression, Boolean>fold(
						((Iterable<SimpleExpression>) Conversions.doWrapArray(_values_1)), Boolean.valueOf(true),
						_function);
				final boolean allSame = _fold;
				boolean _xifexpression_1 = false;
				if (allSame) {
					_xifexpression_1 = true;
				} else {
					_xifexpression_1 = this.err.<Boolean>error("Every element in an array literal must have the same basetype",
							((ArrayLit) e).getOrigin());
				}
				_xifexpression = _xifexpression_1;
				_switchResult = _xifexpression;
			}
		}
		if (!_matched) {
			// An access counts as an array only through its left side: a[i] passes whenever a
			// itself is an array, without looking at the element type.
			if (e instanceof ArrayRef) {
				_matched = true;
				boolean _xifexpression = false;
				SimpleExpression _left = ((ArrayRef) e).getLeft();
				if ((_left instanceof ArrayRef)) {
					StringConcatenation _builder = new StringConcatenation();
					_builder.append("Multidimensional arrays are not supported");
					return this.err.<Boolean>error(_builder.toString(), ((ArrayRef) e).getOrigin());
				} else {
					boolean _xifexpression_1 = false;
					SimpleExpression _left_1 = ((ArrayRef) e).getLeft();
					boolean _isArray = this.isArray(_left_1);
					boolean _not = (!_isArray);
					if (_not) {
						StringConcatenation _builder_1 = new StringConcatenation();
						_builder_1.append("Expected an array, ");
						String _print = this.pp.print(e);
						_builder_1.append(_print, "");
						_builder_1.append(" is not an array");
						return this.err.<Boolean>error(_builder_1.toString(), ((ArrayRef) e).getOrigin());
					} else {
						_xifexpression_1 = true;
					}
					_xifexpression = _xifexpression_1;
				}
				_switchResult = _xifexpression;
			}
		}
		// Literals, operations and other kinds are not arrays and are reported with their printed
		// form.
		if (!_matched) {
			String _print = this.pp.print(e);
			String _plus = ("Expected an array here: " + _print);
			_switchResult = this.err.<Boolean>error(_plus, e.getOrigin());
		}
		return _switchResult;
	}

}
