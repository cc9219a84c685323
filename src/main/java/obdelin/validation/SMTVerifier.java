/*
 * Translates the simplified expression language into Z3 terms and asks the solver whether the
 * refinement propositions of the symbols in scope are satisfiable, or whether they entail a given
 * expression. The two public checks, isConsistent and isTrue, both go through smtVerify. For each
 * check, smtVerify builds a fresh Context, Solver and length-function map, then translates every
 * symbol's proposition and the goal through smtfy. smtfy on a type maps int, float and array types
 * to Int, Real and Array sorts. smtfy on an expression dispatches by runtime class to the
 * _expSmtfy overloads, which recurse on subterms. The ctx, solver and lengths fields are only set
 * inside smtVerify, so smtfy and smtLength depend on a check being in progress.
 */
package obdelin.validation;

import com.microsoft.z3.ArithExpr;
import com.microsoft.z3.ArrayExpr;
import com.microsoft.z3.ArraySort;
import com.microsoft.z3.BoolExpr;
import com.microsoft.z3.Context;
import com.microsoft.z3.Expr;
import com.microsoft.z3.FuncDecl;
import com.microsoft.z3.IntExpr;
import com.microsoft.z3.IntSort;
import com.microsoft.z3.Quantifier;
import com.microsoft.z3.RealSort;
import com.microsoft.z3.Solver;
import com.microsoft.z3.Sort;
import com.microsoft.z3.Status;
import com.microsoft.z3.Z3Exception;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.ArrayLiteral;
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
import obdelin.utils.FreshVariableGenerator;
import obdelin.utils.PluginUtil;
import obdelin.utils.PrettyPrint;
import obdelin.utils.SymbolTable;
import obdelin.utils.TypeGetter;
import obdelin.utils.VariableReplacer;

import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;
import org.eclipse.xtext.xbase.lib.ObjectExtensions;
import org.eclipse.xtext.xbase.lib.Procedures;

@PluginUtil
public class SMTVerifier {
  /**
   * Builds the reference, inclusive-range and implication expressions that a forall is rewritten
   * into before translation.
   */
  @Extension
  public ExpressionMaker exp;

  @Extension
  public FreshVariableGenerator fvg;
  
  /**
   * Restates each symbol's proposition in terms of the symbol's own variable name before it is
   * asserted.
   */
  @Extension
  public VariableReplacer vr;
  
  /**
   * Supplies the variables in scope and their types; forall translation pushes and pops a scope on
   * it.
   */
  @Extension
  public SymbolTable st;
  
  @Extension
  public PrettyPrint pp;
  
  /**
   * Provides the int and float array types that key the pre-seeded length functions, and the range
   * type given to forall-bound variables.
   */
  @Extension
  public TypeMaker tm;
  
  /**
   * Gives the type of an array literal when its length function has to be chosen.
   */
  @Extension
  public TypeGetter tg;

  /**
   * Configuration passed to every new Context; it sets only the Z3 parameter "proof" to "true".
   */
  private Map<String, String> cfg;
  
  /**
   * One uninterpreted Int-valued length function per array type, keyed by that type; it is rebuilt
   * at the start of every check.
   */
  private HashMap<TArray, FuncDecl> lengths;
  /**
   * Holds the assertions of the current check; replaced by a new solver on each smtVerify call.
   */
  private Solver solver;
  /**
   * The Z3 context that owns every sort, term and declaration made while translating; created and
   * disposed within smtVerify.
   */
  private Context ctx;

  /**
   * Only the configuration is set up here; the context, solver and length map stay null until the
   * first smtVerify call.
   */
  public SMTVerifier() {
    super();
    HashMap<String, String> _hashMap = new HashMap<String, String>();
    final Procedures.Procedure1<HashMap<String, String>> _function = new Procedures.Procedure1<HashMap<String, String>>() {
      @Override
      public void apply(final HashMap<String, String> it) {
        it.put("proof", "true");
      }
    };
    // The double-arrow operator applies the procedure to the new map and returns that same map, so
    // cfg holds the single proof entry.
    HashMap<String, String> _doubleArrow = ObjectExtensions.<HashMap<String, String>>operator_doubleArrow(_hashMap, _function);
    this.cfg = _doubleArrow;
  }
  
