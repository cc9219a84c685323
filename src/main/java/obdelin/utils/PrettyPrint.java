/*
 * Turns two kinds of syntax tree into text. One is the EMF protocol model: protocols, collective
 * operations, types and expressions, handled by the case methods that doSwitch selects. The other
 * is the simplified expression and type classes, handled by private printers chosen by instanceof.
 * The print overload matching the argument's static type fixes the path at compile time: EObject
 * goes to doSwitch, SimpleExpression to expPrint, and SimpleType and BaseType to their own
 * printers. Printing recurses through print on every child, so a whole protocol comes out in one
 * pass, and each child of a simplified operation passes through wrap and the shared wrapper field.
 */
package obdelin.utils;

import java.util.Arrays;
import java.util.List;

import obdelin.obdeLin.AllGather;
import obdelin.obdeLin.AllReduce;
import obdelin.obdeLin.Annotation;
import obdelin.obdeLin.ArrayLiteral;
import obdelin.obdeLin.ArrayReference;
import obdelin.obdeLin.ArrayType;
import obdelin.obdeLin.BooleanLiteral;
import obdelin.obdeLin.Broadcast;
import obdelin.obdeLin.Call;
import obdelin.obdeLin.Choice;
import obdelin.obdeLin.Datatype;
import obdelin.obdeLin.DerivedType;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.FloatLiteral;
import obdelin.obdeLin.Forall;
import obdelin.obdeLin.ForEach;
import obdelin.obdeLin.Gather;
import obdelin.obdeLin.If;
import obdelin.obdeLin.IntegerLiteral;
import obdelin.obdeLin.Loop;
import obdelin.obdeLin.Message;
import obdelin.obdeLin.Minus;
import obdelin.obdeLin.Not;
import obdelin.obdeLin.PrimitiveType;
import obdelin.obdeLin.Proposition;
import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.Reduce;
import obdelin.obdeLin.RefinementType;
import obdelin.obdeLin.Scatter;
import obdelin.obdeLin.Sequence;
import obdelin.obdeLin.Skip;
import obdelin.obdeLin.Term;
import obdelin.obdeLin.Type;
import obdelin.obdeLin.Val;
import obdelin.obdeLin.VariableDeclaration;
import obdelin.obdeLin.VariableReference;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.ArrayLit;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.BooleanLit;
import obdelin.simplifications.FloatLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Literal;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.TArray;
import obdelin.simplifications.TFloat;
import obdelin.simplifications.TInt;
import obdelin.simplifications.VarRef;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions.Function1;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

/**
 * Extends the generated switch so that doSwitch routes each model object to the matching case
 * method below; each case builds and returns the object's text, and the only state the class holds
 * is the wrapper field.
 */
@PluginUtil
public class PrettyPrint extends ObdeLinSwitch<String> {
  /**
   * Used only by wrap, so it must be assigned before any simplified Operation is printed; the
   * other printers never touch it.
   */
  @Extension
  public Wrapper _wrapper;
  
  /**
   * Prints the child first through the SimpleExpression overload and then gives the parent, the
   * child and that text to the wrapper, which returns the final text for the child in that
   * parent's context.
   */
  public String wrap(final SimpleExpression parent, final SimpleExpression child) {
    final String printed = this.print(child);
    return this._wrapper.wrap(parent, child, printed);
  }
  
  /**
   * Entry point for model objects: doSwitch picks the case method for the object's runtime class,
   * and a class with no case here falls through to the generated switch's default case.
   */
  public String print(final EObject e) {
    return this.doSwitch(e);
  }
  
  /**
   * Because overloads resolve on the static type, a variable typed as SimpleExpression comes here
   * and never reaches doSwitch, even when the object is also an EObject.
   */
  public String print(final SimpleExpression e) {
    return this.expPrint(e);
  }
  
