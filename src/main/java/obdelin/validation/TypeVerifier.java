/*
 * Checks a protocol by walking its type tree and testing each communication step against declared
 * datatypes and integer constraints. verify(Protocol) must run first: it sets the annotation-check
 * flag in tmpannoth, binds the process count in the SymbolTable st, and then passes the body to
 * verify(Type). verify(Type) dispatches through doSwitch to the case method for each node. The
 * case methods convert datatypes and expressions into SimpleType and SimpleExpression values, bind
 * declared names in st, and build Operations that smt must find true, such as rank bounds or
 * array-length divisibility. Problems go to erm as errors or warnings, and many checks report and
 * carry on rather than stopping the walk.
 */
package obdelin.validation;

import com.google.common.base.Objects;

import obdelin.converters.ExpressionConverter;
import obdelin.converters.TypeConverter;
import obdelin.generator.AnnotationHandler;
import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.AllGather;
import obdelin.obdeLin.AllReduce;
import obdelin.obdeLin.Annotation;
import obdelin.obdeLin.Broadcast;
import obdelin.obdeLin.Choice;
import obdelin.obdeLin.Datatype;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.ForEach;
import obdelin.obdeLin.Gather;
import obdelin.obdeLin.Loop;
import obdelin.obdeLin.Message;
import obdelin.obdeLin.ObdeLinPackage;
import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.Reduce;
import obdelin.obdeLin.Scatter;
import obdelin.obdeLin.Sequence;
import obdelin.obdeLin.Skip;
import obdelin.obdeLin.Type;
import obdelin.obdeLin.Val;
import obdelin.obdeLin.VariableDeclaration;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.VarRef;
import obdelin.utils.ErrorManager;
import obdelin.utils.PluginUtil;
import obdelin.utils.PrettyPrint;
import obdelin.utils.SizeMessageChecker;
import obdelin.utils.SymbolTable;
import obdelin.utils.TempRuntimeOptionsHandler;
import obdelin.utils.TypeGetter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtext.xbase.lib.Exceptions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;

/**
 * doSwitch picks the caseX override for each node's class, and each override yields a Boolean.
 * Sequence, Choice, Loop and ForEach recurse through verify(Type) and wrap their children in st
 * scopes, so the scopes in st follow the nesting of the protocol.
 */
@PluginUtil
public class TypeVerifier extends ObdeLinSwitch<Boolean> {
  @Extension
  public TypeMaker tm;
  
  @Extension
  public ExpressionMaker em;
  
  @Extension
  public StructuralVerifier ev;
  
  @Extension
  public ExpressionConverter ec;
  
  @Extension
  public SubtypingVerifier dsv;
  
  @Extension
  public SymbolTable st;
  
  /**
   * Only two calls are made on smt: isTrue, given an Operation built by em, and isConsistent,
   * which takes no argument. Each step calls isConsistent after binding its variables, so an
   * inconsistency is reported on that step's datatype.
   */
  @Extension
  public SMTVerifier smt;
  
  @Extension
  public TypeConverter tc;
  
  @Extension
  public TypeGetter tg;
  
  /**
   * Receives every diagnostic. The value of error(...) is returned directly from several Boolean
   * methods and assigned to a boolean in caseAllGather, so it must stay assignable to both.
   */
  @Extension
  public ErrorManager erm;
  
  @Extension
  public PrettyPrint pp;
  
  /**
   * getUDFunc(annotations, tag) yields a string for the tag, and an empty string counts as the tag
   * being missing. compareTo is called on the result, so a null would throw NullPointerException.
   */
  @Extension
  public AnnotationHandler annoth;
  
  /**
   * Holds the single annotation-check flag that all annotation warnings read. Only
   * verify(Protocol) writes it here, so a node visited without that call sees whatever value the
   * flag last held.
   */
  @Extension
  public TempRuntimeOptionsHandler tmpannoth;
  
  /**
   * getSize(p) supplies the SimpleType of the protocol's process count, which verify(Protocol)
   * checks and binds.
   */
  @Extension
  public SizeMessageChecker smc;
  