  /**
   * Returns the length function for an array type, declaring a new one when the type has no entry
   * yet. A new function is named "length" plus the current map size. With the two pre-seeded
   * entries (length0, length1), the first new array type becomes length2 and the next one length3,
   * so names never collide within a check. The domain of the function is that type's sort from
   * smtfy, and its range is Int.
   */
  public FuncDecl smtLength(final TArray t) {
    try {
      FuncDecl _elvis = null;
      FuncDecl _get = this.lengths.get(t);
      if (_get != null) {
        _elvis = _get;
      } else {
        _elvis = this.ctx.mkFuncDecl(("length" + Integer.valueOf(this.lengths.size())), this.smtfy(t), this.ctx.mkIntSort());
      }
      final FuncDecl fd = _elvis;
      // Storing the found function again is harmless, and it records a newly declared one so later
      // uses of the same type share it.
      this.lengths.put(t, fd);
      return fd;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * True when the propositions of all symbols in scope can hold together; a Z3 error or an UNKNOWN
   * status yields false.
   */
  public boolean isConsistent() {
    return this.smtVerify(null);
  }
  
  /**
   * True only when the solver proves that the symbols' propositions imply e; an UNKNOWN status or
   * a Z3 error yields false.
   */
  public boolean isTrue(final SimpleExpression e) {
    return this.smtVerify(e);
  }
  
  /**
   * Asserts the propositions of all symbols in scope. With an expression, checks that its
   * negation is unsatisfiable; without one, checks that the assertions are satisfiable.
   */
  private boolean smtVerify(final SimpleExpression e) {
    boolean _xblockexpression = false;
    {
      boolean _xtrycatchfinallyexpression = false;
      try {
        // A new context per check keeps assertions and declarations from earlier checks from
        // affecting this one.
        Context _context = new Context(this.cfg);
        this.ctx = _context;
        Solver _mkSolver = this.ctx.mkSolver();
        this.solver = _mkSolver;
        HashMap<TArray, FuncDecl> _hashMap = new HashMap<TArray, FuncDecl>();
        this.lengths = _hashMap;
        // Pre-declares length functions for plain int and float arrays, so smtLength only invents
        // functions for other array types, for example arrays of arrays.
        this.lengths.put(this.tm.INT_ARRAY, this.ctx.mkFuncDecl("length0", this.ctx.mkArraySort(this.ctx.mkIntSort(), this.ctx.mkIntSort()), this.ctx.mkIntSort()));
        this.lengths.put(this.tm.FLOAT_ARRAY, this.ctx.mkFuncDecl("length1", this.ctx.mkArraySort(this.ctx.mkIntSort(), this.ctx.mkRealSort()), this.ctx.mkIntSort()));
        // Every variable in the symbol table contributes its type's proposition as an assertion,
        // so the check reasons under all constraints in scope.
        HashSet<String> _domain = this.st.getDomain();
        for (final String v : _domain) {
          {
            SimpleType _get = this.st.get(v);
            SimpleExpression _proposition = _get.getProposition();
            String _name = _get.getName();
            // The type's proposition is written over the type's own name; replacing it with the
            // variable v makes the assertion constrain the variable's constant.
            SimpleExpression p = this.vr.replace(_proposition, _name, v);
            Expr _smtfy = this.smtfy(p);
            // The proposition has to translate to a Boolean term for this cast to succeed.
            this.solver.add(((BoolExpr) _smtfy));
          }
        }
        boolean _xifexpression = false;
        // To prove e, the code asserts its negation: UNSATISFIABLE means no model of the
        // propositions violates e. For example, with n > 0 asserted, the goal n >= 1 over integers
        // gives UNSATISFIABLE, so the result is true.
        if ((e != null)) {
          Expr _smtfy = this.smtfy(e);
          BoolExpr _mkNot = this.ctx.mkNot(((BoolExpr) _smtfy));
          this.solver.add(_mkNot);
          Status _check = this.solver.check();
          boolean _equals = _check.equals(Status.UNSATISFIABLE);
          _xifexpression = _equals;
        } else {
          // Without a goal, the assertions are simply checked for a model; both UNSATISFIABLE and
          // UNKNOWN give false.
          Status _check_1 = this.solver.check();
          boolean _equals_1 = _check_1.equals(Status.SATISFIABLE);
          _xifexpression = _equals_1;
        }
        _xtrycatchfinallyexpression = _xifexpression;
      } catch (final Throwable _t) {
        // A Z3 error is reported as a failed check (false). Any other throwable is rethrown
        // unchecked through sneakyThrow.
        if (_t instanceof Z3Exception) {
          _xtrycatchfinallyexpression = false;
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      } finally {
        // Releases the native context once the status has been read, or the check has failed; the
        // result does not depend on any Z3 objects after this point.
        this.ctx.close();
      }
      _xblockexpression = _xtrycatchfinallyexpression;
    }
    return _xblockexpression;
  }
  
  /**
   * Maps a base type to its sort. Arrays are indexed by Int and recurse on their content, so an
   * array of float arrays becomes Array(Int, Array(Int, Real)). Any other base type yields null.
   */
  public Sort smtfy(final BaseType t) {
    try {
      Sort _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (t instanceof TInt) {
          _matched=true;
          _switchResult = this.ctx.mkIntSort();
        }
      }
      if (!_matched) {
        if (t instanceof TFloat) {
          _matched=true;
          _switchResult = this.ctx.mkRealSort();
        }
      }
      if (!_matched) {
        if (t instanceof TArray) {
          _matched=true;
          _switchResult = this.ctx.mkArraySort(this.ctx.mkIntSort(), this.smtfy(((TArray)t).getContent()));
        }
      }
      return _switchResult;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Entry point used throughout the translation; it recurses through the dispatcher for each
   * subexpression.
   */
  public Expr smtfy(final SimpleExpression e) {
    return this.expSmtfy(e);
  }
  
  /**
   * Translates a literal to a Z3 value. A float is passed to mkReal as the decimal text of its
   * Double, for example 2.5 becomes "2.5". A literal of any other kind yields null.
   */
  private Expr _expSmtfy(final Literal e) {
    try {
      Expr _switchResult = null;
      boolean _matched = false;
      if (!_matched) {
        if (e instanceof IntLit) {
          _matched=true;
          _switchResult = this.ctx.mkInt(((IntLit)e).getValue());
        }
      }
      if (!_matched) {
        if (e instanceof FloatLit) {
          _matched=true;
          _switchResult = this.ctx.mkReal(Double.valueOf(((FloatLit)e).getValue()).toString());
        }
      }
      if (!_matched) {
        if (e instanceof BooleanLit) {
          _matched=true;
          _switchResult = this.ctx.mkBool(((BooleanLit)e).isValue());
        }
      }
      return _switchResult;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Turns a variable into a constant of the same name, whose sort comes from the variable's base
   * type in the symbol table. A Z3 constant with the same name and sort is the same term, so every
   * reference to a variable, including those in asserted propositions, denotes one value.
   */
  private Expr _expSmtfy(final VarRef e) {
    try {
      String _name = e.getName();
      SimpleType _get = this.st.get(_name);
      BaseType _base = _get.getBase();
      Sort _smtfy = this.smtfy(_base);
      return this.ctx.mkConst(_name, _smtfy);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * An indexed read becomes a select; the left side must translate to an array term for the cast
   * to succeed.
   */
  private Expr _expSmtfy(final ArrayRef e) {
    try {
      SimpleExpression _left = e.getLeft();
      Expr _smtfy = this.smtfy(_left);
      SimpleExpression _index = e.getIndex();
      Expr _smtfy_1 = this.smtfy(_index);
      return this.ctx.mkSelect(((ArrayExpr) _smtfy), _smtfy_1);
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Chooses the Z3 construction by the operator string. Arithmetic comparisons and +, -, * need
   * arithmetic operands, while connectives need Boolean ones. An operator not listed here yields
   * null.
   */
  private Expr _expSmtfy(final Operation e) {
    try {
      Expr _switchResult = null;
      String _op = e.getOp();
      boolean _matched = false;
      if (!_matched) {
        if (_op.equals("=")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkEq(_smtfy, _smtfy_1);
        }
      }
      if (!_matched) {
        if (_op.equals("<")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkLt(((ArithExpr) _smtfy), ((ArithExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals(">")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkGt(((ArithExpr) _smtfy), ((ArithExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("<=")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkLe(((ArithExpr) _smtfy), ((ArithExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals(">=")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkGe(((ArithExpr) _smtfy), ((ArithExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("if")) {
          _matched=true;
          SimpleExpression _condition = e.getCondition();
          Expr _smtfy = this.smtfy(_condition);
          SimpleExpression _then = e.getThen();
          Expr _smtfy_1 = this.smtfy(_then);
          SimpleExpression _otherwise = e.getOtherwise();
          Expr _smtfy_2 = this.smtfy(_otherwise);
          _switchResult = this.ctx.mkITE(((BoolExpr) _smtfy), _smtfy_1, _smtfy_2);
        }
      }
      if (!_matched) {
        if (_op.equals("+")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkAdd(((ArithExpr) _smtfy), ((ArithExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("-")) {
          _matched=true;
          ArithExpr _xifexpression = null;
          SimpleExpression[] _params = e.getParams();
          int _size = _params.length;
          boolean _lessThan = (_size < 2);
          // A single parameter means unary negation
          if (_lessThan) {
            SimpleExpression _param = e.getParam();
            Expr _smtfy = this.smtfy(_param);
            _xifexpression = this.ctx.mkUnaryMinus(((ArithExpr) _smtfy));
          } else {
            // With two or more parameters, binary subtraction uses only the left and right
            // operands.
            SimpleExpression _left = e.getLeft();
            Expr _smtfy_1 = this.smtfy(_left);
            SimpleExpression _right = e.getRight();
            Expr _smtfy_2 = this.smtfy(_right);
            _xifexpression = this.ctx.mkSub(((ArithExpr) _smtfy_1), ((ArithExpr) _smtfy_2));
          }
          _switchResult = _xifexpression;
        }
      }
      if (!_matched) {
        if (_op.equals("*")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkMul(((ArithExpr) _smtfy), ((ArithExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("/")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          // Both operands are cast to IntExpr, so this is integer division and a real operand
          // fails the cast.
          _switchResult = this.ctx.mkDiv(((IntExpr) _smtfy), ((IntExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("%")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkMod(((IntExpr) _smtfy), ((IntExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("<=>")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          // For Boolean operands, equality is exactly "if and only if", so <=> shares the encoding
          // of =.
          _switchResult = this.ctx.mkEq(_smtfy, _smtfy_1);
        }
      }
      if (!_matched) {
        if (_op.equals("!=")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          BoolExpr _mkEq = this.ctx.mkEq(_smtfy, _smtfy_1);
          // Inequality is encoded as the negation of equality, which works for any sort.
          _switchResult = this.ctx.mkNot(_mkEq);
        }
      }
      if (!_matched) {
        if (_op.equals("=>")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkImplies(((BoolExpr) _smtfy), ((BoolExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("and")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkAnd(((BoolExpr) _smtfy), ((BoolExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("or")) {
          _matched=true;
          SimpleExpression _left = e.getLeft();
          Expr _smtfy = this.smtfy(_left);
          SimpleExpression _right = e.getRight();
          Expr _smtfy_1 = this.smtfy(_right);
          _switchResult = this.ctx.mkOr(((BoolExpr) _smtfy), ((BoolExpr) _smtfy_1));
        }
      }
      if (!_matched) {
        if (_op.equals("not")) {
          _matched=true;
          SimpleExpression _param = e.getParam();
          Expr _smtfy = this.smtfy(_param);
          _switchResult = this.ctx.mkNot(((BoolExpr) _smtfy));
        }
      }
      if (!_matched) {
        if (_op.equals("length")) {
          _matched=true;
          Expr _xblockexpression = null;
          {
            // The argument's array type picks the length function, which is applied to the array
            // term. For example, length(a) with a an int array applies length0. Lengths are
            // uninterpreted, so only the asserted propositions constrain them.
            SimpleExpression _param = e.getParam();
            BaseType _base = this.getBase(_param);
            FuncDecl fd = this.smtLength(((TArray) _base));
            SimpleExpression _param_1 = e.getParam();
            Expr _smtfy = this.smtfy(_param_1);
            _xblockexpression = this.ctx.mkApp(fd, _smtfy);
          }
          _switchResult = _xblockexpression;
        }
      }
      if (!_matched) {
        if (_op.equals("forall")) {
          _matched=true;
          Expr _xblockexpression = null;
          {
            // forall x in [from, to]: encoded as forall x. (from <= x <= to) => proposition
            Quantifier q = null;
            String _name = e.getName();
            IntExpr _mkIntConst = this.ctx.mkIntConst(_name);
            Expr[] vars = { _mkIntConst };
            String _name_1 = e.getName();
            VarRef _ref = this.exp.ref(_name_1);
            SimpleExpression _from = e.getFrom();
            SimpleExpression _to = e.getTo();
            Operation _betweenInc = this.exp.betweenInc(_ref, _from, _to);
            SimpleExpression _proposition = e.getProposition();
            Operation bc = this.exp.implies(_betweenInc, _proposition);
            // The bound name is registered with the range type in a new scope, so translating the
            // body resolves references to it. The scope is popped afterwards, leaving outer
            // bindings as they were.
            this.st.beginScope();
            String _name_2 = e.getName();
            SimpleExpression _from_1 = e.getFrom();
            SimpleExpression _to_1 = e.getTo();
            SimpleType _rangeInc = this.tm.rangeInc(_from_1, _to_1);
            this.st.put(_name_2, _rangeInc);
            try {
              Expr _smtfy = this.smtfy(bc);
              // Z3 abstracts the Int constant of the bound name into the quantified variable, with
              // weight 0 and no patterns, identifiers or skolem ids. The constant must match the one
              // produced for the name's references in the body.
              q = this.ctx.mkForall(vars, _smtfy, 0, null, null, null, null);
            } finally {
              this.st.endScope();
            }
            _xblockexpression = q;
          }
          _switchResult = _xblockexpression;
        }
      }
      return _switchResult;
    } catch (Throwable _e) {
      throw Exceptions.sneakyThrow(_e);
    }
  }
  
  /**
   * Finds the array type of an expression for choosing a length function. A variable's type comes
   * from the symbol table, an indexed read takes the element type of the array it reads from, and
   * an array literal is typed by the type getter. Anything else prints "Error!" and yields null.
   */
  private BaseType getBase(final SimpleExpression e) {
    BaseType _switchResult = null;
    boolean _matched = false;
    if (!_matched) {
      if (e instanceof VarRef) {
        _matched=true;
        String _name = ((VarRef)e).getName();
        SimpleType _get = this.st.get(_name);
        _switchResult = _get.getBase();
      }
    }
    if (!_matched) {
      if (e instanceof ArrayRef) {
        _matched=true;
        SimpleExpression _left = ((ArrayRef)e).getLeft();
        _switchResult = ((TArray) this.getBase(_left)).getContent();
      }
    }
    if (!_matched) {
      if (e instanceof ArrayLiteral) {
        _matched=true;
        SimpleType _type = this.tg.getType(e);
        _switchResult = _type.getBase();
      }
    }
    if (!_matched) {
      BaseType _xblockexpression = null;
      {
        InputOutput.<String>println("Error!");
        _xblockexpression = null;
      }
      _switchResult = _xblockexpression;
    }
    return _switchResult;
  }
  
  /**
   * Dispatches on the runtime class: indexed reads, literals, operations and variables each have
   * an overload. A null or any other expression raises IllegalArgumentException.
   */
  private Expr expSmtfy(final SimpleExpression e) {
    if (e instanceof ArrayRef) {
      return _expSmtfy((ArrayRef)e);
    } else if (e instanceof Literal) {
      return _expSmtfy((Literal)e);
    } else if (e instanceof Operation) {
      return _expSmtfy((Operation)e);
    } else if (e instanceof VarRef) {
      return _expSmtfy((VarRef)e);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(e).toString());
    }
  }
}
