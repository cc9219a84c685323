/*
 * Translates an MPI session protocol model into the text of a Why3 theory that defines the
 * protocol as a constant. generate sets up per-run state and walks the protocol body through the
 * inherited switch. Each case method emits one construct and then calls next, which appends
 * whatever follows in the same scope. Sequences are flattened into a pending list per scope, and
 * each case adds to a per-scope count of the parentheses it leaves open; when a scope's pending
 * list runs empty, next emits Skip followed by that many closing parentheses. The scoped helper
 * gives nested bodies their own list, count and symbol-table scope, and the why3 overloads render
 * base types, refinement types and expressions, recording bound variables in the symbol table as
 * they go.
 */
package obdelin.why3;

import com.google.common.base.Objects;

import java.util.LinkedList;
import java.util.Stack;

import obdelin.converters.ExpressionConverter;
import obdelin.converters.TypeConverter;
import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.AllGather;
import obdelin.obdeLin.AllReduce;
import obdelin.obdeLin.Broadcast;
import obdelin.obdeLin.Choice;
import obdelin.obdeLin.Datatype;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.ForEach;
import obdelin.obdeLin.Gather;
import obdelin.obdeLin.Loop;
import obdelin.obdeLin.Message;
import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.Reduce;
import obdelin.obdeLin.Scatter;
import obdelin.obdeLin.Sequence;
import obdelin.obdeLin.Skip;
import obdelin.obdeLin.Type;
import obdelin.obdeLin.Val;
import obdelin.obdeLin.VariableDeclaration;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.FloatLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.VarRef;
import obdelin.utils.FreshVariableGenerator;
import obdelin.utils.Optimizer;
import obdelin.utils.PluginUtil;
import obdelin.utils.SymbolTable;
import obdelin.utils.TypeGetter;
import obdelin.utils.VariableReplacer;
import obdelin.utils.Wrapper;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.StringExtensions;

/**
 * Extends the model switch, so doSwitch sends each protocol node to the matching case method
 * below. Each case returns the Why3 text for that node followed by everything after it in its
 * scope.
 */
@PluginUtil
public class Why3Generator extends ObdeLinSwitch<String> {
  /**
   * Helpers for converting datatypes and expressions, building types and expressions, replacing
   * variables, fresh names, bracketing, symbol scopes and base types. None of these fields is
   * assigned in this class, so they must be set before generate is called.
   */
  @Extension
  public TypeConverter _typeConverter;
  
  /**
   * Supplies the operator text through fixOp, which is used in the unary minus, binary minus and
   * default binary branches of the expression renderer.
   */
  @Extension
  public FloatFixer _floatFixer;
  
  @Extension
  public ExpressionConverter _expressionConverter;
  
  @Extension
  public TypeMaker _typeMaker;
  
  @Extension
  public ExpressionMaker _expressionMaker;
  
  @Extension
  public VariableReplacer _variableReplacer;
  
  /**
   * Supplies binder names when a declaration has no name; see getVar.
   */
  @Extension
  public FreshVariableGenerator _freshVariableGenerator;
  
  @Extension
  public Wrapper _wrapper;
  
  /**
   * Scoped map from variable names to SimpleTypes. Scopes are opened by generate, by scoped and by
   * the SimpleType overload of why3. Entries are added by the binding cases and by forall.
   */
  @Extension
  public SymbolTable _symbolTable;
  
  @Extension
  public TypeGetter _typeGetter;
  
  @Extension
  public Optimizer _optimizer;
  
  /**
   * Holds one list of not-yet-translated protocol elements for each open scope; the top list
   * belongs to the scope being emitted. caseSequence fills it and next drains it. It stays null
   * until generate runs, so next and the case methods depend on generate having started the walk.
   */
  private Stack<LinkedList<Type>> sequences;
  
  /**
   * Runs parallel to sequences and holds, for each open scope, how many parentheses the emitted
   * constructs have left open. Example: a Message adds 1 and a following Val adds 2, so the count
   * is 3 and the scope ends with Skip))).
   */
  private Stack<Integer> counts;
  
  /**
   * Renders the child first, then lets Wrapper decide how to bracket that text given the parent
   * operation. Every operand in the Operation branches of why3 goes through here.
   */
  public String wrap(final SimpleExpression parent, final SimpleExpression child) {
    String _why3 = this.why3(child);
    return this._wrapper.wrap(parent, child, _why3);
  }
  