  /**
   * Sets up the top-level environment and then checks the body, and the order matters. The flag is
   * set before any case reads it, and the size binding and the optional named refinement are made
   * before isConsistent and before the body, whose rank checks refer to the size. A non-integer
   * size or an inconsistency returns erm.error's value at once. Otherwise the method ends with
   * true, including after a caught Exception, and the body's Boolean stays inside st.scoped.
   */
  public boolean verify(final Protocol p) {
    boolean _xblockexpression = false;
    {
      try {
        // A non-null synthesis value turns annotation checking on for the whole walk, and null
        // turns it off. So @in, @out and @condition warnings appear only when synthesis is given.
        String _synthesis = p.getSynthesis();
        boolean _notEquals = (!Objects.equal(_synthesis, null));
        if (_notEquals) {
          this.tmpannoth.setAnnotCheck(true);
        } else {
          this.tmpannoth.setAnnotCheck(false);
        }
        // The base must equal tm.INT. Any other base stops here with the error attached to the
        // size datatype, before anything is bound.
        final SimpleType sizeType = this.smc.getSize(p);
        BaseType _base = sizeType.getBase();
        boolean _notEquals_1 = (!Objects.equal(_base, this.tm.INT));
        if (_notEquals_1) {
          Datatype _size = p.getSize();
          return this.erm.error("Number of processes must be an integer number", _size);
        }
        // The name of the em.size() reference is the key that every later rank and divisibility
        // formula uses. Binding sizeType under it gives those formulas the process count's type.
        final VarRef sizeRef = this.em.size();
        String _name = sizeRef.getName();
        this.st.put(_name, sizeType);
        // With a declared name, say n, n is bound to an INT refinement whose condition is n ==
        // size. The user's name and the built-in size reference are then tied to the same value.
        VariableDeclaration _vardecl = p.getVardecl();
        boolean _tripleNotEquals = (_vardecl != null);
        if (_tripleNotEquals) {
          VariableDeclaration _vardecl_1 = p.getVardecl();
          String _name_1 = _vardecl_1.getName();
          Datatype _size_1 = p.getSize();
          VariableDeclaration _vardecl_2 = p.getVardecl();
          String _name_2 = _vardecl_2.getName();
          VariableDeclaration _vardecl_3 = p.getVardecl();
          String _name_3 = _vardecl_3.getName();
          VarRef _ref = this.em.ref(_name_3);
          VarRef _size_2 = this.em.size();
          Operation _operator_equals = this.em.operator_equals(_ref, _size_2);
          SimpleType refinement = this.tm.refinement(_size_1, _name_2, this.tm.INT, _operator_equals);
          this.st.put(_name_1, refinement);
        }
        // This runs after both bindings, so a contradiction among the size restrictions is
        // reported on the size datatype.
        boolean _isConsistent = this.smt.isConsistent();
        boolean _not = (!_isConsistent);
        if (_not) {
          Datatype _size_3 = p.getSize();
          return this.erm.error("Type restrictions are not consistent", _size_3);
        }
        // The body is checked only when the size type passes ev.isValid. If it fails, no body
        // check runs and the method still returns true.
        boolean _isValid = this.ev.isValid(sizeType);
        if (_isValid) {
          final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
            public Boolean apply() {
              Type _body = p.getBody();
              return TypeVerifier.this.verify(_body);
            }
          };
          this.st.scoped(_function);
        }
      } catch (final Throwable _t) {
        if (_t instanceof Exception) {
          final Exception e = (Exception)_t;
          e.printStackTrace();
        } else {
          throw Exceptions.sneakyThrow(_t);
        }
      }
      _xblockexpression = true;
    }
    return _xblockexpression;
  }
  
  /**
   * Entry point for every nested node. The Boolean from doSwitch is unboxed, so a null
   * result would throw NullPointerException here.
   */
  public boolean verify(final Type t) {
    return this.doSwitch(t);
  }
  
  /**
   * Elements are checked in order inside one new scope. A name bound by an earlier element is
   * visible to later elements but not after the sequence ends. The first failing element stops the
   * loop, and endScope is called on both exits so every beginScope has a matching close. An empty
   * sequence yields true.
   */
  @Override
  public Boolean caseSequence(final Sequence s) {
    boolean _switchResult = false;
    this.st.beginScope();
    EList<Type> _elements = s.getElements();
    for (final Type t : _elements) {
      boolean _verify = this.verify(t);
      boolean _not = (!_verify);
      if (_not) {
        this.st.endScope();
        return Boolean.valueOf(false);
      }
    }
    this.st.endScope();
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  @Override
  public Boolean caseVal(final Val v) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = v.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = v.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _xifexpression = false;
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        EList<Annotation> _ann_1 = v.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
      }
      if (_xifexpression) {
        Datatype _type_1 = v.getType();
        this.erm.warning("Missing @in annotation.", _type_1);
      }
    }
    // The binding is made before ev.isValid, so the name stays in st even when the type is
    // rejected.
    Datatype _type_2 = v.getType();
    final SimpleType valType = this.tc.convert(_type_2);
    VariableDeclaration _vardecl = v.getVardecl();
    String _name = _vardecl.getName();
    this.st.put(_name, valType);
    // An invalid type yields false and skips the consistency check. A valid type yields true
    // unless smt reports inconsistency, in which case erm.error's value is returned.
    boolean _isValid = this.ev.isValid(valType);
    if (!_isValid) {
      _switchResult = false;
    } else {
      boolean _xblockexpression = false;
      {
        boolean _isConsistent = this.smt.isConsistent();
        boolean _not = (!_isConsistent);
        if (_not) {
          Datatype _type_3 = v.getType();
          return this.erm.error("Type restrictions are not consistent", _type_3);
        }
        _xblockexpression = true;
      }
      _switchResult = _xblockexpression;
    }
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * Point-to-point check. Annotation warnings come first, and then size > 1 must hold or the
   * method returns at once. After that, sender and receiver must each lie in [0, size) and must
   * differ. Those three checks only report, so all of them run and the method still reaches the
   * consistency test and true.
   */
  @Override
  public Boolean caseMessage(final Message m) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = m.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = m.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = m.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = m.getType();
          this.erm.warning("Missing @in annotation.", _type_1);
        }
        boolean _xifexpression_1 = false;
        EList<Annotation> _ann_2 = m.getAnn();
        String _uDFunc_1 = this.annoth.getUDFunc(_ann_2, "@out");
        int _compareTo_1 = _uDFunc_1.compareTo("");
        _xifexpression_1 = (_compareTo_1 == 0);
        if (_xifexpression_1) {
          Datatype _type_2 = m.getType();
          this.erm.warning("Missing @out annotation.", _type_2);
        }
      }
    }
    // The formula is size > 1. For example, with the size bound to 1, isTrue fails, the error is
    // attached to the whole message, and the endpoints are never examined.
    final VarRef size = this.em.size();
    final IntLit one = this.em.exp(Integer.valueOf(1));
    final Operation sizeGreater1 = this.em.operator_greaterThan(size, one);
    boolean _isTrue = this.smt.isTrue(sizeGreater1);
    boolean _not = (!_isTrue);
    if (_not) {
      return this.erm.error("To exchange messages there must be more than 1 process", m);
    }
    // Each endpoint is converted once and reused in every formula that follows.
    Expression _sender = m.getSender();
    final SimpleExpression ms = this.ec.convert(_sender);
    Expression _receiver = m.getReceiver();
    final SimpleExpression mr = this.ec.convert(_receiver);
    Datatype _type_3 = m.getType();
    final SimpleType messageType = this.tc.convert(_type_3);
    this.ev.isValid(messageType);
    // The sender bound is 0 <= sender && sender < size. For example, with size 4, sender 3 passes,
    // while sender 4 or -1 fails and is reported on the sender expression.
    final IntLit zero = this.em.exp(Integer.valueOf(0));
    final Operation senderGe0 = this.em.operator_lessEqualsThan(zero, ms);
    final VarRef size_1 = this.em.size();
    final Operation senderLtSize = this.em.operator_lessThan(ms, size_1);
    final Operation senderBounded = this.em.operator_and(senderGe0, senderLtSize);
    boolean _isTrue_1 = this.smt.isTrue(senderBounded);
    boolean _not_1 = (!_isTrue_1);
    if (_not_1) {
      Expression _sender_1 = m.getSender();
      this.erm.error("Sender must be between 0 and the number of processes", _sender_1);
    }
    // The receiver gets the same bound, rebuilt with new zero and size nodes, and any error is
    // attached to the receiver expression.
    final IntLit zero_1 = this.em.exp(Integer.valueOf(0));
    final Operation receiverGe0 = this.em.operator_lessEqualsThan(zero_1, mr);
    final VarRef size_2 = this.em.size();
    final Operation receiverLtSize = this.em.operator_lessThan(mr, size_2);
    final Operation receiverBounded = this.em.operator_and(receiverGe0, receiverLtSize);
    boolean _isTrue_2 = this.smt.isTrue(receiverBounded);
    boolean _not_2 = (!_isTrue_2);
    if (_not_2) {
      Expression _receiver_1 = m.getReceiver();
      this.erm.error("Receiver must be between 0 and the number of processes", _receiver_1);
    }
    // sender != receiver must hold. If it does not, the same error is attached to both expressions
    // so that both are marked.
    final Operation d_s_r = this.em.operator_notEquals(ms, mr);
    boolean _isTrue_3 = this.smt.isTrue(d_s_r);
    boolean _not_3 = (!_isTrue_3);
    if (_not_3) {
      Expression _sender_2 = m.getSender();
      this.erm.error("Cannot exchange messages between the same process", _sender_2);
      Expression _receiver_2 = m.getReceiver();
      this.erm.error("Cannot exchange messages between the same process", _receiver_2);
    }
    boolean _isConsistent = this.smt.isConsistent();
    boolean _not_4 = (!_isConsistent);
    if (_not_4) {
      Datatype _type_4 = m.getType();
      return this.erm.error("Type restrictions are not consistent", _type_4);
    }
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  @Override
  public Boolean caseBroadcast(final Broadcast b) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = b.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = b.getType();
      this.erm.warning("Missing @out annotation.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = b.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@out");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = b.getType();
          this.erm.warning("Missing @out annotation.", _type_1);
        }
      }
    }
    // The root gets the same 0 <= root < size test as a message sender. A failure is reported but
    // does not end the method.
    Expression _root = b.getRoot();
    final SimpleExpression br = this.ec.convert(_root);
    Datatype _type_2 = b.getType();
    final SimpleType broadcastType = this.tc.convert(_type_2);
    final IntLit zero = this.em.exp(Integer.valueOf(0));
    final Operation senderGe0 = this.em.operator_lessEqualsThan(zero, br);
    final VarRef size = this.em.size();
    final Operation senderLtSize = this.em.operator_lessThan(br, size);
    final Operation senderBounded = this.em.operator_and(senderGe0, senderLtSize);
    boolean _isTrue = this.smt.isTrue(senderBounded);
    boolean _not = (!_isTrue);
    if (_not) {
      Expression _root_1 = b.getRoot();
      this.erm.error("Root must be between 0 and the number of processes", _root_1);
    }
    // The name is bound only when the broadcast declares one, and before isValid runs. Inside a
    // sequence, it therefore stays visible to the later elements even if the type is rejected.
    VariableDeclaration _vardecl = b.getVardecl();
    boolean _tripleNotEquals = (_vardecl != null);
    if (_tripleNotEquals) {
      VariableDeclaration _vardecl_1 = b.getVardecl();
      String _name = _vardecl_1.getName();
      this.st.put(_name, broadcastType);
    }
    boolean _isValid = this.ev.isValid(broadcastType);
    if (!_isValid) {
      _switchResult = false;
    } else {
      boolean _xblockexpression = false;
      {
        boolean _isConsistent = this.smt.isConsistent();
        boolean _not_1 = (!_isConsistent);
        if (_not_1) {
          Datatype _type_3 = b.getType();
          return this.erm.error("Type restrictions are not consistent", _type_3);
        }
        _xblockexpression = true;
      }
      _switchResult = _xblockexpression;
    }
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * Checks the root bound, then that the array length divides evenly by size, then that the type
   * is an array and that restrictions are consistent. Every check only reports, so the method
   * returns true whenever it runs to the end.
   */
  @Override
  public Boolean caseGather(final Gather g) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = g.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = g.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = g.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = g.getType();
          this.erm.warning("Missing @in annotation.", _type_1);
        }
        boolean _xifexpression_1 = false;
        EList<Annotation> _ann_2 = g.getAnn();
        String _uDFunc_1 = this.annoth.getUDFunc(_ann_2, "@out");
        int _compareTo_1 = _uDFunc_1.compareTo("");
        _xifexpression_1 = (_compareTo_1 == 0);
        if (_xifexpression_1) {
          Datatype _type_2 = g.getType();
          this.erm.warning("Missing @out annotation.", _type_2);
        }
      }
    }
    // Same 0 <= root < size test as a message sender. For example, with size 4, root 0 passes and
    // root 4 is reported on the root expression.
    Expression _root = g.getRoot();
    final SimpleExpression gr = this.ec.convert(_root);
    Datatype _type_3 = g.getType();
    final SimpleType gatherType = this.tc.convert(_type_3);
    final IntLit zero = this.em.exp(Integer.valueOf(0));
    final Operation senderGe0 = this.em.operator_lessEqualsThan(zero, gr);
    final VarRef size = this.em.size();
    final Operation senderLtSize = this.em.operator_lessThan(gr, size);
    final Operation rootBounded = this.em.operator_and(senderGe0, senderLtSize);
    boolean _isTrue = this.smt.isTrue(rootBounded);
    boolean _not = (!_isTrue);
    if (_not) {
      Expression _root_1 = g.getRoot();
      this.erm.error("Root must be between 0 and the number of processes", _root_1);
    }
    this.ev.isValid(gatherType);
    final String _converted_gatherType = gatherType.getName();
    // The closure requires len(name) mod size == 0, where name is the gathered type's name, the
    // same name passed to st.scoped. For example, length 12 with size 4 gives 0 and passes, while
    // length 10 gives 2 and is reported on the datatype.
    final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
      public Boolean apply() {
        boolean _switchResult = false;
        String _name = gatherType.getName();
        final Operation l = TypeVerifier.this.em.len(_name);
        final VarRef size1 = TypeVerifier.this.em.size();
        final Operation e = TypeVerifier.this.em.operator_modulo(l, size1);
        final IntLit z = TypeVerifier.this.em.exp(Integer.valueOf(0));
        final Operation eq0 = TypeVerifier.this.em.operator_equals(e, z);
        boolean _isTrue = TypeVerifier.this.smt.isTrue(eq0);
        boolean _not = (!_isTrue);
        if (_not) {
          Datatype _type = g.getType();
          return TypeVerifier.this.erm.error("The length of the array must be divisible by the number of processes", _type);
        } else {
          _switchResult = true;
        }
        return Boolean.valueOf(_switchResult);
      }
    };
    // The closure's Boolean is dropped, so a divisibility failure shows up only as the reported
    // error.
    this.st.scoped(_converted_gatherType, gatherType, _function);
    // The array test runs after the divisibility closure, so a non-array type reaches len(...)
    // before it is reported as not being an array.
    boolean _isArray = this.ev.isArray(gatherType);
    boolean _not_1 = (!_isArray);
    if (_not_1) {
      Datatype _type_4 = g.getType();
      this.erm.error("Must gather an array", _type_4);
    }
    boolean _isConsistent = this.smt.isConsistent();
    boolean _not_2 = (!_isConsistent);
    if (_not_2) {
      Datatype _type_5 = g.getType();
      return this.erm.error("Type restrictions are not consistent", _type_5);
    }
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * Same sequence of checks as caseGather.
   */
  @Override
  public Boolean caseScatter(final Scatter s) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = s.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = s.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = s.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = s.getType();
          this.erm.warning("Missing @in annotation.", _type_1);
        }
        boolean _xifexpression_1 = false;
        EList<Annotation> _ann_2 = s.getAnn();
        String _uDFunc_1 = this.annoth.getUDFunc(_ann_2, "@out");
        int _compareTo_1 = _uDFunc_1.compareTo("");
        _xifexpression_1 = (_compareTo_1 == 0);
        if (_xifexpression_1) {
          Datatype _type_2 = s.getType();
          this.erm.warning("Missing @out annotation.", _type_2);
        }
      }
    }
    Expression _root = s.getRoot();
    final SimpleExpression sr = this.ec.convert(_root);
    Datatype _type_3 = s.getType();
    final SimpleType scatterType = this.tc.convert(_type_3);
    final IntLit zero = this.em.exp(Integer.valueOf(0));
    final Operation senderGe0 = this.em.operator_lessEqualsThan(zero, sr);
    final VarRef size = this.em.size();
    final Operation senderLtSize = this.em.operator_lessThan(sr, size);
    final Operation rootBounded = this.em.operator_and(senderGe0, senderLtSize);
    boolean _isTrue = this.smt.isTrue(rootBounded);
    boolean _not = (!_isTrue);
    if (_not) {
      Expression _root_1 = s.getRoot();
      this.erm.error("Root must be between 0 and the number of processes", _root_1);
    }
    this.ev.isValid(scatterType);
    final String _converted_scatterType = scatterType.getName();
    // Requires len(name) mod size == 0 for the scattered type's name. For example, length 8 with
    // size 4 gives 0 and passes, while length 9 gives 1 and is reported on the datatype.
    final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
      public Boolean apply() {
        boolean _switchResult = false;
        String _name = scatterType.getName();
        final Operation l = TypeVerifier.this.em.len(_name);
        final VarRef size1 = TypeVerifier.this.em.size();
        final Operation e = TypeVerifier.this.em.operator_modulo(l, size1);
        final IntLit z = TypeVerifier.this.em.exp(Integer.valueOf(0));
        final Operation eq0 = TypeVerifier.this.em.operator_equals(e, z);
        boolean _isTrue = TypeVerifier.this.smt.isTrue(eq0);
        boolean _not = (!_isTrue);
        if (_not) {
          Datatype _type = s.getType();
          return TypeVerifier.this.erm.error("The length of the array must be divisible by the number of processes", _type);
        } else {
          _switchResult = true;
        }
        return Boolean.valueOf(_switchResult);
      }
    };
    // As in caseGather, the closure's result is dropped and the array test comes after it.
    this.st.scoped(_converted_scatterType, scatterType, _function);
    boolean _isArray = this.ev.isArray(scatterType);
    boolean _not_1 = (!_isArray);
    if (_not_1) {
      Datatype _type_4 = s.getType();
      this.erm.error("Must scatter an array", _type_4);
    }
    boolean _isConsistent = this.smt.isConsistent();
    boolean _not_2 = (!_isConsistent);
    if (_not_2) {
      Datatype _type_5 = s.getType();
      return this.erm.error("Type restrictions are not consistent", _type_5);
    }
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * Checks the root bound, type validity and consistency. Unlike caseAllReduce, this method binds
   * no name in st, so nothing from a reduce is visible to later elements.
   */
  @Override
  public Boolean caseReduce(final Reduce r) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = r.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = r.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = r.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = r.getType();
          this.erm.warning("Missing @in annotation.", _type_1);
        }
        boolean _xifexpression_1 = false;
        EList<Annotation> _ann_2 = r.getAnn();
        String _uDFunc_1 = this.annoth.getUDFunc(_ann_2, "@out");
        int _compareTo_1 = _uDFunc_1.compareTo("");
        _xifexpression_1 = (_compareTo_1 == 0);
        if (_xifexpression_1) {
          Datatype _type_2 = r.getType();
          this.erm.warning("Missing @out annotation.", _type_2);
        }
      }
    }
    // The root gets the same 0 <= root < size test as the other rooted collectives. The error is
    // attached to the root expression, and the method continues.
    Expression _root = r.getRoot();
    final SimpleExpression rr = this.ec.convert(_root);
    Datatype _type_3 = r.getType();
    final SimpleType reduceType = this.tc.convert(_type_3);
    final IntLit zero = this.em.exp(Integer.valueOf(0));
    final Operation senderGe0 = this.em.operator_lessEqualsThan(zero, rr);
    final VarRef size = this.em.size();
    final Operation senderLtSize = this.em.operator_lessThan(rr, size);
    final Operation rootBounded = this.em.operator_and(senderGe0, senderLtSize);
    boolean _isTrue = this.smt.isTrue(rootBounded);
    boolean _not = (!_isTrue);
    if (_not) {
      Expression _root_1 = r.getRoot();
      this.erm.error("Root must be between 0 and the number of processes", _root_1);
    }
    this.ev.isValid(reduceType);
    boolean _isConsistent = this.smt.isConsistent();
    boolean _not_1 = (!_isConsistent);
    if (_not_1) {
      Datatype _type_4 = r.getType();
      return this.erm.error("Type restrictions are not consistent", _type_4);
    }
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * Has no root, so no rank bound is checked. An optional declared name is bound before isValid.
   * The result is false for an invalid type, erm.error's value for an inconsistency, and true
   * otherwise.
   */
  @Override
  public Boolean caseAllReduce(final AllReduce r) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = r.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = r.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = r.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = r.getType();
          this.erm.warning("Missing @in annotation.", _type_1);
        }
        boolean _xifexpression_1 = false;
        EList<Annotation> _ann_2 = r.getAnn();
        String _uDFunc_1 = this.annoth.getUDFunc(_ann_2, "@out");
        int _compareTo_1 = _uDFunc_1.compareTo("");
        _xifexpression_1 = (_compareTo_1 == 0);
        if (_xifexpression_1) {
          Datatype _type_2 = r.getType();
          this.erm.warning("Missing @out annotation.", _type_2);
        }
      }
    }
    Datatype _type_3 = r.getType();
    final SimpleType reduceType = this.tc.convert(_type_3);
    VariableDeclaration _vardecl = r.getVardecl();
    boolean _notEquals = (!Objects.equal(_vardecl, null));
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = r.getVardecl();
      String _name = _vardecl_1.getName();
      this.st.put(_name, reduceType);
    }
    boolean _isValid = this.ev.isValid(reduceType);
    if (!_isValid) {
      _switchResult = false;
    } else {
      boolean _xblockexpression = false;
      {
        boolean _isConsistent = this.smt.isConsistent();
        boolean _not = (!_isConsistent);
        if (_not) {
          Datatype _type_4 = r.getType();
          return this.erm.error("Type restrictions are not consistent", _type_4);
        }
        _xblockexpression = true;
      }
      _switchResult = _xblockexpression;
    }
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * The only collective whose result follows all of its checks. A non-array type returns at once,
   * an invalid type gives false, and the Boolean returned by st.scoped for the divisibility
   * closure becomes the result. The consistency test runs only when that result is true.
   */
  @Override
  public Boolean caseAllGather(final AllGather g) {
    boolean _switchResult = false;
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = g.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Datatype _type = g.getType();
      this.erm.warning("Missing @in and @out annotations.", _type);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = g.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@in");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Datatype _type_1 = g.getType();
          this.erm.warning("Missing @in annotation.", _type_1);
        }
        boolean _xifexpression_1 = false;
        EList<Annotation> _ann_2 = g.getAnn();
        String _uDFunc_1 = this.annoth.getUDFunc(_ann_2, "@out");
        int _compareTo_1 = _uDFunc_1.compareTo("");
        _xifexpression_1 = (_compareTo_1 == 0);
        if (_xifexpression_1) {
          Datatype _type_2 = g.getType();
          this.erm.warning("Missing @out annotation.", _type_2);
        }
      }
    }
    Datatype _type_3 = g.getType();
    final SimpleType gatherType = this.tc.convert(_type_3);
    // Shape is tested before anything is bound, so an allgather of a non-array type leaves no name
    // in st.
    boolean _isArray = this.ev.isArray(gatherType);
    boolean _not = (!_isArray);
    if (_not) {
      Datatype _type_4 = g.getType();
      return this.erm.error("Must gather an array", _type_4);
    }
    VariableDeclaration _vardecl = g.getVardecl();
    boolean _notEquals = (!Objects.equal(_vardecl, null));
    if (_notEquals) {
      VariableDeclaration _vardecl_1 = g.getVardecl();
      String _name = _vardecl_1.getName();
      this.st.put(_name, gatherType);
    }
    boolean _isValid = this.ev.isValid(gatherType);
    if (_isValid) {
      final String _converted_gatherType = gatherType.getName();
      final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
        public Boolean apply() {
          boolean _switchResult = false;
          String _name = gatherType.getName();
          final Operation l = TypeVerifier.this.em.len(_name);
          final VarRef size = TypeVerifier.this.em.size();
          final Operation e = TypeVerifier.this.em.operator_modulo(l, size);
          final IntLit z = TypeVerifier.this.em.exp(Integer.valueOf(0));
          final Operation eq0 = TypeVerifier.this.em.operator_equals(e, z);
          boolean _isTrue = TypeVerifier.this.smt.isTrue(eq0);
          boolean _not = (!_isTrue);
          if (_not) {
            Datatype _type = g.getType();
            return TypeVerifier.this.erm.error("The length of the array must be divisible by the number of processes", _type);
          } else {
            _switchResult = true;
          }
          return Boolean.valueOf(_switchResult);
        }
      };
      // Here the closure's result is kept. For example, length 8 with size 4 gives 8 mod 4 = 0 and
      // true, while length 6 gives 2, reports the error, and the value from erm.error decides
      // whether consistency is checked.
      Boolean _scoped = this.st.scoped(_converted_gatherType, gatherType, _function);
      _switchResult = _scoped;
    } else {
      _switchResult = false;
    }
    // A false from any earlier check skips smt entirely and stays false.
    if (_switchResult) {
      boolean _xblockexpression = false;
      {
        boolean _isConsistent = this.smt.isConsistent();
        boolean _not_1 = (!_isConsistent);
        if (_not_1) {
          Datatype _type_5 = g.getType();
          _xblockexpression = this.erm.error("Type restrictions are not consistent", _type_5);
        } else {
          _xblockexpression = true;
        }
      }
      _switchResult = _xblockexpression;
    } else {
      _switchResult = false;
    }
    return Boolean.valueOf(_switchResult);
  }
  
  @Override
  public Boolean caseChoice(final Choice c) {
    boolean _switchResult = false;
    // The condition is converted and must pass ev.isProp. A non-proposition is reported, and then
    // neither branch is checked.
    Expression _prop = c.getProp();
    boolean _notEquals = (!Objects.equal(_prop, null));
    if (_notEquals) {
      Expression _prop_1 = c.getProp();
      final SimpleExpression propExpr = this.ec.convert(_prop_1);
      boolean _isProp = this.ev.isProp(propExpr);
      boolean _not = (!_isProp);
      if (_not) {
        Expression _prop_2 = c.getProp();
        this.erm.error("Proposition expected", _prop_2);
      } else {
        // Each branch is paired with the condition that selects it. For a condition x > 0, the
        // left closure goes to st.scoped with x > 0, and the right one with !(x > 0) built by
        // em.operator_not.
        final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
          public Boolean apply() {
            Type _left = c.getLeft();
            return TypeVerifier.this.verify(_left);
          }
        };
        this.st.scoped(propExpr, _function);
        final Operation notProp = this.em.operator_not(propExpr);
        final Functions.Function0<Boolean> _function_1 = new Functions.Function0<Boolean>() {
          public Boolean apply() {
            Type _right = c.getRight();
            return TypeVerifier.this.verify(_right);
          }
        };
        this.st.scoped(notProp, _function_1);
      }
    } else {
      // A choice without a condition is still checked branch by branch, each in its own st.scoped
      // call with no proposition. The warning is attached to the choice keyword.
      this.erm.warning("Experimental: Non-dependent choices are unsound, use at your own risk.", c, 
        ObdeLinPackage.Literals.CHOICE__KEYWORD);
      final Functions.Function0<Boolean> _function_2 = new Functions.Function0<Boolean>() {
        public Boolean apply() {
          Type _left = c.getLeft();
          return TypeVerifier.this.verify(_left);
        }
      };
      this.st.scoped(_function_2);
      final Functions.Function0<Boolean> _function_3 = new Functions.Function0<Boolean>() {
        public Boolean apply() {
          Type _right = c.getRight();
          return TypeVerifier.this.verify(_right);
        }
      };
      this.st.scoped(_function_3);
    }
    // Annotation warnings come after both branches are checked, so they follow any diagnostics
    // raised inside the branches.
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = c.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Type _right_2 = c.getRight();
      this.erm.warning("Missing @condition.", _right_2);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = c.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@condition");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Type _right_3 = c.getRight();
          this.erm.warning("Missing @condition annotation.", _right_3);
        }
      }
    }
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  @Override
  public Boolean caseLoop(final Loop l) {
    boolean _switchResult = false;
    this.erm.warning("Experimental: Collective loops are unsound, use at your own risk.", l, 
      ObdeLinPackage.Literals.LOOP__KEYWORD);
    boolean _annotationsMissing = false;
    boolean _annotCheck = this.tmpannoth.getAnnotCheck();
    if (!_annotCheck) {
      _annotationsMissing = false;
    } else {
      EList<Annotation> _ann = l.getAnn();
      boolean _isEmpty = _ann.isEmpty();
      _annotationsMissing = _isEmpty;
    }
    if (_annotationsMissing) {
      Type _body = l.getBody();
      this.erm.warning("Missing @condition.", _body);
    } else {
      boolean _annotCheck_1 = this.tmpannoth.getAnnotCheck();
      if (_annotCheck_1) {
        boolean _xifexpression = false;
        EList<Annotation> _ann_1 = l.getAnn();
        String _uDFunc = this.annoth.getUDFunc(_ann_1, "@condition");
        int _compareTo = _uDFunc.compareTo("");
        _xifexpression = (_compareTo == 0);
        if (_xifexpression) {
          Type _body_1 = l.getBody();
          this.erm.warning("Missing @condition annotation.", _body_1);
        }
      }
    }
    // The body gets its own scope, so names bound inside the loop body are not put into the
    // enclosing scope.
    final Functions.Function0<Boolean> _function = new Functions.Function0<Boolean>() {
      public Boolean apply() {
        Type _body = l.getBody();
        return TypeVerifier.this.verify(_body);
      }
    };
    this.st.scoped(_function);
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
  
  /**
   * A skip has nothing to check and always passes.
   */
  @Override
  public Boolean caseSkip(final Skip s) {
    return Boolean.valueOf(true);
  }
  
  /**
   * Both bounds must be integers. They are checked before any scope is opened, so the early
   * returns leave the scopes in st untouched. The loop variable is then bound to tm.rangeInc(from,
   * to) in a new scope; for example, with from 0 and to n, the variable's type is built from 0 and
   * n. The body is checked with that binding, endScope follows, and the body's result is not used.
   */
  @Override
  public Boolean caseForEach(final ForEach f) {
    boolean _switchResult = false;
    Expression _from = f.getFrom();
    final SimpleExpression fromExpr = this.ec.convert(_from);
    boolean _isInt = this.ev.isInt(fromExpr);
    boolean _not = (!_isInt);
    if (_not) {
      Expression _from_1 = f.getFrom();
      return this.erm.error("Starting number must be an integer", _from_1);
    }
    Expression _to = f.getTo();
    final SimpleExpression toExpr = this.ec.convert(_to);
    boolean _isInt_1 = this.ev.isInt(toExpr);
    boolean _not_1 = (!_isInt_1);
    if (_not_1) {
      Expression _to_1 = f.getTo();
      return this.erm.error("Final number must be an integer", _to_1);
    }
    // The scope opened here holds only the loop variable and whatever the body binds, and both are
    // gone after endScope.
    this.st.beginScope();
    VariableDeclaration _vardecl = f.getVardecl();
    String _name = _vardecl.getName();
    Expression _from_2 = f.getFrom();
    final SimpleExpression fromRefinement = this.ec.convert(_from_2);
    Expression _to_2 = f.getTo();
    final SimpleExpression toRefinement = this.ec.convert(_to_2);
    final SimpleType rangeType = this.tm.rangeInc(fromRefinement, toRefinement);
    this.st.put(_name, rangeType);
    Type _body = f.getBody();
    this.verify(_body);
    this.st.endScope();
    _switchResult = true;
    return Boolean.valueOf(_switchResult);
  }
}