  /**
   * Picks the branch by the literal's runtime class, checked in order; the _matched flag stops
   * later branches once one has produced the text.
   */
  private String printLiteral(final Literal e) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (e instanceof IntLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        int _value = ((IntLit)e).getValue();
        // The int is appended in decimal, so 42 becomes "42".
        _builder.append(_value);
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      if (e instanceof FloatLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        double _value = ((FloatLit)e).getValue();
        // The double is formatted as Java's Double.toString does, so 2.0 becomes "2.0".
        _builder.append(_value);
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      if (e instanceof BooleanLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        boolean _isValue = ((BooleanLit)e).isValue();
        _builder.append(_isValue);
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      // Array literals are printed as "#[" plus the elements joined by a bare comma, so the values
      // 1 and 2 give "#[1,2]".
      if (e instanceof ArrayLit) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("#[");
        SimpleExpression[] _values = ((ArrayLit)e).getValues();
        final Function1<SimpleExpression, String> _function = new Function1<SimpleExpression, String>() {
          @Override
          public String apply(final SimpleExpression it) {
            // Each element goes back through the SimpleExpression overload, so nested arrays and
            // operations print recursively.
            return PrettyPrint.this.print(it);
          }
        };
        // Turns the element array into a List so map and join can be applied; an empty array gives
        // "#[]".
        final List<String> _map = ListExtensions.<SimpleExpression, String>map(((List<SimpleExpression>)Conversions.doWrapArray(_values)), _function);
        String _join = IterableExtensions.join(_map, ",");
        _builder.append(_join);
        _builder.append("]");
        _switchResult = _builder.toString();
      }
    }
    // Stays null when the literal is none of the four handled classes.
    return _switchResult;
  }
  
