/*
 * Turns datatype descriptions and simplified expressions into C text for generated MPI code:
 * buffer element counts, C-style expressions with logical and ternary operators, MPI datatype
 * constants, C type names, peer assignments and assume statements. Expression printing runs
 * through expconv, which lowers a grammar Expression to a SimpleExpression, and then
 * expressionPrint, which recurses over that tree and hands child operands to _prettyPrint.wrap.
 * _prettyPrint is a public field that nothing here assigns, so it must be set before printSize,
 * expressionPrint or restriction_printer run. Several methods write trace lines to standard output
 * as they go.
 */
package obdelin.utils;

import com.google.common.base.Objects;

import java.util.Queue;

import obdelin.converters.ExpressionConverter;
import obdelin.obdeLin.ArrayType;
import obdelin.obdeLin.Datatype;
import obdelin.obdeLin.DerivedType;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.PrimitiveType;
import obdelin.obdeLin.impl.IntegerLiteralImpl;
import obdelin.obdeLin.impl.RefinementTypeImpl;
import obdelin.obdeLin.impl.TermImpl;
import obdelin.obdeLin.impl.VariableReferenceImpl;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.FloatLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.VarRef;

import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;

@PluginUtil

public class MPI_Printer {
	
/**
 * Supplies print for datatypes and expressions, and wrap, which renders a child operand given its
 * parent operation.
 */
@Extension public PrettyPrint _prettyPrint;
/**
 * Created with the instance, unlike _prettyPrint; expPrint uses it to turn a grammar Expression
 * into the SimpleExpression tree that expressionPrint walks.
 */
@Extension private  ExpressionConverter expconv = new ExpressionConverter();

	
	/**
	 * Returns the number of elements of the given datatype as a C expression,
	 * or "ERROR" if it cannot be determined.
	 */
	public   String printSize(final Datatype d) {
		// The printed form feeds only the trace line; the type tests below run on the object
		// itself.
		final String dprint = this._prettyPrint.print(d);
		InputOutput.<String>println((("Datatype =" + dprint)));
		// Each matching branch returns directly, so _matched only keeps later tests from running.
		// Anything unmatched ends at the final "ERROR", and so does an ArrayType without a length.
		boolean _matched = false;
		if (!_matched) {
			if (d instanceof PrimitiveType) {
				_matched=true;
				return "1";
			}
		}
		if (!_matched) {
			if (d instanceof DerivedType) {
				_matched=true;
				return "1";
			}
		}
		if (!_matched) {
			if (d instanceof RefinementTypeImpl) {
				_matched=true;
				final Datatype rtyp = ((RefinementTypeImpl)d).getType();
				final String typepr = this._prettyPrint.print(rtyp);
				InputOutput.<String>println(("TYPE OF REF = " + typepr));
				boolean _or = false;
				// The model prints an integer type by its keyword (int, Integer, nat, ...), so the
				// test is on the datatype's class: a primitive or derived type is one value.
				boolean _equals = (rtyp instanceof PrimitiveType) || (rtyp instanceof DerivedType);
				if (_equals) {
					_or = true;
				} else {
					boolean _equals_1 = Objects.equal(typepr, "float");
					_or = _equals_1;
				}
				// A refinement over an integer or float type counts as one element, one over an array
				// as many as the array it refines; any other base type has its size read from the
				// proposition text.
				if (_or) {
					return "1";
				} else if (rtyp instanceof ArrayType) {
					return this.printSize(rtyp);
				} else {
					final Expression exp = ((RefinementTypeImpl)d).getProposition();
					final String prop = this._prettyPrint.print(exp);
					InputOutput.<String>println(("D proposition " + prop));
					// the size is taken from the right-hand side of the proposition
					final String[] result = prop.split("=");
					// split takes a regex and every "=" splits, so a proposition printed as
					// "length(a) = n" gives result[1] " n" and the return "n". A proposition "x =
					// n + 1" gives "n+1" because all spaces are removed, and any text after a
					// second "=" is dropped.
					int _length = result.length;
					boolean _greaterThan = (_length > 1);
					if (_greaterThan) {
						final String _result = result[1];
						final String erase_spaces = _result.replaceAll(" ", "");
						return erase_spaces;
					} else {
						return "ERROR";
					}
				}
			}
		}
		if (!_matched) {
			if (d instanceof ArrayType) {
				_matched=true;
				// Only lengths that are integer literals, variable references or terms are
				// handled; any other expression kind falls through to "ERROR".
				final Expression len = ((ArrayType)d).getLength();
				boolean _notEquals = (!Objects.equal(len, null));
				if (_notEquals) {
					final Expression length = ((ArrayType)d).getLength();
					InputOutput.<String>println(("Arraytype " + length));
					boolean _matched_1 = false;
					if (!_matched_1) {
						if (length instanceof IntegerLiteralImpl) {
							_matched_1=true;
							final int value = ((IntegerLiteralImpl)length).getValue();
							// A literal 8 yields the text "8".
							return Integer.valueOf(value).toString();
						}
					}
					if (!_matched_1) {
						if (length instanceof VariableReferenceImpl) {
							_matched_1=true;
							return ((VariableReferenceImpl)length).getName();
						}
					}
					if (!_matched_1) {
						if (length instanceof TermImpl) {
							_matched_1=true;
							// A compound length goes through expPrint, so it comes out in the C
							// syntax that expressionPrint produces.
							return this.expPrint(length);
						}
					}
				}
			}
		}
		return "ERROR";
	}
	
