/*
 * Translates an MPI session protocol model into the text of a VCC pure function, program_protocol,
 * whose result is a chain of nested seq(term, rest) terms that ends in skip(). generate resets the
 * scope stack, writes the function header and translates the protocol body. Protocol Type nodes
 * are dispatched through doSwitch to the case methods, while refinement types and simple
 * expressions go through the vcc overloads. Each case method writes its own term and then calls
 * next(), which takes the following element queued in the current scope, so a sequence becomes
 * right-nested terms. Bodies of the protocol, of choice branches and of foreach loops run inside
 * scoped, which pushes a fresh queue for them and pops it afterwards, so generate must set up the
 * stack before any Type is translated.
 */
package obdelin.vcc;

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
import obdelin.utils.SizeMessageChecker;
import obdelin.utils.VariableReplacer;
import obdelin.utils.Wrapper;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;

/** 
 * Generates VCC code 
 */
@PluginUtil
@SuppressWarnings("all")
public class VCCGenerator extends ObdeLinSwitch<String> {
  /**
   * Turns a model Datatype into a SimpleType with a base type, a bound name and a proposition;
   * every refinement translation here reads those three parts.
   */
  @Extension
  public TypeConverter tc;
  
  /**
   * Turns a model Expression into the SimpleExpression tree that vcc(SimpleExpression) prints.
   */
  @Extension
  public ExpressionConverter ec;
  
  /**
   * Supplies the INT, FLOAT, INT_ARRAY and FLOAT_ARRAY base type values that the base-type
   * switches compare against with Objects.equal.
   */
  @Extension
  public TypeMaker tm;
  
  /**
   * Builds the between and implies operations used to expand a forall.
   */
  @Extension
  public ExpressionMaker em;
  
  @Extension
  public VariableReplacer vr;
  
  /**
   * Gives a fresh binder name when a broadcast declares no variable.
   */
  @Extension
  public FreshVariableGenerator fvg;
  
  /**
   * Decides how a translated child expression is placed inside its parent; see wrap(parent,
   * child).
   */
  @Extension
  public Wrapper wr;
  
  @Extension
  public Optimizer opt;
  
  /**
   * Computes the refinement on the process count that generate places in the size(...) term.
   */
  @Extension
  public SizeMessageChecker smc;
  
  /**
   * Stack of scopes, each a queue of protocol elements still waiting to be translated as
   * continuations; next() and caseSequence only touch the top queue. It is created in generate, so
   * no Type can be translated before that call.
   */
  private Stack<LinkedList<Type>> sequences;
  
  /**
   * Translates the child first, then hands parent, child and that text to Wrapper, which returns
   * the form placed inside the parent's operator text; every operand in vcc(SimpleExpression)
   * passes through here except the forall body, the length argument and array indexes.
   */
  public String wrap(final SimpleExpression parent, final SimpleExpression child) {
    final String vcc = this.vcc(child);
    return this.wr.wrap(parent, child, vcc);
  }
  
  /**
   * Evaluates a function in a separate scope.
   * 
   * @param f Function to evaluate
   * 
   * @return string with translated result
   */
  public String scoped(final Functions.Function0<? extends String> f) {
    // A fresh empty queue isolates the nested body: a Sequence inside f queues its elements here,
    // and next() inside f ends with skip() once they are used instead of running on into the
    // elements that follow the enclosing construct.
    final LinkedList<Type> scope = new LinkedList<Type>();
    this.sequences.push(scope);
    final String r = f.apply();
    // Popping restores the enclosing queue so the caller's own next() continues where it left off;
    // there is no finally, so if f throws the stack stays one level deeper.
    this.sequences.pop();
    return r;
  }
  