  /**
   * A variable reference prints as its bare name.
   */
  private String printVarRef(final VarRef e) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = e.getName();
    _builder.append(_name);
    return _builder.toString();
  }
  
  /**
   * Prints "left[index]", for example "a[i + 1]". Neither part goes through wrap, since the
   * brackets already delimit the index.
   */
  private String printArrayRef(final ArrayRef e) {
    StringConcatenation _builder = new StringConcatenation();
    SimpleExpression _left = e.getLeft();
    String _print = this.print(_left);
    _builder.append(_print);
    _builder.append("[");
    SimpleExpression _index = e.getIndex();
    String _print_1 = this.print(_index);
    _builder.append(_print_1);
    _builder.append("]");
    return _builder.toString();
  }
  
  /**
   * Chooses the layout from the operator string; getOp must not return null, because equals is
   * called on it. The named operators are checked first, and any other operator falls to the
   * generic function or infix form at the end.
   */
  private String printOperation(final Operation e) {
    String _switchResult = null;
    String _op = e.getOp();
    final String _switchValue = _op;
    boolean _matched = false;
    if (!_matched) {
      // A quantifier prints as "forall", the bound name, a colon, the wrapped lower and upper
      // bounds around the range separator, an arrow and the wrapped proposition, all with this
      // operation as the wrapper's parent.
      if (_switchValue.equals("forall")) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("forall ");
        String _name = e.getName();
        _builder.append(_name);
        _builder.append(": ");
        SimpleExpression _from = e.getFrom();
        String _wrap = this.wrap(e, _from);
        _builder.append(_wrap);
        _builder.append(" \"..\" ");
        SimpleExpression _to = e.getTo();
        String _wrap_1 = this.wrap(e, _to);
        _builder.append(_wrap_1);
        _builder.append(" -> ");
        SimpleExpression _proposition = e.getProposition();
        String _wrap_2 = this.wrap(e, _proposition);
        _builder.append(_wrap_2);
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      // "-" is unary or binary depending on the parameter count: with fewer than two parameters it
      // prints "- x", otherwise "a - b", each operand wrapped.
      if (_switchValue.equals("-")) {
        _matched=true;
        String _xifexpression = null;
        SimpleExpression[] _params = e.getParams();
        int _length = _params.length;
        boolean _lessThan = (_length < 2);
        if (_lessThan) {
          StringConcatenation _builder = new StringConcatenation();
          _builder.append("- ");
          SimpleExpression _param = e.getParam();
          String _wrap = this.wrap(e, _param);
          _builder.append(_wrap);
          _xifexpression = _builder.toString();
        } else {
          StringConcatenation _builder_1 = new StringConcatenation();
          SimpleExpression _left = e.getLeft();
          String _wrap_1 = this.wrap(e, _left);
          _builder_1.append(_wrap_1);
          _builder_1.append(" - ");
          SimpleExpression _right = e.getRight();
          String _wrap_2 = this.wrap(e, _right);
          _builder_1.append(_wrap_2);
          _xifexpression = _builder_1.toString();
        }
        _switchResult = _xifexpression;
      }
    }
    if (!_matched) {
      // A conditional prints all three parts wrapped, as "if c then t else e".
      if (_switchValue.equals("if")) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("if ");
        SimpleExpression _condition = e.getCondition();
        String _wrap = this.wrap(e, _condition);
        _builder.append(_wrap);
        _builder.append(" then ");
        SimpleExpression _then = e.getThen();
        String _wrap_1 = this.wrap(e, _then);
        _builder.append(_wrap_1);
        _builder.append(" else ");
        SimpleExpression _otherwise = e.getOtherwise();
        String _wrap_2 = this.wrap(e, _otherwise);
        _builder.append(_wrap_2);
        _switchResult = _builder.toString();
      }
    }
    if (!_matched) {
      // Negation prints "not " followed by the single wrapped parameter.
      if (_switchValue.equals("not")) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        _builder.append("not ");
        SimpleExpression _param = e.getParam();
        String _wrap = this.wrap(e, _param);
        _builder.append(_wrap);
        _switchResult = _builder.toString();
      }
    }
    // Any other operator string lands here.
    if (!_matched) {
      String _xifexpression = null;
      SimpleExpression[] _params = e.getParams();
      int _length = _params.length;
      boolean _lessThan = (_length < 2);
      // With zero or one parameter the operator prints like a function call, for example "abs(x)".
      // The argument goes through print instead of wrap because the parentheses already delimit
      // it.
      if (_lessThan) {
        StringConcatenation _builder = new StringConcatenation();
        String _op_1 = e.getOp();
        _builder.append(_op_1);
        _builder.append("(");
        SimpleExpression _param = e.getParam();
        String _print = this.print(_param);
        _builder.append(_print);
        _builder.append(")");
        _xifexpression = _builder.toString();
      } else {
        StringConcatenation _builder_1 = new StringConcatenation();
        SimpleExpression _left = e.getLeft();
        String _wrap = this.wrap(e, _left);
        _builder_1.append(_wrap);
        _builder_1.append(" ");
        String _op_2 = e.getOp();
        _builder_1.append(_op_2);
        _builder_1.append(" ");
        SimpleExpression _right = e.getRight();
        String _wrap_1 = this.wrap(e, _right);
        _builder_1.append(_wrap_1);
        _xifexpression = _builder_1.toString();
      }
      _switchResult = _xifexpression;
    }
    return _switchResult;
  }
  
  /**
   * A simplified refinement type prints as "{name : base | proposition}", for example "{x :
   * integer | x > 0}".
   */
  public String print(final SimpleType t) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("{");
    String _name = t.getName();
    _builder.append(_name);
    _builder.append(" : ");
    BaseType _base = t.getBase();
    String _print = this.print(_base);
    _builder.append(_print);
    _builder.append(" | ");
    SimpleExpression _proposition = t.getProposition();
    String _print_1 = this.print(_proposition);
    _builder.append(_print_1);
    _builder.append("}");
    return _builder.toString();
  }
  
  /**
   * Maps the base type's runtime class to its keyword; any class other than the three below yields
   * null.
   */
  public String print(final BaseType t) {
    String _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (t instanceof TInt) {
        _matched=true;
        _switchResult = "integer";
      }
    }
    if (!_matched) {
      if (t instanceof TFloat) {
        _matched=true;
        _switchResult = "float";
      }
    }
    if (!_matched) {
      // Array types recurse on their content and add "[]" once per level, so an array of arrays of
      // TInt prints as "integer[][]".
      if (t instanceof TArray) {
        _matched=true;
        StringConcatenation _builder = new StringConcatenation();
        BaseType _content = ((TArray)t).getContent();
        String _print = this.print(_content);
        _builder.append(_print);
        _builder.append("[]");
        _switchResult = _builder.toString();
      }
    }
    return _switchResult;
  }
  
  /**
   * Prints "protocol", the size variable and its type, the protocol name and the body, for example
   * "protocol p:integer Name ...". The variable's name is used directly rather than through print,
   * which would add " :".
   */
  @Override
  public String caseProtocol(final Protocol p) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("protocol ");
    VariableDeclaration _vardecl = p.getVardecl();
    String _name = _vardecl.getName();
    _builder.append(_name);
    _builder.append(":");
    Datatype _size = p.getSize();
    String _print = this.print(_size);
    _builder.append(_print);
    _builder.append(" ");
    String _name_1 = p.getName();
    _builder.append(_name_1);
    _builder.append(" ");
    Type _body = p.getBody();
    String _print_1 = this.print(_body);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * An annotation is its type string and its function name separated by one space.
   */
  @Override
  public String caseAnnotation(final Annotation a) {
    StringConcatenation _builder = new StringConcatenation();
    String _type = a.getType();
    _builder.append(_type);
    _builder.append(" ");
    String _udfunc = a.getUdfunc();
    _builder.append(_udfunc);
    return _builder.toString();
  }
  
  /**
   * Prints the sender, the receiver and the payload type after the keyword, each through the EMF
   * dispatch, for example "message 0 1 integer".
   */
  @Override
  public String caseMessage(final Message m) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("message ");
    Expression _sender = m.getSender();
    String _print = this.print(_sender);
    _builder.append(_print);
    _builder.append(" ");
    Expression _receiver = m.getReceiver();
    String _print_1 = this.print(_receiver);
    _builder.append(_print_1);
    _builder.append(" ");
    Datatype _type = m.getType();
    String _print_2 = this.print(_type);
    _builder.append(_print_2);
    return _builder.toString();
  }
  
  /**
   * Prints the root, then an optional variable declaration, then the payload type.
   */
  @Override
  public String caseBroadcast(final Broadcast b) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("broadcast ");
    Expression _root = b.getRoot();
    String _print = this.print(_root);
    _builder.append(_print);
    _builder.append(" ");
    VariableDeclaration _vardecl = b.getVardecl();
    boolean _notEquals = (_vardecl != null);
    // The declaration renders as "x :", so the result is "broadcast 0 x : integer"; without it the
    // output is "broadcast 0 integer".
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = b.getVardecl();
      String _print_1 = this.print(_vardecl_1);
      _builder.append(_print_1);
      _builder.append(" ");
    }
    Datatype _type = b.getType();
    String _print_2 = this.print(_type);
    _builder.append(_print_2);
    return _builder.toString();
  }
  
  /**
   * Gather and scatter share one shape: keyword, root expression, payload type.
   */
  @Override
  public String caseGather(final Gather g) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("gather ");
    Expression _root = g.getRoot();
    String _print = this.print(_root);
    _builder.append(_print);
    _builder.append(" ");
    Datatype _type = g.getType();
    String _print_1 = this.print(_type);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  @Override
  public String caseScatter(final Scatter s) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("scatter ");
    Expression _root = s.getRoot();
    String _print = this.print(_root);
    _builder.append(_print);
    _builder.append(" ");
    Datatype _type = s.getType();
    String _print_1 = this.print(_type);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * The reduction operator is copied as its stored string between the root and the type, for
   * example "reduce 0 sum integer".
   */
  @Override
  public String caseReduce(final Reduce r) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("reduce ");
    Expression _root = r.getRoot();
    String _print = this.print(_root);
    _builder.append(_print);
    _builder.append(" ");
    String _op = r.getOp();
    _builder.append(_op);
    _builder.append(" ");
    Datatype _type = r.getType();
    String _print_1 = this.print(_type);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * Prints "val", the declaration and the type, for example "val n : integer".
   */
  @Override
  public String caseVal(final Val v) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("val ");
    VariableDeclaration _vardecl = v.getVardecl();
    String _print = this.print(_vardecl);
    _builder.append(_print);
    _builder.append(" ");
    Datatype _type = v.getType();
    String _print_1 = this.print(_type);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * Has no root: it prints the operator, then the optional declaration with a trailing space, then
   * the type.
   */
  @Override
  public String caseAllReduce(final AllReduce ar) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("allreduce ");
    String _op = ar.getOp();
    _builder.append(_op);
    _builder.append(" ");
    VariableDeclaration _vardecl = ar.getVardecl();
    boolean _notEquals = (_vardecl != null);
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = ar.getVardecl();
      String _print = this.print(_vardecl_1);
      _builder.append(_print);
      _builder.append(" ");
    }
    Datatype _type = ar.getType();
    String _print_1 = this.print(_type);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * Same layout as caseAllReduce without an operator: the keyword, the optional declaration, then
   * the type.
   */
  @Override
  public String caseAllGather(final AllGather ag) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("allgather ");
    VariableDeclaration _vardecl = ag.getVardecl();
    boolean _notEquals = (_vardecl != null);
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = ag.getVardecl();
      String _print = this.print(_vardecl_1);
      _builder.append(_print);
      _builder.append(" ");
    }
    Datatype _type = ag.getType();
    String _print_1 = this.print(_type);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * Prints the header "foreach i : 0 .. n" on one line and the body on the next, indented by two
   * spaces.
   */
  @Override
  public String caseForEach(final ForEach fe) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("foreach ");
    VariableDeclaration _vardecl = fe.getVardecl();
    String _print = this.print(_vardecl);
    _builder.append(_print);
    _builder.append(" ");
    Expression _from = fe.getFrom();
    String _print_1 = this.print(_from);
    _builder.append(_print_1);
    _builder.append(" .. ");
    Expression _to = fe.getTo();
    String _print_2 = this.print(_to);
    _builder.append(_print_2);
    _builder.append(" ");
    // Breaks the line only if the header line has content, which it always does here.
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    Type _body = fe.getBody();
    String _print_3 = this.print(_body);
    // Passing the indentation to append prefixes every later line of a multi-line body with two
    // spaces too, so nested loops keep their relative indentation.
    _builder.append(_print_3, "  ");
    return _builder.toString();
  }
  
  /**
   * Prints "loop" alone on its first line and the indented body below it.
   */
  @Override
  public String caseLoop(final Loop l) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("loop ");
    // An unconditional line break, unlike the other layouts, since the header has nothing after
    // the keyword.
    _builder.newLine();
    _builder.append("  ");
    Type _body = l.getBody();
    String _print = this.print(_body);
    _builder.append(_print, "  ");
    // Ends with a newline so that a following sequence element starts on a fresh line.
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  /**
   * Lays out "choice" with its optional proposition on the first line, the indented left branch, a
   * line holding "or", then the indented right branch.
   */
  @Override
  public String caseChoice(final Choice c) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("choice ");
    Expression _prop = c.getProp();
    boolean _notEquals = (_prop != null);
    // The proposition is optional; without it the header is just "choice ".
    if (_notEquals) {
      Expression _prop_1 = c.getProp();
      String _print = this.print(_prop_1);
      _builder.append(_print);
    }
    _builder.newLineIfNotEmpty();
    _builder.append("  ");
    Type _left = c.getLeft();
    String _print_1 = this.print(_left);
    _builder.append(_print_1, "  ");
    _builder.newLineIfNotEmpty();
    _builder.append("or ");
    _builder.newLine();
    _builder.append("  ");
    Type _right = c.getRight();
    String _print_2 = this.print(_right);
    _builder.append(_print_2, "  ");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  @Override
  public String caseSkip(final Skip s) {
    return "skip";
  }
  
  /**
   * Joins the elements one per line.
   */
  @Override
  public String caseSequence(final Sequence s) {
    String _xblockexpression = null;
    {
      String _xifexpression = null;
      EList<Type> _elements = s.getElements();
      int _size = _elements.size();
      boolean _equals = (_size == 0);
      // An empty sequence prints as "skip", the same text caseSkip produces.
      if (_equals) {
        _xifexpression = "skip";
      } else {
        StringConcatenation _builder = new StringConcatenation();
        {
          EList<Type> _elements_1 = s.getElements();
          for(final Type t : _elements_1) {
            String _print = this.print(t);
            _builder.append(_print);
            // newLineIfNotEmpty adds a break only when the current line has content, so elements
            // that already end in a newline, such as loops and choices, do not leave blank lines.
            _builder.newLineIfNotEmpty();
          }
        }
        _xifexpression = _builder.toString();
      }
      _xblockexpression = _xifexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Yields the name followed by " :" with nothing after it; the callers add the space before the
   * type, giving "x : integer".
   */
  @Override
  public String caseVariableDeclaration(final VariableDeclaration vd) {
    StringConcatenation _builder = new StringConcatenation();
    String _name = vd.getName();
    _builder.append(_name);
    _builder.append(" :");
    return _builder.toString();
  }
  
  /**
   * Prints the content type followed by the optional length in brackets, for example "integer[n]".
   */
  @Override
  public String caseArrayType(final ArrayType t) {
    StringConcatenation _builder = new StringConcatenation();
    Datatype _content = t.getContent();
    String _print = this.print(_content);
    _builder.append(_print);
    _builder.append("[");
    Expression _length = t.getLength();
    String _xifexpression = null;
    boolean _notEquals = (_length != null);
    if (_notEquals) {
      _xifexpression = this.print(_length);
    }
    // StringConcatenation ignores null, so a missing length gives "integer[]".
    _builder.append(_xifexpression);
    _builder.append("]");
    return _builder.toString();
  }
  
  /**
   * Primitive and derived types both print their stored type string unchanged.
   */
  @Override
  public String casePrimitiveType(final PrimitiveType t) {
    StringConcatenation _builder = new StringConcatenation();
    String _type = t.getType();
    _builder.append(_type);
    return _builder.toString();
  }
  
  @Override
  public String caseDerivedType(final DerivedType t) {
    StringConcatenation _builder = new StringConcatenation();
    String _type = t.getType();
    _builder.append(_type);
    return _builder.toString();
  }
  
  /**
   * Prints "{", the declaration, a space, the optional type, then " | " and the proposition, for
   * example "{x : integer | x > 0}".
   */
  @Override
  public String caseRefinementType(final RefinementType t) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("{");
    VariableDeclaration _vardecl = t.getVardecl();
    String _print = this.print(_vardecl);
    _builder.append(_print);
    _builder.append(" ");
    Datatype _type = t.getType();
    String _xifexpression = null;
    boolean _notEquals = (_type != null);
    if (_notEquals) {
      _xifexpression = this.print(_type);
    }
    // When the type is absent nothing is appended, leaving two spaces between the colon and the
    // bar.
    _builder.append(_xifexpression);
    _builder.append(" | ");
    Expression _proposition = t.getProposition();
    String _print_1 = this.print(_proposition);
    _builder.append(_print_1);
    _builder.append("}");
    return _builder.toString();
  }
  
  /**
   * Prints the quantifier in the grammar's own syntax, for example "forall j: 0 .. n - 1 -> a[j] >= 0".
   */
  @Override
  public String caseForall(final Forall f) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("forall ");
    _builder.append(f.getName());
    _builder.append(": ");
    _builder.append(this.print(f.getFrom()));
    _builder.append(" .. ");
    _builder.append(this.print(f.getTo()));
    _builder.append(" -> ");
    _builder.append(this.print(f.getProp()));
    return _builder.toString();
  }
  
  @Override
  public String caseIf(final If i) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("if ");
    Expression _condition = i.getCondition();
    String _print = this.print(_condition);
    _builder.append(_print);
    _builder.append(" then ");
    Expression _then = i.getThen();
    String _print_1 = this.print(_then);
    _builder.append(_print_1);
    _builder.append(" else ");
    Expression _otherwise = i.getOtherwise();
    String _print_2 = this.print(_otherwise);
    _builder.append(_print_2);
    return _builder.toString();
  }
  
  /**
   * Binary model expressions print as "left op right" through the EMF dispatch; unlike the
   * simplified Operation path the wrapper is never consulted, so nothing is added around nested
   * operands.
   */
  @Override
  public String caseProposition(final Proposition p) {
    StringConcatenation _builder = new StringConcatenation();
    Expression _left = p.getLeft();
    String _print = this.print(_left);
    _builder.append(_print);
    _builder.append(" ");
    String _op = p.getOp();
    _builder.append(_op);
    _builder.append(" ");
    Expression _right = p.getRight();
    String _print_1 = this.print(_right);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * Same layout as caseProposition: the left operand, the operator string and the right operand,
   * separated by single spaces.
   */
  @Override
  public String caseTerm(final Term t) {
    StringConcatenation _builder = new StringConcatenation();
    Expression _left = t.getLeft();
    String _print = this.print(_left);
    _builder.append(_print);
    _builder.append(" ");
    String _op = t.getOp();
    _builder.append(_op);
    _builder.append(" ");
    Expression _right = t.getRight();
    String _print_1 = this.print(_right);
    _builder.append(_print_1);
    return _builder.toString();
  }
  
  /**
   * Prefixes the term with "-" and no space, so x gives "-x", whereas the simplified path prints
   * "- x".
   */
  @Override
  public String caseMinus(final Minus m) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("-");
    Expression _term = m.getTerm();
    String _print = this.print(_term);
    _builder.append(_print);
    return _builder.toString();
  }
  
  /**
   * Prefixes the operand with "not ", as the simplified path prints a negation.
   */
  @Override
  public String caseNot(final Not n) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("not ");
    Expression _prop = n.getProp();
    String _print = this.print(_prop);
    _builder.append(_print);
    return _builder.toString();
  }
  
  /**
   * Prints "left[index]" with both parts going through the EMF dispatch.
   */
  @Override
  public String caseArrayReference(final ArrayReference r) {
    StringConcatenation _builder = new StringConcatenation();
    Expression _left = r.getLeft();
    String _print = this.print(_left);
    _builder.append(_print);
    _builder.append("[");
    Expression _index = r.getIndex();
    String _print_1 = this.print(_index);
    _builder.append(_print_1);
    _builder.append("]");
    return _builder.toString();
  }
  
  @Override
  public String caseBooleanLiteral(final BooleanLiteral b) {
    // The value is a boxed Boolean and must be non-null; it prints as "true" or "false".
    Boolean _value = b.getValue();
    return _value.toString();
  }
  
  @Override
  public String caseIntegerLiteral(final IntegerLiteral i) {
    // Boxes the int only to call toString, so 7 gives "7".
    int _value = i.getValue();
    return Integer.valueOf(_value).toString();
  }
  
  @Override
  public String caseFloatLiteral(final FloatLiteral f) {
    // Double.toString formatting applies, so 1.0E10 keeps exponent notation.
    Double _value = f.getValue();
    return _value.toString();
  }
  
  /**
   * Model array literals print as "#{" plus elements joined by a comma and a space, for example
   * "#{1, 2}"; an empty list gives "#{}".
   */
  @Override
  public String caseArrayLiteral(final ArrayLiteral a) {
    StringConcatenation _builder = new StringConcatenation();
    _builder.append("#{");
    EList<Expression> _parameters = a.getParameters();
    final Function1<Expression, CharSequence> _function = new Function1<Expression, CharSequence>() {
      @Override
      public CharSequence apply(final Expression it) {
        return PrettyPrint.this.print(it);
      }
    };
    String _join = IterableExtensions.<Expression>join(_parameters, ", ", _function);
    _builder.append(_join);
    _builder.append("}");
    return _builder.toString();
  }
  
  /**
   * A call prints as the function name followed by its comma-separated arguments in parentheses,
   * for example "f(x, 1)", or "f()" with no arguments.
   */
  @Override
  public String caseCall(final Call c) {
    StringConcatenation _builder = new StringConcatenation();
    String _fname = c.getFname();
    _builder.append(_fname);
    _builder.append("(");
    EList<Expression> _parameters = c.getParameters();
    final Function1<Expression, CharSequence> _function = new Function1<Expression, CharSequence>() {
      @Override
      public CharSequence apply(final Expression it) {
        return PrettyPrint.this.print(it);
      }
    };
    String _join = IterableExtensions.<Expression>join(_parameters, ", ", _function);
    _builder.append(_join);
    _builder.append(")");
    return _builder.toString();
  }
  
  @Override
  public String caseVariableReference(final VariableReference r) {
    // A variable reference prints as its name.
    return r.getName();
  }
  
  /**
   * Routes a simplified expression to its printer by runtime class, checked in the order below.
   */
  private String expPrint(final SimpleExpression e) {
    if (e instanceof ArrayRef) {
      return printArrayRef((ArrayRef)e);
    } else if (e instanceof Literal) {
      return printLiteral((Literal)e);
    } else if (e instanceof Operation) {
      return printOperation((Operation)e);
    } else if (e instanceof VarRef) {
      return printVarRef((VarRef)e);
    } else {
      // Covers any other subclass and also null, since instanceof is false for null; a null
      // argument gives the message "Unhandled parameter types: [null]".
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(e).toString());
    }
  }
}