  /**
   * Picks the binder name for a lambda. For Val, Broadcast, AllGather and AllReduce it uses the
   * declared name when both the declaration and its name are non-null. Otherwise, and for any
   * other node, it takes a fresh name. Each fallback asks the generator again, so two calls on the
   * same unnamed node can return different names.
   */
  public String getVar(final Type t) {
    String result = null;
    boolean matched = false;
    if (!matched) {
      if (t instanceof Val) {
        matched=true;
        String varName = null;
        VariableDeclaration _vardecl = ((Val)t).getVardecl();
        String _name = null;
        if (_vardecl!=null) {
          _name=_vardecl.getName();
        }
        boolean _tripleNotEquals = (_name != null);
        if (_tripleNotEquals) {
          varName = _name;
        } else {
          String _fresh = this._freshVariableGenerator.fresh();
          varName = _fresh;
        }
        result = varName;
      }
    }
    if (!matched) {
      if (t instanceof Broadcast) {
        matched=true;
        String varName = null;
        VariableDeclaration _vardecl = ((Broadcast)t).getVardecl();
        String _name = null;
        if (_vardecl!=null) {
          _name=_vardecl.getName();
        }
        boolean _tripleNotEquals = (_name != null);
        if (_tripleNotEquals) {
          varName = _name;
        } else {
          String _fresh = this._freshVariableGenerator.fresh();
          varName = _fresh;
        }
        result = varName;
      }
    }
    if (!matched) {
      if (t instanceof AllGather) {
        matched=true;
        String varName = null;
        VariableDeclaration _vardecl = ((AllGather)t).getVardecl();
        String _name = null;
        if (_vardecl!=null) {
          _name=_vardecl.getName();
        }
        boolean _tripleNotEquals = (_name != null);
        if (_tripleNotEquals) {
          varName = _name;
        } else {
          String _fresh = this._freshVariableGenerator.fresh();
          varName = _fresh;
        }
        result = varName;
      }
    }
    if (!matched) {
      if (t instanceof AllReduce) {
        matched=true;
        String varName = null;
        VariableDeclaration _vardecl = ((AllReduce)t).getVardecl();
        String _name = null;
        if (_vardecl!=null) {
          _name=_vardecl.getName();
        }
        boolean _tripleNotEquals = (_name != null);
        if (_tripleNotEquals) {
          varName = _name;
        } else {
          String _fresh = this._freshVariableGenerator.fresh();
          varName = _fresh;
        }
        result = varName;
      }
    }
    // Reached for every node type not listed above; such a node always gets a fresh name.
    if (!matched) {
      String _fresh = this._freshVariableGenerator.fresh();
      result = _fresh;
    }
    return result;
  }
  
  /**
   * Runs f with an empty pending list, a zero parenthesis count and a new symbol-table scope on
   * top, then removes all three. The body's last next call finds the new list empty and emits Skip
   * plus exactly the parentheses the body opened. The returned text is therefore balanced, and the
   * enclosing scope's count and pending elements are left as they were.
   */
  public String scoped(final Functions.Function0<? extends String> f) {
    String _xblockexpression = null;
    {
      this._symbolTable.beginScope();
      LinkedList<Type> newSequence = new LinkedList<Type>();
      this.sequences.push(newSequence);
      this.counts.push(0);
      // The pops must come after apply, because every case method and next inside f peeks at the
      // top of both stacks. If apply throws, nothing is popped.
      final String r = f.apply();
      this.counts.pop();
      this.sequences.pop();
      this._symbolTable.endScope();
      _xblockexpression = (r);
    }
    return _xblockexpression;
  }
  
  /**
   * Builds the whole theory: the header and imports, an axiom constraining size, the protocol's
   * declared name as a constant equal to size, and the protocol constant whose value is the body
   * translated in its own scope. Example: a protocol named Foo yields theory Foo, then the lines
   * above, then constant foo_protocol : protocol = followed by the body and end.
   */
  public CharSequence generate(final Protocol p) {
    CharSequence result = null;
    // Both stacks are replaced on each call, so reusing an instance for another protocol starts
    // with no leftover pending elements or counts.
    this.sequences = new Stack<LinkedList<Type>>();
    this.counts = new Stack<Integer>();
    final Datatype sizeType = p.getSize();
    final SimpleType s = this._typeConverter.convert(sizeType);
    // Opens the outermost symbol scope, so the declared name and size are known while the axiom
    // and the body are rendered.
    this._symbolTable.beginScope();
    final VariableDeclaration decl = p.getVardecl();
    final String declName = decl.getName();
    // The declared variable gets the full refinement type of size. The literal name size gets only
    // the type that TypeGetter returns for that refinement's base.
    this._symbolTable.put(declName, s);
    final BaseType sizeBase = s.getBase();
    final SimpleType baseType = this._typeGetter.getType(sizeBase);
    this._symbolTable.put("size", baseType);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("theory ");
    String _name = p.getName();
    _builder.append(_name, "");
    _builder.newLineIfNotEmpty();
    _builder.append("\t");
    _builder.append("use import int.Int");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("use import real.RealInfix");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("use import HighOrd");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("use import sessiontypes.Protocols");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("use import sessiontypes.ConstantArrays");
    _builder.newLine();
    _builder.append("\t");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("axiom size_ref: ");
    SimpleExpression _proposition = s.getProposition();
    String _name_1 = s.getName();
    // The refinement is stated over its own bound name; swapping that name for size turns it into
    // a fact about the size constant. For example, if the refinement's name is n, every reference
    // to n in its proposition becomes size.
    SimpleExpression _replace = this._variableReplacer.replace(_proposition, _name_1, "size");
    String _why3 = this.why3(_replace);
    _builder.append(_why3, "\t");
    _builder.newLineIfNotEmpty();
    _builder.append("\t");
    _builder.append("constant ");
    VariableDeclaration _vardecl = p.getVardecl();
    String _name_2 = _vardecl.getName();
    _builder.append(_name_2, "\t");
    _builder.append(" : int = size");
    _builder.newLineIfNotEmpty();
    _builder.append("\t");
    _builder.newLine();
    _builder.append("\t");
    _builder.append("constant ");
    String _name_3 = p.getName();
    // The constant is named from the lower-cased protocol name plus _protocol, so Foo gives
    // foo_protocol.
    String _lowerCase = _name_3.toLowerCase();
    _builder.append(_lowerCase, "\t");
    _builder.append("_protocol : protocol = ");
    _builder.newLineIfNotEmpty();
    _builder.append("\t\t");
    // The body is translated inside scoped, so its pending list and count start empty and its text
    // ends with Skip and all of its own closing parentheses.
    Functions.Function0<String> _function = new Functions.Function0<String>() {
      @Override
      public String apply() {
        Type _body = p.getBody();
        return Why3Generator.this.why3(_body);
      }
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "\t\t");
    _builder.newLineIfNotEmpty();
    _builder.append("end");
    _builder.newLine();
    result = _builder;
    return result;
  }
  