  /**
   * Translate a protocol
   */
  public CharSequence generate(final Protocol p) {
    CharSequence _xblockexpression = null;
    {
      // Each call starts from a new stack, so scopes left from an earlier call are dropped.
      Stack<LinkedList<Type>> _stack = new Stack<LinkedList<Type>>();
      this.sequences = _stack;
      // The size refinement's name and proposition become the first lambda inside size(...).
      final SimpleType t = this.smc.getSize(p);
      String name = null;
      VariableDeclaration _vardecl = p.getVardecl();
      String _name = null;
      if (_vardecl!=null) {
        _name=_vardecl.getName();
      }
      // The process-count binder takes the protocol's declared variable name, or _size when there
      // is no declaration or its name is null.
      String _elvis = null;
      if (_name != null) {
        _elvis = _name;
      } else {
        _elvis = "_size";
      }
      name = _elvis;
      StringConcatenation _builder = new StringConcatenation();
      // The text built has the form _(pure Protocol program_protocol () _(reads {}) _(ensures
      // \result == size(\lambda \integer x; P, \lambda \integer n; BODY)); ) spread over lines,
      // where x and P come from the size type, n is the binder chosen above and BODY is the
      // translated protocol.
      _builder.append("_(pure Protocol program_protocol ()");
      _builder.newLine();
      _builder.append("  ");
      _builder.append("_(reads {})");
      _builder.newLine();
      _builder.append("  ");
      _builder.append("_(ensures \\result == ");
      _builder.newLine();
      _builder.append("    ");
      _builder.append("size(\\lambda \\integer ");
      String _name_1 = t.getName();
      // The second argument of append indents every later line of a multi-line value by that
      // prefix, which keeps nested blocks aligned in the output.
      _builder.append(_name_1, "    ");
      _builder.append("; ");
      SimpleExpression _proposition = t.getProposition();
      String _vcc = this.vcc(_proposition);
      _builder.append(_vcc, "    ");
      _builder.append(", \\lambda \\integer ");
      _builder.append(name, "    ");
      _builder.append(";");
      _builder.newLineIfNotEmpty();
      _builder.append("      ");
      // The body is translated in its own scope, so the seq chain inside size(...) ends with
      // skip() when the body's elements run out.
      final Functions.Function0<String> _function = () -> {
        Type _body = p.getBody();
        return this.vcc(_body);
      };
      String _scoped = this.scoped(_function);
      _builder.append(_scoped, "      ");
      _builder.newLineIfNotEmpty();
      _builder.append("    ");
      _builder.append(")");
      _builder.newLine();
      _builder.append("  ");
      _builder.append(");");
      _builder.newLine();
      _builder.append(")");
      _builder.newLine();
      _xblockexpression = (_builder);
    }
    return _xblockexpression;
  }
  
  /**
   * Puts any Operation in parentheses around its translation and returns every other expression as
   * its plain translation, e.g. a VarRef x stays x.
   */
  public CharSequence wrap(final SimpleExpression e) {
    CharSequence _switchResult = null;
    boolean _matched = false;
    if (e instanceof Operation) {
      _matched=true;
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("(");
      String _vcc = this.vcc(e);
      _builder.append(_vcc, "");
      _builder.append(")");
      _switchResult = _builder;
    }
    if (!_matched) {
      _switchResult = this.vcc(e);
    }
    return _switchResult;
  }
  
  /**
   * Dispatches a protocol Type through doSwitch to the matching case method; since each case pulls
   * in its continuation via next(), the result also covers the rest of the current scope.
   */
  public String vcc(final Type t) {
    return this.doSwitch(t);
  }
  
  /**
   * Prints a refinement type as prefix + Refin(predicate), e.g. an INT type named x with
   * proposition P gives intRefin(\lambda \integer x; P') with P' the translated proposition.
   */
  public CharSequence vcc(final SimpleType t) {
    StringConcatenation _builder = new StringConcatenation();
    final BaseType base = t.getBase();
    String _vccname = this.vccname(base);
    _builder.append(_vccname, "");
    _builder.append("Refin(");
    final CharSequence predicate = this.vccpred(t);
    _builder.append(predicate, "");
    _builder.append(")");
    return _builder;
  }
  