	/**
	 * Recursively renders a simplified expression as C text: and, or and not become &&, || and !,
	 * "=" becomes ==, if becomes the ternary ?:, "=>" becomes ==> and forall becomes a \forall
	 * \integer binder. Operands go through _prettyPrint.wrap with the parent, except the forall
	 * body, the length argument and array indices, which recurse straight into expressionPrint.
	 * Any other operator is printed infix between single spaces, each side as wrap returns it.
	 */
	public   String expressionPrint(final SimpleExpression e) {
		String _switchResult = null;
		boolean _matched = false;
		if (!_matched) {
			if (e instanceof Operation) {
				_matched=true;
				String _switchResult_1 = null;
				final String _op = ((Operation)e).getOp();
				// A switch on a String throws NullPointerException when the operation has no
				// operator.
				switch (_op) {
					case "and": {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _left = ((Operation)e).getLeft();
						String _wrap = this._prettyPrint.wrap(e, _left);
						_builder.append(_wrap, "");
						_builder.append(" && ");
						SimpleExpression _right = ((Operation)e).getRight();
						String _wrap_1 = this._prettyPrint.wrap(e, _right);
						_builder.append(_wrap_1, "");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "or": {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _left = ((Operation)e).getLeft();
						String _wrap = this._prettyPrint.wrap(e, _left);
						_builder.append(_wrap, "");
						_builder.append(" || ");
						SimpleExpression _right = ((Operation)e).getRight();
						String _wrap_1 = this._prettyPrint.wrap(e, _right);
						_builder.append(_wrap_1, "");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "not": {
						StringConcatenation _builder = new StringConcatenation();
						_builder.append("!");
						SimpleExpression _param = ((Operation)e).getParam();
						String _wrap = this._prettyPrint.wrap(e, _param);
						_builder.append(_wrap, "");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "=": {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _left = ((Operation)e).getLeft();
						String _wrap = this._prettyPrint.wrap(e, _left);
						_builder.append(_wrap, "");
						_builder.append(" == ");
						SimpleExpression _right = ((Operation)e).getRight();
						String _wrap_1 = this._prettyPrint.wrap(e, _right);
						_builder.append(_wrap_1, "");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "if": {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _condition = ((Operation)e).getCondition();
						String _wrap = this._prettyPrint.wrap(e, _condition);
						_builder.append(_wrap, "");
						_builder.append(" ? ");
						SimpleExpression _then = ((Operation)e).getThen();
						String _wrap_1 = this._prettyPrint.wrap(e, _then);
						_builder.append(_wrap_1, "");
						_builder.append(" : ");
						SimpleExpression _otherwise = ((Operation)e).getOtherwise();
						String _wrap_2 = this._prettyPrint.wrap(e, _otherwise);
						_builder.append(_wrap_2, "");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "=>": {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _left = ((Operation)e).getLeft();
						String _wrap = this._prettyPrint.wrap(e, _left);
						_builder.append(_wrap, "");
						_builder.append(" ==> ");
						SimpleExpression _right = ((Operation)e).getRight();
						String _wrap_1 = this._prettyPrint.wrap(e, _right);
						_builder.append(_wrap_1, "");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "forall": {
						StringConcatenation _builder = new StringConcatenation();
						// The bound variable is always declared as \integer; the body is printed
						// without wrap, so the closing parenthesis is its only grouping.
						_builder.append("(\\forall \\integer ");
						String _name = ((Operation)e).getName();
						_builder.append(_name, "");
						_builder.append("; ");
						SimpleExpression _proposition = ((Operation)e).getProposition();
						String _expressionPrint = this.expressionPrint(_proposition);
						_builder.append(_expressionPrint, "");
						_builder.append(")");
						_switchResult_1 = _builder.toString();
						break;
					}
					case "-": {
						String _switchResult_2 = null;
						SimpleExpression[] _params = ((Operation)e).getParams();
						// getParams must not return null. Fewer than two entries, including none,
						// selects the unary form, which prints getParam.
						int _length = _params.length;
						// a single parameter means unary minus
						boolean _smallerThan = (_length < 2);
						if (_smallerThan) {
							StringConcatenation _builder_1 = new StringConcatenation();
							_builder_1.append("-");
							SimpleExpression _param_1 = ((Operation)e).getParam();
							String _wrap_1 = this._prettyPrint.wrap(e, _param_1);
							_builder_1.append(_wrap_1, "");
							_switchResult_2 = _builder_1.toString();
						} else {
							StringConcatenation _builder_2 = new StringConcatenation();
							SimpleExpression _left_1 = ((Operation)e).getLeft();
							String _wrap_2 = this._prettyPrint.wrap(e, _left_1);
							_builder_2.append(_wrap_2, "");
							_builder_2.append(" - ");
							SimpleExpression _right_1 = ((Operation)e).getRight();
							String _wrap_3 = this._prettyPrint.wrap(e, _right_1);
							_builder_2.append(_wrap_3, "");
							_switchResult_2 = _builder_2.toString();
						}
						_switchResult_1 = _switchResult_2;
						break;
					}
					case "length": {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _param = ((Operation)e).getParam();
						String _expressionPrint = this.expressionPrint(_param);
						_builder.append(_expressionPrint, "");
						// The length of an array a is printed as the identifier a_length.
						_builder.append("_length");
						_switchResult_1 = _builder.toString();
						break;
					}
					default: {
						StringConcatenation _builder = new StringConcatenation();
						SimpleExpression _left = ((Operation)e).getLeft();
						String _wrap = this._prettyPrint.wrap(e, _left);
						_builder.append(_wrap, "");
						_builder.append(" ");
						String _op_1 = ((Operation)e).getOp();
						_builder.append(_op_1, "");
						_builder.append(" ");
						SimpleExpression _right = ((Operation)e).getRight();
						String _wrap_1 = this._prettyPrint.wrap(e, _right);
						_builder.append(_wrap_1, "");
						_switchResult_1 = _builder.toString();
						break;
					}
				}
				_switchResult = _switchResult_1;
			}
		}
		if (!_matched) {
			if (e instanceof VarRef) {
				_matched=true;
				StringConcatenation _builder = new StringConcatenation();
				String _name = ((VarRef)e).getName();
				_builder.append(_name, "");
				_switchResult = _builder.toString();
			}
		}
		if (!_matched) {
			if (e instanceof ArrayRef) {
				_matched=true;
				StringConcatenation _builder = new StringConcatenation();
				SimpleExpression _left = ((ArrayRef)e).getLeft();
				// The array part is cast to VarRef, so any other left side throws
				// ClassCastException; the index may be any expression, e.g. a[i - 1].
				String _name = ((VarRef) _left).getName();
				_builder.append(_name, "");
				_builder.append("[");
				SimpleExpression _index = ((ArrayRef)e).getIndex();
				String _expressionPrint = this.expressionPrint(_index);
				_builder.append(_expressionPrint, "");
				_builder.append("]");
				_switchResult = _builder.toString();
			}
		}
		if (!_matched) {
			if (e instanceof IntLit) {
				_matched=true;
				int _value = ((IntLit)e).getValue();
				_switchResult = Integer.valueOf(_value).toString();
			}
		}
		if (!_matched) {
			if (e instanceof BooleanLit) {
				_matched=true;
				boolean _isValue = ((BooleanLit)e).isValue();
				_switchResult = Boolean.valueOf(_isValue).toString();
			}
		}
		if (!_matched) {
			if (e instanceof FloatLit) {
				_matched=true;
				double _value = ((FloatLit)e).getValue();
				// Double.toString gives Java formatting, e.g. 2.0 or 1.0E10.
				_switchResult = Double.valueOf(_value).toString();
			}
		}
		// Unrecognised node kinds, and null, give the text "ERROR" instead of an exception.
		if (!_matched) {
			StringConcatenation _builder = new StringConcatenation();
			_builder.append("ERROR");
			_switchResult = _builder.toString();
		}
		return _switchResult;
	}
	
	/**
	 * Only strings longer than ten characters are rewritten: each then becomes ?, each else
	 * becomes :, and the whole is parenthesised, so "if p then 1 else 2" (18 characters) becomes
	 * "(if p ? 1 : 2)". Shorter strings come back unchanged. Matching is plain text, not
	 * word-based.
	 */
	public   String peerPrinter(final String peer) {
		String n_peer = peer;
		boolean _greaterThan = (peer.length() > 10);
		if (_greaterThan) {
			n_peer = peer.replaceAll("then", "?");
			n_peer = n_peer.replaceAll("else", ":");
			n_peer = (("(" + n_peer) + ")");
		}
		return n_peer;
	}
	
	/**
	 * Lowers a grammar expression with expconv and prints it; a node kind expressionPrint does not
	 * recognise comes back as "ERROR".
	 */
	public   String expPrint(final Expression peer) {
		return this.expressionPrint(this.expconv.convert(peer));
	}
	
	
	
	/**
	 * Maps a type name to an MPI datatype constant, with the array forms of integer and float
	 * sharing their element's constant. Any other name is upper-cased behind MPI_, e.g. "char"
	 * gives MPI_CHAR. A null name throws at toUpperCase.
	 */
	public   String mpi(final String op) {
		String _switchResult = null;
		boolean _matched = false;
		if (!_matched) {
			if (Objects.equal(op,"integer")) {
				_matched=true;
				_switchResult = "MPI_INT";
			}
		}
		if (!_matched) {
			if (Objects.equal(op,"integer[]")) {
				_matched=true;
				_switchResult = "MPI_INT";
			}
		}
		if (!_matched) {
			if (Objects.equal(op,"float")) {
				_matched=true;
				_switchResult = "MPI_FLOAT";
			}
		}
		if (!_matched) {
			if (Objects.equal(op,"float[]")) {
				_matched=true;
				_switchResult = "MPI_FLOAT";
			}
		}
		if (!_matched) {
			String _upperCase = op.toUpperCase();
			_switchResult = ("MPI_" + _upperCase);
		}
		return _switchResult;
	}
	
	/**
	 * Objects.equal compares with the SimpleType's own equals against each type-name string; when
	 * none of the four holds the result is "ERROR".
	 */
	public   String mpi(final SimpleType op) {
		boolean _matched = false;
		if (!_matched) {
			if (Objects.equal(op,"integer")) {
				_matched=true;
				return "MPI_INT";
			}
		}
		if (!_matched) {
			if (Objects.equal(op,"float")) {
				_matched=true;
				return "MPI_FLOAT";
			}
		}
		if (!_matched) {
			if (Objects.equal(op,"float[]")) {
				_matched=true;
				return "MPI_FLOAT";
			}
		}
		if (!_matched) {
			if (Objects.equal(op,"integer[]")) {
				_matched=true;
				return "MPI_INT";
			}
		}
		return "ERROR";
	}
	
	/**
	 * Maps integer to int and strips the array suffix from integer, int and float names; any other
	 * name, e.g. "char", passes through unchanged. A null argument throws because switch on a
	 * String dereferences it.
	 */
	public  String to_C_type(final String type) {
		String ntype = type;
		switch (type) {
			case "integer":
				ntype = "int";
				break;
			case "integer[]":
				ntype = "int";
				break;
			case "int[]":
				ntype = "int";
				break;
			case "float":
				ntype = "float";
				break;
			case "float[]":
				ntype = "float";
				break;
			default:
				break;
		}
		return ntype;
	}
	
	/**
	 * Rewrites node references in text holding <link>, <node2> and <node> tags, logging the input
	 * and the output. result starts empty and is filled only when the first split yields at least
	 * one piece, so the method can return an empty string.
	 */
	public   String link_replace(final String code, final String error_node, final String correct) {
		String result = "";
		final String pattern = "(<link>)([\\s\\S]*?)(<node2>)(" + error_node + ")(</node2>)([\\s\\S]*?)(</link>)";
		final String pattern2 = "(<node>)([\\s\\S]*?)(</node>)";
		// The split serves only as a test: its pieces are counted and the first is logged, but the
		// replacement runs on the whole of code.
		String[] temp = code.split(pattern);
		InputOutput.<String>println("Correct node = " + correct);
		InputOutput.<String>println("First temp size =" + temp.length + " \n Error node = _" + error_node + "_ \n");
		boolean _greaterThan = (temp.length > 0);
		if (_greaterThan) {
			InputOutput.<String>println("AFTER FIRST SPLIT --- : " + temp[0] + " \n---");
			result = code.replaceAll("<node2>" + error_node + "</node2>", "<node2>" + correct + "</node2>");
		}
		// This check splits the original code again, but its replacement is applied to result, so
		// it builds on the first rewrite.
		temp = code.split(pattern2);
		boolean _greaterThan_1 = (temp.length > 0);
		if (_greaterThan_1) {
			result = result.replaceAll("<node>\n  <name>" + error_node + "</name>\n</node>", "did it");
		}
		InputOutput.<String>println("--- ORIGINAL_ \n " + code + "\n --- end");
		InputOutput.<String>println("--- After result_ \n " + result + "\n --- end");
		return result;
	}
	
	
	/**
	 * Emits two C assignments, receiver first: printPeers("0", "1") gives "__receiver = 1;" then
	 * "__sender = 0;" on the next line.
	 */
	public  String printPeers(final String snd, final String rcv)
	{
		final String receiver_string = "__receiver = " + rcv + ";";
		final String sender_string = "__sender = " + snd + ";";
		return receiver_string + "\n"+sender_string;
	}
	
	// Replaces every space-delimited occurrence of the listed variables by a pointer dereference.
	public String addPointer(String size, Queue<String> varlist)
	{
		if (varlist.size()==0) {
				return size;
		}
		String newSize = size;
		for(String x : varlist) {
			// Only occurrences with a space on each side match, so a name at the very start or end
			// of size is left alone; " n + 1 " with n listed becomes " (*n) + 1 ". Each name is
			// used as a regex, and each pass works on the previous pass's output.
			newSize = newSize.replaceAll(" "+x+" ", " (*"+x+") ");
		}
		return newSize;
	}
	
	// Builds an assume statement from the type's proposition; returns null for plain boolean propositions.
	public String restriction_printer(SimpleType st, String varname) {
		String prop = _prettyPrint.print(st.getProposition());
		// The test is on the exact class, so a subclass of BooleanLit would take the rewriting
		// path; a null proposition throws here.
		if (!st.getProposition().getClass().equals(BooleanLit.class))
		{
			// The rewrites are regex substitutions applied in order: the type's name is replaced
			// by varname first, then and, or and = become C operators. The name, and and or match
			// whole words only, so an identifier such as workers is left as it is. With type name
			// v, varname x and text "true and v > 0 and v < n" the result is
			// "_(assume (x > 0 && x < n));".
			prop = prop.replaceAll("true and ", "");
			prop = prop.replaceAll("\\b" + st.getName() + "\\b", varname);
			prop = prop.replaceAll("\\band\\b", "&&");
			prop = prop.replaceAll("\\bor\\b", "||");
			// Only an "=" with a space on each side changes, so " >= " and " <= " are left as they
			// are.
			prop = prop.replaceAll(" = ", " == ");
			prop = "_(assume ("+prop+"));";
		}else prop = null;
		
		return prop;
	}
	
}