  /**
   * Puts parentheses around any Operation as a whole, regardless of context, and leaves literals
   * and references bare. Used for operands of protocol constructs such as message endpoints, roots
   * and ForEach bounds, where no parent operation exists for Wrapper to compare against.
   */
  public CharSequence wrap(final SimpleExpression e) {
    CharSequence result = null;
    boolean _matched = false;
    if (!_matched) {
      if (e instanceof Operation) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("(");
        String _why3 = this.why3(e);
        _builder.append(_why3, "");
        _builder.append(")");
        result = _builder;
      }
    }
    if (!_matched) {
      result = this.why3(e);
    }
    return result;
  }
  
  /**
   * Entry point for protocol nodes; doSwitch dispatches to the case method for the node's class.
   */
  public String why3(final Type t) {
    return this.doSwitch(t);
  }
  
  /**
   * Renders a refinement type as its base followed by a lambda over its name; for example, base
   * INT with name x gives Int (\x. proposition). The name is bound to its base's type in a
   * temporary symbol scope so the proposition can refer to it. That scope is closed before
   * returning, so the binding does not leak.
   */
  public String why3(final SimpleType t) {
    String _xblockexpression = null;
    {
      String result = null;
      this._symbolTable.beginScope();
      String _name = t.getName();
      BaseType _base = t.getBase();
      SimpleType _type = this._typeGetter.getType(_base);
      this._symbolTable.put(_name, _type);
      StringConcatenation _builder = new StringConcatenation();
      BaseType _base_1 = t.getBase();
      String _why3 = this.why3(_base_1);
      _builder.append(_why3, "");
      _builder.append(" (\\");
      String _name_1 = t.getName();
      _builder.append(_name_1, "");
      _builder.append(". ");
      SimpleExpression _proposition = t.getProposition();
      String _why3_1 = this.why3(_proposition);
      _builder.append(_why3_1, "");
      _builder.append(")");
      result = _builder.toString();
      this._symbolTable.endScope();
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Maps the four TypeMaker base constants to Why3 type names by equality. Any other base,
   * including null, returns null.
   */
  public String why3(final BaseType t) {
    String result = null;
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(t, this._typeMaker.INT)) {
        _matched=true;
        result = "Int";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this._typeMaker.FLOAT)) {
        _matched=true;
        result = "Float";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this._typeMaker.INT_ARRAY)) {
        _matched=true;
        result = "ArrayInt";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this._typeMaker.FLOAT_ARRAY)) {
        _matched=true;
        result = "ArrayFloat";
      }
    }
    return result;
  }
  
  /**
   * Renders a simplified expression as Why3 text. Operations dispatch on their operator string,
   * and their operands go through the two-argument wrap with the operation as parent, so Wrapper
   * controls operand brackets. Unrecognised expression kinds render as ERROR.
   */
  public String why3(final SimpleExpression e) {
    String _xblockexpression = null;
    {
      String result = null;
      boolean _matched = false;
      if (!_matched) {
        if (e instanceof Operation) {
          _matched=true;
          String _xifexpression = null;
          String _op = ((Operation)e).getOp();
          boolean _matched_1 = false;
          if (!_matched_1) {
            switch (_op) {
              case "forall":
                _matched_1=true;
                String _xblockexpression_1 = null;
                {
                  // The bound name is recorded with the type rangeInc builds from the bounds, in
                  // the current symbol scope rather than a new one. It therefore stays visible in
                  // that scope after this expression.
                  final String name = ((Operation)e).getName();
                  final SimpleExpression from = ((Operation)e).getFrom();
                  final SimpleExpression to = ((Operation)e).getTo();
                  final SimpleType rangeInc = this._typeMaker.rangeInc(from, to);
                  this._symbolTable.put(name, rangeInc);
                  StringConcatenation _builder = new StringConcatenation();
                  _builder.append("forall ");
                  String _name = ((Operation)e).getName();
                  _builder.append(_name, "");
                  _builder.append(":int. ");
                  String _name_1 = ((Operation)e).getName();
                  SimpleExpression _from = ((Operation)e).getFrom();
                  SimpleExpression _to = ((Operation)e).getTo();
                  // The bounds become a guard: the body is emitted as between(name, from, to)
                  // implies proposition. The quantifier itself is always over int, whatever the
                  // bounds' types.
                  Operation _between = this._expressionMaker.between(_name_1, _from, _to);
                  SimpleExpression _proposition = ((Operation)e).getProposition();
                  Operation _implies = this._expressionMaker.implies(_between, _proposition);
                  String _why3 = this.why3(_implies);
                  _builder.append(_why3, "");
                  String _string = _builder.toString();
                  _xblockexpression_1 = (_string);
                }
                _xifexpression = _xblockexpression_1;
                break;
              // Prints the parameter, in parentheses if it is an Operation, followed by .length.
              case "length":
                _matched_1=true;
                StringConcatenation _builder = new StringConcatenation();
                SimpleExpression _param = ((Operation)e).getParam();
                CharSequence _wrap = this.wrap(_param);
                _builder.append(_wrap, "");
                _builder.append(".length");
                String _string = _builder.toString();
                _xifexpression = _string;
                break;
              case "-":
                _matched_1=true;
                String _xifexpression_1 = null;
                // Fewer than two params means negation: the fixOp text is placed directly before
                // the operand with no space. Two or more params print as binary subtraction with
                // spaces around the operator.
                SimpleExpression[] _params = ((Operation)e).getParams();
                int _length = _params.length;
                boolean _lessThan = (_length < 2);
                if (_lessThan) {
                  StringConcatenation _builder_1 = new StringConcatenation();
                  String _fixOp = this._floatFixer.fixOp(((Operation)e));
                  _builder_1.append(_fixOp, "");
                  SimpleExpression _param_1 = ((Operation)e).getParam();
                  String _wrap_1 = this.wrap(e, _param_1);
                  _builder_1.append(_wrap_1, "");
                  String _string_1 = _builder_1.toString();
                  _xifexpression_1 = _string_1;
                } else {
                  StringConcatenation _builder_2 = new StringConcatenation();
                  SimpleExpression _left = ((Operation)e).getLeft();
                  String _wrap_2 = this.wrap(e, _left);
                  _builder_2.append(_wrap_2, "");
                  _builder_2.append(" ");
                  String _fixOp_1 = this._floatFixer.fixOp(((Operation)e));
                  _builder_2.append(_fixOp_1, "");
                  _builder_2.append(" ");
                  SimpleExpression _right = ((Operation)e).getRight();
                  String _wrap_3 = this.wrap(e, _right);
                  _builder_2.append(_wrap_3, "");
                  String _string_2 = _builder_2.toString();
                  _xifexpression_1 = _string_2;
                }
                _xifexpression = _xifexpression_1;
                break;
              case "=":
                _matched_1=true;
                // Equality is printed with the literal operator rather than fixOp.
                StringConcatenation _builder_1 = new StringConcatenation();
                SimpleExpression _left = ((Operation)e).getLeft();
                String _wrap_1 = this.wrap(e, _left);
                _builder_1.append(_wrap_1, "");
                _builder_1.append(" = ");
                SimpleExpression _right = ((Operation)e).getRight();
                String _wrap_2 = this.wrap(e, _right);
                _builder_1.append(_wrap_2, "");
                String _string_1 = _builder_1.toString();
                _xifexpression = _string_1;
                break;
              // Equivalence is printed with the <-> connective.
              case "<=>":
                _matched_1=true;
                StringConcatenation _builder_2 = new StringConcatenation();
                SimpleExpression _left_1 = ((Operation)e).getLeft();
                String _wrap_3 = this.wrap(e, _left_1);
                _builder_2.append(_wrap_3, "");
                _builder_2.append(" <-> ");
                SimpleExpression _right_1 = ((Operation)e).getRight();
                String _wrap_4 = this.wrap(e, _right_1);
                _builder_2.append(_wrap_4, "");
                String _string_2 = _builder_2.toString();
                _xifexpression = _string_2;
                break;
              // Implication is printed with the -> arrow.
              case "=>":
                _matched_1=true;
                StringConcatenation _builder_3 = new StringConcatenation();
                SimpleExpression _left_2 = ((Operation)e).getLeft();
                String _wrap_5 = this.wrap(e, _left_2);
                _builder_3.append(_wrap_5, "");
                _builder_3.append(" -> ");
                SimpleExpression _right_2 = ((Operation)e).getRight();
                String _wrap_6 = this.wrap(e, _right_2);
                _builder_3.append(_wrap_6, "");
                String _string_3 = _builder_3.toString();
                _xifexpression = _string_3;
                break;
              case "and":
                _matched_1=true;
                StringConcatenation _builder_4 = new StringConcatenation();
                SimpleExpression _left_3 = ((Operation)e).getLeft();
                String _wrap_7 = this.wrap(e, _left_3);
                _builder_4.append(_wrap_7, "");
                // The Java literal /\\ emits /\, the conjunction; the or branch below likewise
                // emits \/ as the disjunction.
                _builder_4.append(" /\\ ");
                SimpleExpression _right_3 = ((Operation)e).getRight();
                String _wrap_8 = this.wrap(e, _right_3);
                _builder_4.append(_wrap_8, "");
                String _string_4 = _builder_4.toString();
                _xifexpression = _string_4;
                break;
              case "or":
                _matched_1=true;
                StringConcatenation _builder_5 = new StringConcatenation();
                SimpleExpression _left_4 = ((Operation)e).getLeft();
                String _wrap_9 = this.wrap(e, _left_4);
                _builder_5.append(_wrap_9, "");
                _builder_5.append(" \\/ ");
                SimpleExpression _right_4 = ((Operation)e).getRight();
                String _wrap_10 = this.wrap(e, _right_4);
                _builder_5.append(_wrap_10, "");
                String _string_5 = _builder_5.toString();
                _xifexpression = _string_5;
                break;
              case "not":
                _matched_1=true;
                StringConcatenation _builder_6 = new StringConcatenation();
                // Prints not, a space, and then the single parameter bracketed by Wrapper.
                _builder_6.append("not ");
                SimpleExpression _param_2 = ((Operation)e).getParam();
                String _wrap_11 = this.wrap(e, _param_2);
                _builder_6.append(_wrap_11, "");
                String _string_6 = _builder_6.toString();
                _xifexpression = _string_6;
                break;
              case "if":
                _matched_1=true;
                StringConcatenation _builder_7 = new StringConcatenation();
                // The condition, then part and else part are each bracketed by Wrapper relative to
                // the if.
                _builder_7.append("if ");
                SimpleExpression _condition = ((Operation)e).getCondition();
                String _wrap_12 = this.wrap(e, _condition);
                _builder_7.append(_wrap_12, "");
                _builder_7.append(" then ");
                SimpleExpression _then = ((Operation)e).getThen();
                String _wrap_13 = this.wrap(e, _then);
                _builder_7.append(_wrap_13, "");
                _builder_7.append(" else ");
                SimpleExpression _otherwise = ((Operation)e).getOtherwise();
                String _wrap_14 = this.wrap(e, _otherwise);
                _builder_7.append(_wrap_14, "");
                String _string_7 = _builder_7.toString();
                _xifexpression = _string_7;
                break;
              default:
                break;
            }
          }
          // Any other operator is printed as a binary infix operation
          if (!_matched_1) {
            String _xifexpression_2 = null;
            SimpleExpression[] _params_1 = ((Operation)e).getParams();
            int _length_1 = _params_1.length;
            boolean _lessThan_1 = (_length_1 < 2);
            // An operator outside the cases above that has fewer than two params prints ERROR
            // instead of a guessed form.
            if (_lessThan_1) {
              StringConcatenation _builder_8 = new StringConcatenation();
              _builder_8.append("ERROR");
              String _string_8 = _builder_8.toString();
              _xifexpression_2 = _string_8;
            } else {
              StringConcatenation _builder_9 = new StringConcatenation();
              SimpleExpression _left_5 = ((Operation)e).getLeft();
              String _wrap_15 = this.wrap(e, _left_5);
              _builder_9.append(_wrap_15, "");
              _builder_9.append(" ");
              // The operator text comes from fixOp, as in the minus branch, not from the raw
              // operator string.
              String _fixOp_2 = this._floatFixer.fixOp(((Operation)e));
              _builder_9.append(_fixOp_2, "");
              _builder_9.append(" ");
              SimpleExpression _right_5 = ((Operation)e).getRight();
              String _wrap_16 = this.wrap(e, _right_5);
              _builder_9.append(_wrap_16, "");
              String _string_9 = _builder_9.toString();
              _xifexpression_2 = _string_9;
            }
            _xifexpression = _xifexpression_2;
          }
          result = _xifexpression;
        }
      }
      if (!_matched) {
        if (e instanceof VarRef) {
          _matched=true;
          StringConcatenation _builder = new StringConcatenation();
          String _name = ((VarRef)e).getName();
          _builder.append(_name, "");
          result = _builder.toString();
        }
      }
      if (!_matched) {
        if (e instanceof ArrayRef) {
          _matched=true;
          StringConcatenation _builder = new StringConcatenation();
          SimpleExpression _left = ((ArrayRef)e).getLeft();
          // The array side is cast to VarRef, so only a plain variable can be indexed here; any
          // other left side throws ClassCastException. The index is rendered without extra
          // brackets, as in a[i].
          String _name = ((VarRef) _left).getName();
          _builder.append(_name, "");
          _builder.append("[");
          SimpleExpression _index = ((ArrayRef)e).getIndex();
          String _why3 = this.why3(_index);
          _builder.append(_why3, "");
          _builder.append("]");
          result = _builder.toString();
        }
      }
      if (!_matched) {
        if (e instanceof IntLit) {
          _matched=true;
          int _value = ((IntLit)e).getValue();
          // Prints the decimal form, with a leading minus for negative values, such as -3.
          String _string = Integer.valueOf(_value).toString();
          result = _string;
        }
      }
      if (!_matched) {
        if (e instanceof BooleanLit) {
          _matched=true;
          StringConcatenation _builder = new StringConcatenation();
          boolean _isValue = ((BooleanLit)e).isValue();
          // Prints true or false.
          String _string = Boolean.valueOf(_isValue).toString();
          _builder.append(_string, "");
          result = _builder.toString();
        }
      }
      if (!_matched) {
        if (e instanceof FloatLit) {
          _matched=true;
          double _value = ((FloatLit)e).getValue();
          // Uses the Double.toString form, so 1.5 prints as 1.5 and 1e10 prints as 1.0E10.
          String _string = Double.valueOf(_value).toString();
          result = _string;
        }
      }
      if (!_matched) {
        // Any expression kind not handled above prints ERROR.
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("ERROR");
        result = _builder.toString();
      }
      _xblockexpression = (result);
    }
    return _xblockexpression;
  }
  
  /**
   * Emits nothing for itself and opens no parentheses; translation carries on with the next
   * pending element or ends the scope.
   */
  @Override
  public String caseSkip(final Skip s) {
    return this.next();
  }
  
  /**
   * Emits Message sender receiver (type) ( and counts the one parenthesis left open; close shuts
   * it after the continuation. Sender and receiver are converted to simple expressions and put in
   * parentheses if they are operations.
   */
  @Override
  public String caseMessage(final Message m) {
    String result = null;
    // The count must be raised before next is called, because next may reach the end of the scope
    // and call close, which reads the count.
    this.increaseCount(1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Message ");
    Expression _sender = m.getSender();
    SimpleExpression _convert = this._expressionConverter.convert(_sender);
    CharSequence _wrap = this.wrap(_convert);
    _builder.append(_wrap, "");
    _builder.append(" ");
    Expression _receiver = m.getReceiver();
    SimpleExpression _convert_1 = this._expressionConverter.convert(_receiver);
    CharSequence _wrap_1 = this.wrap(_convert_1);
    _builder.append(_wrap_1, "");
    _builder.append(" (");
    Datatype _type = m.getType();
    SimpleType _convert_2 = this._typeConverter.convert(_type);
    String _why3 = this.why3(_convert_2);
    _builder.append(_why3, "");
    _builder.append(") (");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Uses the same text layout as caseGather below, with the scatter's root and element type, and
   * leaves one parenthesis open for the continuation.
   */
  @Override
  public String caseScatter(final Scatter s) {
    String result = null;
    this.increaseCount(1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Scatter ");
    Expression _root = s.getRoot();
    SimpleExpression _convert = this._expressionConverter.convert(_root);
    CharSequence _wrap = this.wrap(_convert);
    _builder.append(_wrap, "");
    _builder.append(" (");
    Datatype _type = s.getType();
    SimpleType _convert_1 = this._typeConverter.convert(_type);
    String _why3 = this.why3(_convert_1);
    _builder.append(_why3, "");
    _builder.append(") (");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Emits the keyword, the root in parentheses if it is an operation, the refinement type in
   * parentheses, and one opening parenthesis for the continuation.
   */
  @Override
  public String caseGather(final Gather g) {
    String result = null;
    this.increaseCount(1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Gather ");
    Expression _root = g.getRoot();
    SimpleExpression _convert = this._expressionConverter.convert(_root);
    CharSequence _wrap = this.wrap(_convert);
    _builder.append(_wrap, "");
    _builder.append(" (");
    Datatype _type = g.getType();
    SimpleType _convert_1 = this._typeConverter.convert(_type);
    String _why3 = this.why3(_convert_1);
    _builder.append(_why3, "");
    _builder.append(") (");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * The reduction operator's name is capitalised to form a constructor, so sum becomes Sum. One
   * parenthesis stays open for the continuation.
   */
  @Override
  public String caseReduce(final Reduce r) {
    String result = null;
    this.increaseCount(1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Reduce ");
    Expression _root = r.getRoot();
    SimpleExpression _convert = this._expressionConverter.convert(_root);
    CharSequence _wrap = this.wrap(_convert);
    _builder.append(_wrap, "");
    _builder.append(" ");
    String _op = r.getOp();
    String _firstUpper = StringExtensions.toFirstUpper(_op);
    _builder.append(_firstUpper, "");
    _builder.append(" (");
    Datatype _type = r.getType();
    SimpleType _convert_1 = this._typeConverter.convert(_type);
    String _why3 = this.why3(_convert_1);
    _builder.append(_why3, "");
    _builder.append(") (");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Leaves two parentheses open: one before C and one for the lambda that binds the reduced value
   * over the continuation.
   */
  @Override
  public String caseAllReduce(final AllReduce r) {
    String result = null;
    this.increaseCount(2);
    VariableDeclaration _vardecl = r.getVardecl();
    // The name is registered before next runs, so expressions in the rest of the scope can look up
    // its type. Without a declaration nothing is registered, and getVar binds a fresh name
    // instead.
    boolean _notEquals = (!Objects.equal(_vardecl, null));
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = r.getVardecl();
      String _name = _vardecl_1.getName();
      Datatype _type = r.getType();
      SimpleType _convert = this._typeConverter.convert(_type);
      this._symbolTable.put(_name, _convert);
    }
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("AllReduce ");
    String _op = r.getOp();
    String _firstUpper = StringExtensions.toFirstUpper(_op);
    _builder.append(_firstUpper, "");
    _builder.append(" (C");
    Datatype _type_1 = r.getType();
    SimpleType _convert_1 = this._typeConverter.convert(_type_1);
    String _why3 = this.why3(_convert_1);
    _builder.append(_why3, "");
    _builder.append(" (\\");
    String _var = this.getVar(r);
    _builder.append(_var, "");
    _builder.append(".");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Works like caseAllReduce without an operator: it registers the declared name if there is one,
   * then opens C type and a lambda over the continuation, two parentheses in all.
   */
  @Override
  public String caseAllGather(final AllGather g) {
    String result = null;
    this.increaseCount(2);
    VariableDeclaration _vardecl = g.getVardecl();
    boolean _notEquals = (!Objects.equal(_vardecl, null));
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = g.getVardecl();
      String _name = _vardecl_1.getName();
      Datatype _type = g.getType();
      SimpleType _convert = this._typeConverter.convert(_type);
      this._symbolTable.put(_name, _convert);
    }
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("AllGather (C");
    Datatype _type_1 = g.getType();
    SimpleType _convert_1 = this._typeConverter.convert(_type_1);
    String _why3 = this.why3(_convert_1);
    _builder.append(_why3, "");
    _builder.append(" (\\");
    String _var = this.getVar(g);
    _builder.append(_var, "");
    _builder.append(".");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * The body is translated in its own scope, so its parentheses close inside Loop ( ... ). The
   * following )( shuts the body and opens one parenthesis for the continuation, which is why the
   * count rises by 1.
   */
  @Override
  public String caseLoop(final Loop l) {
    String result = null;
    this.increaseCount(1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Loop (");
    _builder.newLine();
    _builder.append("\t");
    Functions.Function0<String> _function = new Functions.Function0<String>() {
      @Override
      public String apply() {
        Type _body = l.getBody();
        return Why3Generator.this.why3(_body);
      }
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "\t");
    _builder.newLineIfNotEmpty();
    _builder.append(")(");
    _builder.newLine();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Each branch gets its own scope, so pending elements and counts of one branch never reach the
   * other branch or the continuation. The final )( leaves one parenthesis open.
   */
  @Override
  public String caseChoice(final Choice c) {
    String result = null;
    this.increaseCount(1);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Choice (");
    _builder.newLine();
    _builder.append("\t");
    Functions.Function0<String> _function = new Functions.Function0<String>() {
      @Override
      public String apply() {
        Type _left = c.getLeft();
        return Why3Generator.this.why3(_left);
      }
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "\t");
    _builder.newLineIfNotEmpty();
    _builder.append(")(");
    _builder.newLine();
    _builder.append("\t");
    Functions.Function0<String> _function_1 = new Functions.Function0<String>() {
      @Override
      public String apply() {
        Type _right = c.getRight();
        return Why3Generator.this.why3(_right);
      }
    };
    String _scoped_1 = this.scoped(_function_1);
    _builder.append(_scoped_1, "\t");
    _builder.newLineIfNotEmpty();
    _builder.append(")(");
    _builder.newLine();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Binds the loop variable to range(from, to) in the current symbol scope before the body's scope
   * opens, so the body and the rest of the current scope both see it. The output is ForEach from
   * to (\i. body )( continuation: the ) closes the lambda and one parenthesis is left open.
   */
  @Override
  public String caseForEach(final ForEach f) {
    String result = null;
    this.increaseCount(1);
    Expression _from = f.getFrom();
    final SimpleExpression from = this._expressionConverter.convert(_from);
    Expression _to = f.getTo();
    final SimpleExpression to = this._expressionConverter.convert(_to);
    VariableDeclaration _vardecl = f.getVardecl();
    final String name = _vardecl.getName();
    final SimpleType range = this._typeMaker.range(from, to);
    this._symbolTable.put(name, range);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("ForEach ");
    CharSequence _wrap = this.wrap(from);
    _builder.append(_wrap, "");
    _builder.append(" ");
    CharSequence _wrap_1 = this.wrap(to);
    _builder.append(_wrap_1, "");
    _builder.append(" (\\");
    VariableDeclaration _vardecl_1 = f.getVardecl();
    String _name = _vardecl_1.getName();
    _builder.append(_name, "");
    _builder.append(".");
    _builder.newLineIfNotEmpty();
    _builder.append("\t");
    Functions.Function0<String> _function = new Functions.Function0<String>() {
      @Override
      public String apply() {
        Type _body = f.getBody();
        return Why3Generator.this.why3(_body);
      }
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "\t");
    _builder.newLineIfNotEmpty();
    _builder.append(")(");
    _builder.newLine();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Puts the elements at the front of the current pending list without translating them, then
   * lets next take the first pending element. It opens no parentheses itself.
   */
  @Override
  public String caseSequence(final Sequence s) {
    String result = null;
    LinkedList<Type> current = this.sequences.peek();
    EList<Type> _elements = s.getElements();
    current.addAll(0, _elements);
    result = this.next();
    return result;
  }
  
  /**
   * Registers the declared name with its converted type, then emits Val (C type (\name. and counts
   * the two parentheses it leaves open.
   */
  @Override
  public String caseVal(final Val v) {
    String result = null;
    this.increaseCount(2);
    VariableDeclaration _vardecl = v.getVardecl();
    String _name = _vardecl.getName();
    Datatype _type = v.getType();
    SimpleType _convert = this._typeConverter.convert(_type);
    this._symbolTable.put(_name, _convert);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Val (C");
    Datatype _type_1 = v.getType();
    SimpleType _convert_1 = this._typeConverter.convert(_type_1);
    String _why3 = this.why3(_convert_1);
    _builder.append(_why3, "");
    _builder.append(" (\\");
    String _var = this.getVar(v);
    _builder.append(_var, "");
    _builder.append(".");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Emits Broadcast root (C type (\name. and leaves two parentheses open. The name is registered
   * only when a declaration exists.
   */
  @Override
  public String caseBroadcast(final Broadcast b) {
    String result = null;
    this.increaseCount(2);
    VariableDeclaration _vardecl = b.getVardecl();
    boolean _notEquals = (!Objects.equal(_vardecl, null));
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = b.getVardecl();
      String _name = _vardecl_1.getName();
      Datatype _type = b.getType();
      SimpleType _convert = this._typeConverter.convert(_type);
      this._symbolTable.put(_name, _convert);
    }
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("Broadcast ");
    Expression _root = b.getRoot();
    SimpleExpression _convert_1 = this._expressionConverter.convert(_root);
    CharSequence _wrap = this.wrap(_convert_1);
    _builder.append(_wrap, "");
    _builder.append(" (C");
    Datatype _type_1 = b.getType();
    SimpleType _convert_2 = this._typeConverter.convert(_type_1);
    String _why3 = this.why3(_convert_2);
    _builder.append(_why3, "");
    _builder.append(" (\\");
    String _var = this.getVar(b);
    _builder.append(_var, "");
    _builder.append(".");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.newLineIfNotEmpty();
    result = _builder.toString();
    return result;
  }
  
  /**
   * Translates the next pending element of the current sequence, or ends the
   * scope with Skip and closes its open parentheses.
   */
  public String next() {
    String result = null;
    LinkedList<Type> _peek = this.sequences.peek();
    // The top list is the one caseSequence filled, so removing its head here is what moves the
    // scope forward one element.
    boolean _isEmpty = _peek.isEmpty();
    if (_isEmpty) {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("Skip");
      // close reads the current scope's count, so every parenthesis opened by this scope's cases
      // is shut right after Skip; a count of 2 gives Skip)).
      String _close = this.close();
      _builder.append(_close, "");
      result = _builder.toString();
    } else {
      LinkedList<Type> _peek_1 = this.sequences.peek();
      Type _removeFirst = _peek_1.removeFirst();
      String _why3 = this.why3(_removeFirst);
      result = _why3;
    }
    return result;
  }
  
  /**
   * Adds to the number of parentheses left open in the current scope.
   */
  public Integer increaseCount(final int i) {
    Integer _xblockexpression = null;
    {
      // Replaces the top instead of changing it in place, because Integer is immutable. It needs
      // an open scope, or pop throws EmptyStackException. The returned value is the new total,
      // since push returns its argument.
      Integer _pop = this.counts.pop();
      int _plus = ((_pop).intValue() + i);
      _xblockexpression = this.counts.push(Integer.valueOf(_plus));
    }
    return _xblockexpression;
  }
  
  /**
   * Builds one ) for each parenthesis counted in the current scope; a count of zero gives the
   * empty string. It does not reset the count, so calling it twice in one scope emits the
   * parentheses twice.
   */
  public String close() {
    String r = "";
    for (int i = 0; (i < (this.counts.peek()).intValue()); i++) {
      String _r = r;
      r = (_r + ")");
    }
    return r;
  }
}