  /**
   * Builds the lambda predicate of a refinement. INT binds only the value; the other three base
   * types also bind an \integer named after the value with _length appended, the name a length
   * operation in the proposition prints, e.g. INT_ARRAY named a gives \lambda int* a; \integer
   * a_length; P'. A base outside the four yields null.
   */
  public CharSequence vccpred(final SimpleType t) {
    CharSequence _switchResult = null;
    final BaseType base = t.getBase();
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(base, this.tm.INT)) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("\\lambda ");
        String _vcc = this.vcc(base);
        _builder.append(_vcc, "");
        _builder.append(" ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; ");
        SimpleExpression _proposition = t.getProposition();
        String _vcc_1 = this.vcc(_proposition);
        _builder.append(_vcc_1, "");
        _switchResult = _builder;
      }
    }
    if (!_matched) {
      if (Objects.equal(base, this.tm.FLOAT)) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("\\lambda ");
        String _vcc = this.vcc(base);
        _builder.append(_vcc, "");
        _builder.append(" ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; \\integer ");
        String _name_1 = t.getName();
        _builder.append(_name_1, "");
        _builder.append("_length; ");
        SimpleExpression _proposition = t.getProposition();
        String _vcc_1 = this.vcc(_proposition);
        _builder.append(_vcc_1, "");
        _switchResult = _builder;
      }
    }
    if (!_matched) {
      if (Objects.equal(base, this.tm.INT_ARRAY)) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("\\lambda ");
        String _vcc = this.vcc(base);
        _builder.append(_vcc, "");
        _builder.append(" ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; \\integer ");
        String _name_1 = t.getName();
        _builder.append(_name_1, "");
        _builder.append("_length; ");
        SimpleExpression _proposition = t.getProposition();
        String _vcc_1 = this.vcc(_proposition);
        _builder.append(_vcc_1, "");
        _switchResult = _builder;
      }
    }
    if (!_matched) {
      if (Objects.equal(base, this.tm.FLOAT_ARRAY)) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("\\lambda ");
        String _vcc = this.vcc(base);
        _builder.append(_vcc, "");
        _builder.append(" ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; \\integer ");
        String _name_1 = t.getName();
        _builder.append(_name_1, "");
        _builder.append("_length; ");
        SimpleExpression _proposition = t.getProposition();
        String _vcc_1 = this.vcc(_proposition);
        _builder.append(_vcc_1, "");
        _switchResult = _builder;
      }
    }
    return _switchResult;
  }
  
  /**
   * Maps a base type to the prefix of the VCC constructor names built from it with Refin, Val or
   * Bcast, e.g. INT gives int and so intRefin; an unlisted base gives null.
   */
  public String vccname(final BaseType t) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT)) {
        _matched=true;
        _switchResult = "int";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT_ARRAY)) {
        _matched=true;
        _switchResult = "intArray";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.FLOAT)) {
        _matched=true;
        _switchResult = "floatArray";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.FLOAT_ARRAY)) {
        _matched=true;
        _switchResult = "floatArray";
      }
    }
    return _switchResult;
  }
  
  /**
   * Maps a base type to the VCC type written after \lambda: \integer for INT, int* for INT_ARRAY
   * and float* for both float kinds; any other base gives null.
   */
  public String vcc(final BaseType t) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT)) {
        _matched=true;
        _switchResult = "\\integer";
      }
    }
    if (!_matched) {
      if (Objects.equal(t, this.tm.INT_ARRAY)) {
        _matched=true;
        _switchResult = "int*";
      }
    }
    // The FLOAT_ARRAY test is nested in this block, so float* is set when either float kind
    // matched.
    if (!_matched) {
      if (Objects.equal(t, this.tm.FLOAT)) {
        _matched=true;
      }
      if (!_matched) {
        if (Objects.equal(t, this.tm.FLOAT_ARRAY)) {
          _matched=true;
        }
      }
      if (_matched) {
        _switchResult = "float*";
      }
    }
    return _switchResult;
  }
  
  /**
   * Prints a simplified expression as VCC text and never returns null: a null expression, an
   * unknown node kind, or an operator outside the named cases with fewer than two params all yield
   * the text ERROR.
   */
  public String vcc(final SimpleExpression e) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (e instanceof Operation) {
        _matched=true;
        String _switchResult_1 = null;
        String _op = ((Operation)e).getOp();
        // This is a switch on a String, so a null operator throws NullPointerException before any
        // case is tried.
        switch (_op) {
          case "and":
            StringConcatenation _builder = new StringConcatenation();
            SimpleExpression _left = ((Operation)e).getLeft();
            String _wrap = this.wrap(e, _left);
            _builder.append(_wrap, "");
            _builder.append(" && ");
            SimpleExpression _right = ((Operation)e).getRight();
            String _wrap_1 = this.wrap(e, _right);
            _builder.append(_wrap_1, "");
            _switchResult_1 = _builder.toString();
            break;
          case "or":
            StringConcatenation _builder_1 = new StringConcatenation();
            SimpleExpression _left_1 = ((Operation)e).getLeft();
            String _wrap_2 = this.wrap(e, _left_1);
            _builder_1.append(_wrap_2, "");
            _builder_1.append(" || ");
            SimpleExpression _right_1 = ((Operation)e).getRight();
            String _wrap_3 = this.wrap(e, _right_1);
            _builder_1.append(_wrap_3, "");
            _switchResult_1 = _builder_1.toString();
            break;
          case "not":
            StringConcatenation _builder_2 = new StringConcatenation();
            _builder_2.append("!");
            SimpleExpression _param = ((Operation)e).getParam();
            String _wrap_4 = this.wrap(e, _param);
            _builder_2.append(_wrap_4, "");
            _switchResult_1 = _builder_2.toString();
            break;
          case "if":
            StringConcatenation _builder_3 = new StringConcatenation();
            SimpleExpression _condition = ((Operation)e).getCondition();
            String _wrap_5 = this.wrap(e, _condition);
            _builder_3.append(_wrap_5, "");
            _builder_3.append(" ? ");
            SimpleExpression _then = ((Operation)e).getThen();
            String _wrap_6 = this.wrap(e, _then);
            _builder_3.append(_wrap_6, "");
            _builder_3.append(" : ");
            SimpleExpression _otherwise = ((Operation)e).getOtherwise();
            String _wrap_7 = this.wrap(e, _otherwise);
            _builder_3.append(_wrap_7, "");
            _switchResult_1 = _builder_3.toString();
            break;
          // A bounded quantifier is rewritten rather than printed directly: forall i from a to b
          // with proposition P becomes (\forall \integer i; X), where X is the implication built
          // from between(i, a, b) and P, printed through the => case.
          case "forall":
            StringConcatenation _builder_4 = new StringConcatenation();
            _builder_4.append("(\\forall \\integer ");
            String _name = ((Operation)e).getName();
            _builder_4.append(_name, "");
            _builder_4.append("; ");
            String _name_1 = ((Operation)e).getName();
            SimpleExpression _from = ((Operation)e).getFrom();
            SimpleExpression _to = ((Operation)e).getTo();
            Operation _between = this.em.between(_name_1, _from, _to);
            SimpleExpression _proposition = ((Operation)e).getProposition();
            Operation _implies = this.em.implies(_between, _proposition);
            String _vcc = this.vcc(_implies);
            _builder_4.append(_vcc, "");
            _builder_4.append(")");
            _switchResult_1 = _builder_4.toString();
            break;
          case "=>":
            StringConcatenation _builder_5 = new StringConcatenation();
            SimpleExpression _left_2 = ((Operation)e).getLeft();
            String _wrap_8 = this.wrap(e, _left_2);
            _builder_5.append(_wrap_8, "");
            _builder_5.append(" ==> ");
            SimpleExpression _right_2 = ((Operation)e).getRight();
            String _wrap_9 = this.wrap(e, _right_2);
            _builder_5.append(_wrap_9, "");
            _switchResult_1 = _builder_5.toString();
            break;
          // Logical equivalence is printed with the <==> operator.
          case "<=>":
            StringConcatenation _builder_6 = new StringConcatenation();
            SimpleExpression _left_3 = ((Operation)e).getLeft();
            String _wrap_10 = this.wrap(e, _left_3);
            _builder_6.append(_wrap_10, "");
            _builder_6.append(" <==> ");
            SimpleExpression _right_3 = ((Operation)e).getRight();
            String _wrap_11 = this.wrap(e, _right_3);
            _builder_6.append(_wrap_11, "");
            _switchResult_1 = _builder_6.toString();
            break;
          // The same operator serves negation and subtraction: fewer than two params prints a
          // minus before the single param, otherwise left - right; e.g. params [x] give -x and [x,
          // y] give x - y, with each operand placed by Wrapper.
          case "-":
            String _xifexpression = null;
            SimpleExpression[] _params_1 = ((Operation)e).getParams();
            int _length_1 = _params_1.length;
            boolean _lessThan_1 = (_length_1 < 2);
            if (_lessThan_1) {
              StringConcatenation _builder_11 = new StringConcatenation();
              _builder_11.append("-");
              SimpleExpression _param_2 = ((Operation)e).getParam();
              String _wrap_16 = this.wrap(e, _param_2);
              _builder_11.append(_wrap_16, "");
              _xifexpression = _builder_11.toString();
            } else {
              StringConcatenation _builder_12 = new StringConcatenation();
              SimpleExpression _left_6 = ((Operation)e).getLeft();
              String _wrap_17 = this.wrap(e, _left_6);
              _builder_12.append(_wrap_17, "");
              _builder_12.append(" - ");
              SimpleExpression _right_6 = ((Operation)e).getRight();
              String _wrap_18 = this.wrap(e, _right_6);
              _builder_12.append(_wrap_18, "");
              _xifexpression = _builder_12.toString();
            }
            _switchResult_1 = _xifexpression;
            break;
          // Model equality = is printed as ==, since a single = would be assignment in the C-based
          // output.
          case "=":
            StringConcatenation _builder_7 = new StringConcatenation();
            SimpleExpression _left_4 = ((Operation)e).getLeft();
            String _wrap_12 = this.wrap(e, _left_4);
            _builder_7.append(_wrap_12, "");
            _builder_7.append(" == ");
            SimpleExpression _right_4 = ((Operation)e).getRight();
            String _wrap_13 = this.wrap(e, _right_4);
            _builder_7.append(_wrap_13, "");
            _switchResult_1 = _builder_7.toString();
            break;
          // length of v prints v_length, the name under which vccpred, caseVal and caseBroadcast
          // bind a length; the argument skips Wrapper, so the suffix attaches directly to its
          // text.
          case "length":
            StringConcatenation _builder_8 = new StringConcatenation();
            SimpleExpression _param_1 = ((Operation)e).getParam();
            String _vcc_1 = this.vcc(_param_1);
            _builder_8.append(_vcc_1, "");
            _builder_8.append("_length");
            _switchResult_1 = _builder_8.toString();
            break;
          // Any other operator is printed infix with its model spelling, e.g. < or +; with fewer
          // than two params there is no infix form and the text ERROR is emitted.
          default:
            String _switchResult_2 = null;
            SimpleExpression[] _params = ((Operation)e).getParams();
            int _length = _params.length;
            boolean _lessThan = (_length < 2);
            if (_lessThan) {
              StringConcatenation _builder_9 = new StringConcatenation();
              _builder_9.append("ERROR");
              _switchResult_2 = _builder_9.toString();
            } else {
              StringConcatenation _builder_10 = new StringConcatenation();
              SimpleExpression _left_5 = ((Operation)e).getLeft();
              String _wrap_14 = this.wrap(e, _left_5);
              _builder_10.append(_wrap_14, "");
              _builder_10.append(" ");
              String _op_1 = ((Operation)e).getOp();
              _builder_10.append(_op_1, "");
              _builder_10.append(" ");
              SimpleExpression _right_5 = ((Operation)e).getRight();
              String _wrap_15 = this.wrap(e, _right_5);
              _builder_10.append(_wrap_15, "");
              _switchResult_2 = _builder_10.toString();
            }
            _switchResult_1 = _switchResult_2;
            break;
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
      // The array part is cast to VarRef, so an array reference whose left side is any other
      // expression throws ClassCastException; the index is printed without Wrapper.
      if (e instanceof ArrayRef) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        SimpleExpression _left = ((ArrayRef)e).getLeft();
        String _name = ((VarRef) _left).getName();
        _builder.append(_name, "");
        _builder.append("[");
        SimpleExpression _index = ((ArrayRef)e).getIndex();
        String _vcc = this.vcc(_index);
        _builder.append(_vcc, "");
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
      // Booleans print as the VCC constants \true and \false.
      if (e instanceof BooleanLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("\\");
        boolean _isValue = ((BooleanLit)e).isValue();
        String _string = Boolean.valueOf(_isValue).toString();
        _builder.append(_string, "");
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      // Floats use Double.toString, so 2.0 prints 2.0 and 1e10 prints 1.0E10.
      if (e instanceof FloatLit) {
        _matched=true;
        double _value = ((FloatLit)e).getValue();
        _switchResult = Double.valueOf(_value).toString();
      }
    }
    // Null and every other expression kind reach this fallback.
    if (!_matched) {
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("ERROR");
      _switchResult = _builder.toString();
    }
    return _switchResult;
  }
  
  /**
   * Skip adds no term of its own and yields whatever follows it in the scope, or skip() when
   * nothing does.
   */
  @Override
  public String caseSkip(final Skip s) {
    return this.next();
  }
  
  /**
   * Each element case follows the pattern seq(term,\nrest) with rest from next(); e.g. a message
   * whose endpoints translate to 0 and 1, carrying an int x with proposition P, last in its scope,
   * gives seq(message(0, 1, intRefin(\lambda \integer x; P')),\nskip()).
   */
  @Override
  public String caseMessage(final Message m) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("seq(message(");
    Expression _sender = m.getSender();
    final SimpleExpression sender = this.ec.convert(_sender);
    String _vcc = this.vcc(sender);
    _builder.append(_vcc, "");
    _builder.append(", ");
    Expression _receiver = m.getReceiver();
    final SimpleExpression receiver = this.ec.convert(_receiver);
    String _vcc_1 = this.vcc(receiver);
    _builder.append(_vcc_1, "");
    _builder.append(", ");
    Datatype _type = m.getType();
    final SimpleType t = this.tc.convert(_type);
    CharSequence _vcc_2 = this.vcc(t);
    _builder.append(_vcc_2, "");
    _builder.append("),");
    _builder.newLineIfNotEmpty();
    // next() runs after this term's text is built, so the continuation is taken from the queue in
    // order.
    String _next = this.next();
    _builder.append(_next, "");
    _builder.append(")");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * Same pattern with the root rank and payload refinement: seq(scatter(root, type),\nrest).
   */
  @Override
  public String caseScatter(final Scatter s) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("seq(scatter(");
    Expression _root = s.getRoot();
    final SimpleExpression root = this.ec.convert(_root);
    String _vcc = this.vcc(root);
    _builder.append(_vcc, "");
    _builder.append(", ");
    Datatype _type = s.getType();
    final SimpleType t = this.tc.convert(_type);
    CharSequence _vcc_1 = this.vcc(t);
    _builder.append(_vcc_1, "");
    _builder.append("),");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.append(")");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * Mirrors caseScatter with gather as the term name.
   */
  @Override
  public String caseGather(final Gather g) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("seq(gather(");
    Expression _root = g.getRoot();
    final SimpleExpression root = this.ec.convert(_root);
    String _vcc = this.vcc(root);
    _builder.append(_vcc, "");
    _builder.append(", ");
    Datatype _type = g.getType();
    final SimpleType t = this.tc.convert(_type);
    CharSequence _vcc_1 = this.vcc(t);
    _builder.append(_vcc_1, "");
    _builder.append("),");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.append(")");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * The operator name is upper-cased and prefixed with MPI_, e.g. sum becomes MPI_SUM; a null
   * operator throws NullPointerException at toUpperCase.
   */
  @Override
  public String caseReduce(final Reduce r) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("seq(reduce(");
    Expression _root = r.getRoot();
    final SimpleExpression root = this.ec.convert(_root);
    String _vcc = this.vcc(root);
    _builder.append(_vcc, "");
    _builder.append(", MPI_");
    String _op = r.getOp();
    final String op = _op.toUpperCase();
    _builder.append(op, "");
    _builder.append(", ");
    Datatype _type = r.getType();
    final SimpleType t = this.tc.convert(_type);
    CharSequence _vcc_1 = this.vcc(t);
    _builder.append(_vcc_1, "");
    _builder.append("),");
    _builder.newLineIfNotEmpty();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.append(")");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * Like caseReduce but with no root argument: seq(allreduce(MPI_OP, type),\nrest).
   */
  @Override
  public String caseAllReduce(final AllReduce r) {
    String _xblockexpression = null;
    {
      Datatype _type = r.getType();
      final SimpleType t = this.tc.convert(_type);
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("seq(allreduce(MPI_");
      String _op = r.getOp();
      final String op = _op.toUpperCase();
      _builder.append(op, "");
      _builder.append(", ");
      CharSequence _vcc = this.vcc(t);
      _builder.append(_vcc, "");
      _builder.append("),");
      _builder.newLineIfNotEmpty();
      String _next = this.next();
      _builder.append(_next, "");
      _builder.append(")");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  /**
   * Only the payload refinement is passed: seq(allgather(type),\nrest).
   */
  @Override
  public String caseAllGather(final AllGather g) {
    String _xblockexpression = null;
    {
      Datatype _type = g.getType();
      final SimpleType t = this.tc.convert(_type);
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("seq(allgather(");
      CharSequence _vcc = this.vcc(t);
      _builder.append(_vcc, "");
      _builder.append("),");
      _builder.newLineIfNotEmpty();
      String _next = this.next();
      _builder.append(_next, "");
      _builder.append(")");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  /**
   * Emits an error line instead of a term and never calls next(), so elements queued after the
   * loop in this scope produce no text.
   */
  @Override
  public String caseLoop(final Loop l) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("ERROR: Loops not supported");
    _builder.newLine();
    return _builder.toString();
  }
  
  /**
   * Prints seq(choice(P,\n  LEFT\n,// or\n  RIGHT\n),\nrest); each branch gets its own scope, so a
   * branch's sequence ends at skip() and the elements after the choice are translated once, by the
   * final next().
   */
  @Override
  public String caseChoice(final Choice c) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("seq(choice(");
    String _xifexpression = null;
    Expression _prop = c.getProp();
    SimpleExpression prop = null;
    if (_prop!=null) {
      prop=this.ec.convert(_prop);
    }
    // A missing proposition arrives here as null and prints as ERROR, because
    // vcc(SimpleExpression) returns that text for null.
    final String propVcc = this.vcc(prop);
    if (propVcc != null) {
      _xifexpression = propVcc;
    } else {
      _xifexpression = "ERROR: Proposition required";
    }
    _builder.append(_xifexpression, "");
    _builder.append(",");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    final Functions.Function0<String> _function = () -> {
      Type _left = c.getLeft();
      return this.vcc(_left);
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "  ");
    _builder.newLineIfNotEmpty();
    _builder.append(",");
    _builder.append("// or");
    _builder.newLine();
    _builder.append("  ");
    final Functions.Function0<String> _function_1 = () -> {
      Type _right = c.getRight();
      return this.vcc(_right);
    };
    String _scoped_1 = this.scoped(_function_1);
    _builder.append(_scoped_1, "  ");
    _builder.newLineIfNotEmpty();
    _builder.append("),");
    _builder.newLine();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.append(")");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * The first foreach argument is the count to - from printed as text, e.g. from 0 to n gives n -
   * 0; the loop variable binds the lambda whose body is translated in its own scope. The
   * declaration is required: a null vardecl throws NullPointerException.
   */
  @Override
  public String caseForEach(final ForEach f) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("seq(foreach(");
    Expression _to = f.getTo();
    final SimpleExpression to = this.ec.convert(_to);
    String _vcc = this.vcc(to);
    _builder.append(_vcc, "");
    _builder.append(" - ");
    Expression _from = f.getFrom();
    final SimpleExpression from = this.ec.convert(_from);
    String _vcc_1 = this.vcc(from);
    _builder.append(_vcc_1, "");
    _builder.append(", \\lambda \\integer ");
    VariableDeclaration _vardecl = f.getVardecl();
    final String name = _vardecl.getName();
    _builder.append(name, "");
    _builder.append(";");
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    final Functions.Function0<String> _function = () -> {
      Type _body = f.getBody();
      return this.vcc(_body);
    };
    String _scoped = this.scoped(_function);
    _builder.append(_scoped, "  ");
    _builder.newLineIfNotEmpty();
    _builder.append("),");
    _builder.newLine();
    String _next = this.next();
    _builder.append(_next, "");
    _builder.append(")");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * A sequence prints nothing itself: its elements go to the front of the current queue and next()
   * translates the element now at the front, whose own next() pulls the following one, producing
   * the nested seq chain.
   */
  @Override
  public String caseSequence(final Sequence s) {
    String _xblockexpression = null;
    {
      final LinkedList<Type> top = this.sequences.peek();
      EList<Type> _elements = s.getElements();
      top.addAll(0, _elements);
      _xblockexpression = (this.next());
    }
    return _xblockexpression;
  }
  
  /**
   * Binds a value for the rest of the scope: the continuation from next() is written inside the
   * second lambda, so later elements can use the declared name. INT binds \integer name; other
   * bases bind the pointer type plus name_length, e.g. INT_ARRAY a gives \lambda int* a; \integer
   * a_length;. A null declaration throws NullPointerException.
   */
  @Override
  public String caseVal(final Val v) {
    String _xblockexpression = null;
    {
      Datatype _type = v.getType();
      final SimpleType t = this.tc.convert(_type);
      String _xifexpression = null;
      final BaseType base = t.getBase();
      boolean _equals = Objects.equal(base, this.tm.INT);
      if (_equals) {
        StringConcatenation _builder = new StringConcatenation();
        String _vccname = this.vccname(base);
        _builder.append(_vccname, "");
        _builder.append("Val(\\lambda \\integer ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; ");
        SimpleExpression _proposition = t.getProposition();
        String _vcc = this.vcc(_proposition);
        _builder.append(_vcc, "");
        _builder.append(",");
        _builder.newLineIfNotEmpty();
        _builder.append("  ");
        _builder.append("\\lambda \\integer ");
        VariableDeclaration _vardecl = v.getVardecl();
        final String name = _vardecl.getName();
        _builder.append(name, "  ");
        _builder.append(";");
        _builder.newLineIfNotEmpty();
        _builder.append("    ");
        String _next = this.next();
        _builder.append(_next, "    ");
        _builder.append(")");
        _builder.newLineIfNotEmpty();
        _xifexpression = _builder.toString();
      } else {
        StringConcatenation _builder_1 = new StringConcatenation();
        String _vccname_1 = this.vccname(base);
        _builder_1.append(_vccname_1, "");
        _builder_1.append("Val(\\lambda ");
        String _vcc_1 = this.vcc(base);
        _builder_1.append(_vcc_1, "");
        _builder_1.append(" ");
        String _name_1 = t.getName();
        _builder_1.append(_name_1, "");
        _builder_1.append("; \\integer ");
        String _name_2 = t.getName();
        _builder_1.append(_name_2, "");
        _builder_1.append("_length; ");
        SimpleExpression _proposition_1 = t.getProposition();
        String _vcc_2 = this.vcc(_proposition_1);
        _builder_1.append(_vcc_2, "");
        _builder_1.append(",");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("  ");
        _builder_1.append("\\lambda ");
        String _vcc_3 = this.vcc(base);
        _builder_1.append(_vcc_3, "  ");
        _builder_1.append(" ");
        VariableDeclaration _vardecl_1 = v.getVardecl();
        final String name_3 = _vardecl_1.getName();
        _builder_1.append(name_3, "  ");
        _builder_1.append("; \\integer ");
        VariableDeclaration _vardecl_2 = v.getVardecl();
        final String name_4 = _vardecl_2.getName();
        _builder_1.append(name_4, "  ");
        _builder_1.append("_length;");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("    ");
        String _next_1 = this.next();
        _builder_1.append(_next_1, "    ");
        _builder_1.append(")");
        _builder_1.newLineIfNotEmpty();
        _xifexpression = _builder_1.toString();
      }
      _xblockexpression = (_xifexpression);
    }
    return _xblockexpression;
  }
  
  /**
   * Same shape as caseVal with the Bcast suffix, but the declared variable is optional: without
   * one, fvg supplies a fresh binder name so the lambda still binds a name.
   */
  @Override
  public String caseBroadcast(final Broadcast b) {
    String _xblockexpression = null;
    {
      String _xifexpression = null;
      VariableDeclaration _vardecl = b.getVardecl();
      boolean _tripleNotEquals = (_vardecl != null);
      if (_tripleNotEquals) {
        _xifexpression = b.getVardecl().getName();
      } else {
        _xifexpression = this.fvg.fresh();
      }
      final String name = _xifexpression;
      Datatype _type = b.getType();
      final SimpleType t = this.tc.convert(_type);
      String _xifexpression_1 = null;
      final BaseType base = t.getBase();
      boolean _equals = Objects.equal(base, this.tm.INT);
      if (_equals) {
        StringConcatenation _builder = new StringConcatenation();
        String _vccname = this.vccname(base);
        _builder.append(_vccname, "");
        _builder.append("Bcast(\\lambda \\integer ");
        String _name = t.getName();
        _builder.append(_name, "");
        _builder.append("; ");
        SimpleExpression _proposition = t.getProposition();
        String _vcc = this.vcc(_proposition);
        _builder.append(_vcc, "");
        _builder.append(",");
        _builder.newLineIfNotEmpty();
        _builder.append("  ");
        _builder.append("\\lambda \\integer ");
        _builder.append(name, "  ");
        _builder.append(";");
        _builder.newLineIfNotEmpty();
        _builder.append("    ");
        String _next = this.next();
        _builder.append(_next, "    ");
        _builder.append(")");
        _builder.newLineIfNotEmpty();
        _xifexpression_1 = _builder.toString();
      } else {
        StringConcatenation _builder_1 = new StringConcatenation();
        String _vccname_1 = this.vccname(base);
        _builder_1.append(_vccname_1, "");
        _builder_1.append("Bcast(\\lambda ");
        String _vcc_1 = this.vcc(base);
        _builder_1.append(_vcc_1, "");
        _builder_1.append(" ");
        String _name_1 = t.getName();
        _builder_1.append(_name_1, "");
        _builder_1.append("; \\integer ");
        String _name_2 = t.getName();
        _builder_1.append(_name_2, "");
        _builder_1.append("_length; ");
        SimpleExpression _proposition_1 = t.getProposition();
        String _vcc_2 = this.vcc(_proposition_1);
        _builder_1.append(_vcc_2, "");
        _builder_1.append(",");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("  ");
        _builder_1.append("\\lambda ");
        String _vcc_3 = this.vcc(base);
        _builder_1.append(_vcc_3, "  ");
        _builder_1.append(" ");
        _builder_1.append(name, "  ");
        _builder_1.append("; \\integer ");
        _builder_1.append(name, "  ");
        _builder_1.append("_length;");
        _builder_1.newLineIfNotEmpty();
        _builder_1.append("    ");
        String _next_1 = this.next();
        _builder_1.append(_next_1, "    ");
        _builder_1.append(")");
        _builder_1.newLineIfNotEmpty();
        _xifexpression_1 = _builder_1.toString();
      }
      _xblockexpression = (_xifexpression_1);
    }
    return _xblockexpression;
  }
  
  /**
   * Takes and removes the front element of the current scope's queue and translates it, so each
   * element is emitted once. An empty queue ends the chain with skip(); e.g. a scope holding
   * [message, skip] gives seq(message(...),\nskip()), as the Skip then finds the queue empty.
   */
  public String next() {
    String _xblockexpression = null;
    {
      String _xifexpression = null;
      final LinkedList<Type> _peek = this.sequences.peek();
      boolean _isEmpty = _peek.isEmpty();
      if (_isEmpty) {
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("skip()");
        _xifexpression = _builder.toString();
      } else {
        final LinkedList<Type> _peek_1 = this.sequences.peek();
        final Type next = _peek_1.removeFirst();
        _xifexpression = this.vcc(next);
      }
      _xblockexpression = (_xifexpression);
    }
    return _xblockexpression;
  }
}
