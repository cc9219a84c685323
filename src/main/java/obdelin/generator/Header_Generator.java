/*
 * Builds the text of a C header for one session protocol: an include guard, an optional include of
 * vcc.h, declarations for a per-protocol user-data struct with init and shutdown functions, and
 * then one prototype for each user callback named in annotations on the protocol tree.
 * compileHeader resets the shared state and lets commonDeclarations set protocolName. Only then
 * does it walk the body with processH, which picks a handler by node type. Composite nodes recurse
 * into their children, and communication nodes work out a C element type and size expression
 * before calling declareFunction or declareFunctionNoAsterix. Both declare methods share funcList,
 * so each callback name is emitted at most once per header. The vcc_annot flag decides whether VCC
 * contract lines are added throughout.
 */
package obdelin.generator;

import com.google.common.base.Objects;

import java.util.ArrayList;
import java.util.Arrays;

import obdelin.converters.TypeConverter;
import obdelin.obdeLin.AllGather;
import obdelin.obdeLin.AllReduce;
import obdelin.obdeLin.Annotation;
import obdelin.obdeLin.Broadcast;
import obdelin.obdeLin.Choice;
import obdelin.obdeLin.Datatype;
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
import obdelin.simplifications.BaseType;
import obdelin.simplifications.SimpleType;
import obdelin.utils.MPI_Printer;
import obdelin.utils.PrettyPrint;
import obdelin.utils.Setup;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;

@SuppressWarnings("all")
public class Header_Generator {
  /**
   * Reads callback names out of annotation lists. The handlers treat an empty string from
   * getUDFunc as meaning the tag carries no callback.
   */
  @Extension
  public AnnotationHandler annotationHandler = new AnnotationHandler();
  
  /**
   * Together with pp and tc, turns a protocol Datatype into a C element type string and a buffer
   * size expression for the communication handlers.
   */
  @Extension
  public MPI_Printer mpp;
  
  @Extension
  public PrettyPrint pp;
  
  @Extension
  public TypeConverter tc;
  
  /**
   * Prefix for every generated function name and for the UserData type. It is set by
   * commonDeclarations and read by both declare methods, so it must be assigned before either of
   * them runs.
   */
  private String protocolName;
  
  /**
   * When true, the header includes vcc.h and the prototypes carry _(requires), _(ensures) and
   * _(pure) contracts.
   */
  private boolean vcc_annot = true;
  
  /**
   * Callback names already declared in the current header. It is cleared at the start of
   * compileHeader. A name that appears again later yields no text, so the first occurrence fixes
   * its signature.
   */
  private ArrayList<String> funcList = new ArrayList<String>();
  
  /**
   * The flag is printed to the console both before and after it is stored, as a diagnostic trace.
   */
  public Header_Generator(final boolean vcc_annotations_flag) {
    InputOutput.<String>println(("1header vcc annotations:" + Boolean.valueOf(vcc_annotations_flag)));
    this.vcc_annot = vcc_annotations_flag;
    InputOutput.<String>println(("2header vcc annotations:" + Boolean.valueOf(this.vcc_annot)));
  }
  
  /**
   * Emits a prototype that returns a pointer to type, named protocolName_name, taking the user
   * data and a peer rank, plus a len argument unless size is exactly "1". For example, protocol
   * "Ring", name "getBuf", type "double" and size "N" give "double* Ring_getBuf(RingUserData *ud,
   * int peer, int len)". With VCC on, that prototype is followed by _(requires len > 0) and a
   * thread_local_array ensures over len, then the closing semicolon.
   */
  public String declareFunction(final String name, final String type, final String size) {
    String _xblockexpression = null;
    {
      // The duplicate check comes before the name is recorded, so a second request for the same
      // name returns "" even if its type or size differ.
      boolean _contains = this.funcList.contains(name);
      if (_contains) {
        return "";
      }
      this.funcList.add(name);
      // The comparison is textual: "1" counts as a single element, but an expression such as
      // "(1)*__procs" or "N" gets a len parameter.
      final boolean noSize = size.equals("1");
      StringConcatenation _builder = new StringConcatenation();
      {
        if (!noSize) {
          _builder.append(type);
          _builder.append("* ");
          _builder.append(this.protocolName);
          _builder.append("_");
          _builder.append(name);
          _builder.newLineIfNotEmpty();
          _builder.append("(");
          _builder.newLine();
          _builder.append("\t");
          // The second argument is indentation applied after line breaks inside the appended
          // value; for a one-line name it adds nothing.
          _builder.append(this.protocolName, "	");
          _builder.append("UserData *ud, /* in out */");
          _builder.newLineIfNotEmpty();
          _builder.append("\t");
          _builder.append("int peer, /* in */");
          _builder.newLine();
          _builder.append("\t");
          _builder.append("int len /* in */");
          _builder.newLine();
          _builder.append(")");
          _builder.newLine();
        } else {
          _builder.append(type);
          _builder.append("* ");
          _builder.append(this.protocolName);
          _builder.append("_");
          _builder.append(name);
          _builder.newLineIfNotEmpty();
          _builder.append("(");
          _builder.newLine();
          _builder.append("\t");
          _builder.append(this.protocolName, "	");
          _builder.append("UserData *ud, /* in out */");
          _builder.newLineIfNotEmpty();
          _builder.append("\t");
          _builder.append("int peer /* in */");
          _builder.newLine();
          _builder.append(")	");
          _builder.newLine();
        }
      }
      {
        // The contracts are placed between the closing parenthesis and the semicolon, so they
        // attach to this declaration.
        if (this.vcc_annot) {
          {
            if (noSize) {
              // A single-element result only needs to be a thread-local object; an array result is
              // tied to len, which is why len must be positive.
              _builder.append("_(ensures \\thread_local(\\result))");
              _builder.newLine();
            } else {
              _builder.append("_(requires len > 0)");
              _builder.newLine();
              _builder.append("_(ensures \\thread_local_array(\\result, (unsigned) len))");
              _builder.newLine();
            }
          }
        }
      }
      _builder.append(";");
      _builder.newLine();
      _builder.newLine();
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  public String declareFunctionNoAsterix(final String name, final String type, final String size) {
    String _xblockexpression = null;
    {
      boolean _contains = this.funcList.contains(name);
      if (_contains) {
        return "";
      }
      // This shares funcList with declareFunction. A name used both as a condition and as a buffer
      // callback is declared only once, in the form requested first.
      this.funcList.add(name);
      final boolean noSize = size.equals("1");
      StringConcatenation _builder = new StringConcatenation();
      {
        if (this.vcc_annot) {
          _builder.append("_(pure) ");
        }
      }
      _builder.append(type);
      _builder.append(" ");
      _builder.append(this.protocolName);
      _builder.append("_");
      _builder.append(name);
      _builder.newLineIfNotEmpty();
      _builder.append("(");
      _builder.newLine();
      _builder.append(this.protocolName);
      _builder.append("UserData *ud");
      {
        if (!noSize) {
          _builder.append(", /* in out */");
          _builder.newLineIfNotEmpty();
          _builder.append("int len /* in */");
          _builder.newLine();
        } else {
          _builder.append(" /* in out */");
          _builder.newLineIfNotEmpty();
          // Together with the next call, this leaves an empty line inside the parameter list
          // before the closing ");".
          _builder.append("\n");
          _builder.newLineIfNotEmpty();
        }
      }
      _builder.append(");");
      _builder.newLine();
      _builder.newLine();
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Sets protocolName as a side effect, then emits the shared declarations every generated header
   * needs. For name "Ring" these are a forward "struct _RingUserData;", "typedef struct
   * _RingUserData RingUserData;", "RingUserData* Ring_init(int argc, char** argv, int rank, int
   * procs)" and "void Ring_shutdown(RingUserData *ud)".
   */
  public String commonDeclarations(final String name) {
    String _xblockexpression = null;
    {
      // The declare methods used later in the walk read this field, which makes this method a
      // required first step before processH.
      this.protocolName = name;
      StringConcatenation _builder = new StringConcatenation();
      _builder.newLine();
      _builder.append("struct _");
      _builder.append(name);
      _builder.append("UserData;");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      _builder.append("typedef struct _");
      _builder.append(name);
      _builder.append("UserData ");
      _builder.append(this.protocolName);
      _builder.append("UserData;");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      _builder.append(this.protocolName);
      _builder.append("UserData* ");
      _builder.append(this.protocolName);
      _builder.append("_init");
      _builder.newLineIfNotEmpty();
      _builder.append("(");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("int argc, /* in */");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("char** argv, /* in */");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("int rank, /* in */");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("int procs /* in */");
      _builder.newLine();
      _builder.append(")");
      _builder.newLine();
      {
        // With VCC on, init promises a thread-local result. With it off, newLineIfNotEmpty adds no
        // extra line because nothing was appended.
        if (this.vcc_annot) {
          _builder.append("_(ensures \\thread_local(\\result))");
        }
      }
      _builder.newLineIfNotEmpty();
      _builder.append(";");
      _builder.newLine();
      _builder.newLine();
      {
        // Without VCC the shutdown line starts with " void", a leading space that C ignores.
        if (this.vcc_annot) {
          _builder.append("_(pure)");
        }
      }
      _builder.append(" void ");
      _builder.append(this.protocolName);
      _builder.append("_shutdown");
      _builder.newLineIfNotEmpty();
      _builder.append("(");
      _builder.newLine();
      _builder.append("\t");
      _builder.append(this.protocolName, "	");
      _builder.append("UserData *ud /* in out */");
      _builder.newLineIfNotEmpty();
      _builder.append(")");
      _builder.newLine();
      _builder.append(";");
      _builder.newLine();
      _builder.newLine();
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Produces the complete header for a protocol. The steps run in this order: setup, reset the
   * declared-name list, guard, common declarations (which set protocolName), body callbacks, and
   * closing #endif.
   */
  public String compileHeader(final Protocol p) {
    String _xblockexpression = null;
    {
      // Setup.setup is called with this generator first, before any handler touches mpp, pp or tc.
      Setup.setup(this);
      // Clearing makes repeated calls on the same generator independent. Otherwise callbacks
      // declared for an earlier protocol would be left out of this header.
      this.funcList.clear();
      StringConcatenation _builder = new StringConcatenation();
      // The guard macro is __<name>_computation__, for example __Ring_computation__, which is
      // opened here and closed by the final #endif.
      _builder.append("#ifndef __");
      String _name = p.getName();
      _builder.append(_name);
      _builder.append("_computation__");
      _builder.newLineIfNotEmpty();
      _builder.append("#define __");
      String _name_1 = p.getName();
      _builder.append(_name_1);
      _builder.append("_computation__");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.newLine();
          _builder.append("#include <vcc.h>");
          _builder.newLine();
        }
      }
      // This must run before processH, because it sets the protocolName prefix that the body's
      // declarations use.
      String _name_2 = p.getName();
      String _commonDeclarations = this.commonDeclarations(_name_2);
      _builder.append(_commonDeclarations);
      _builder.newLineIfNotEmpty();
      Type _body = p.getBody();
      String _processH = this.processH(_body);
      _builder.append(_processH);
      _builder.newLineIfNotEmpty();
      _builder.append("#endif");
      _builder.newLine();
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  public CharSequence endH(final Type t) {
    CharSequence _xblockexpression = null;
    {
      boolean _equals = Objects.equal(t, null);
      if (_equals) {
        InputOutput.<String>println("END REACHED");
      }
      StringConcatenation _builder = new StringConcatenation();
      {
        if ((!Objects.equal(t, null))) {
          String _checkExecAnnotation = this.checkExecAnnotation(t);
          _builder.append(_checkExecAnnotation);
          _builder.newLineIfNotEmpty();
          String _processH = this.processH(t);
          _builder.append(_processH);
          _builder.newLineIfNotEmpty();
        }
      }
      _xblockexpression = _builder;
    }
    return _xblockexpression;
  }
  
  public String checkExecAnnotation(final Type t) {
    String _xblockexpression = null;
    {
      EList<Annotation> _ann = t.getAnn();
      final String exec = this.annotationHandler.getUDFunc(_ann, "@exec");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = exec.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunctionNoAsterix = this.declareFunctionNoAsterix(exec, "void", "1");
        _builder.append(_declareFunctionNoAsterix);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Sequence s) {
    StringConcatenation _builder = new StringConcatenation();
    EList<Type> _elements = s.getElements();
    for (final Type t : _elements) {
      {
        String _checkExecAnnotation = this.checkExecAnnotation(t);
        _builder.append(_checkExecAnnotation);
        _builder.newLineIfNotEmpty();
        String _processH = this.processH(t);
        _builder.append(_processH);
        _builder.newLineIfNotEmpty();
      }
    }
    return _builder.toString();
  }
  
  /**
   * A skip has no annotations to turn into callbacks, so it contributes empty text.
   */
  protected String _processH(final Skip o) {
    StringConcatenation _builder = new StringConcatenation();
    return _builder.toString();
  }
  
  protected String _processH(final Choice o) {
    String _xblockexpression = null;
    {
      EList<Annotation> _ann = o.getAnn();
      final String cond = this.annotationHandler.getUDFunc(_ann, "@condition");
      StringConcatenation _builder = new StringConcatenation();
      String _declareFunctionNoAsterix = this.declareFunctionNoAsterix(cond, "int", "1");
      _builder.append(_declareFunctionNoAsterix);
      _builder.newLineIfNotEmpty();
      Type _left = o.getLeft();
      String _processH = this.processH(_left);
      _builder.append(_processH);
      _builder.newLineIfNotEmpty();
      Type _right = o.getRight();
      String _processH_1 = this.processH(_right);
      _builder.append(_processH_1);
      _builder.newLineIfNotEmpty();
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Loop l) {
    String _xblockexpression = null;
    {
      EList<Annotation> _ann = l.getAnn();
      final String cond = this.annotationHandler.getUDFunc(_ann, "@condition");
      StringConcatenation _builder = new StringConcatenation();
      String _declareFunctionNoAsterix = this.declareFunctionNoAsterix(cond, "int", "1");
      _builder.append(_declareFunctionNoAsterix);
      _builder.newLineIfNotEmpty();
      Type _body = l.getBody();
      String _processH = this.processH(_body);
      _builder.append(_processH);
      _builder.newLineIfNotEmpty();
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * A ForEach is not checked for a condition annotation; only its body is walked.
   */
  protected String _processH(final ForEach f) {
    StringConcatenation _builder = new StringConcatenation();
    Type _body = f.getBody();
    String _processH = this.processH(_body);
    _builder.append(_processH);
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  protected String _processH(final Message o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, bufsize);
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _declareFunction_1 = this.declareFunction(outName, buftype, bufsize);
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Broadcast o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, bufsize);
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _declareFunction_1 = this.declareFunction(outName, buftype, bufsize);
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Reduce o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, bufsize);
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _declareFunction_1 = this.declareFunction(outName, buftype, bufsize);
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Gather o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        // The parentheses keep a compound size such as "N+1" multiplied as a whole in the
        // generated text.
        String _declareFunction = this.declareFunction(inName, buftype, (("(" + bufsize) + ")*__procs"));
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _declareFunction_1 = this.declareFunction(outName, buftype, bufsize);
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Scatter o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, bufsize);
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        // The size is wrapped as "(size)*__procs" for the full buffer over all processes.
        String _declareFunction_1 = this.declareFunction(outName, buftype, (("(" + bufsize) + ")*__procs"));
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final Val o) {
    String _xblockexpression = null;
    {
      final Datatype type = o.getType();
      final SimpleType obj = this.tc.convert(type);
      BaseType _base = obj.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, "1");
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Uses the same derivation as Message: both callbacks get the plain size with no per-process
   * factor.
   */
  protected String _processH(final AllReduce o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, bufsize);
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _declareFunction_1 = this.declareFunction(outName, buftype, bufsize);
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  protected String _processH(final AllGather o) {
    String _xblockexpression = null;
    {
      final Datatype obj = o.getType();
      final String bufsize = this.mpp.printSize(obj);
      SimpleType _convert = this.tc.convert(obj);
      BaseType _base = _convert.getBase();
      String _print = this.pp.print(_base);
      final String buftype = this.mpp.to_C_type(_print);
      EList<Annotation> _ann = o.getAnn();
      final String inName = this.annotationHandler.getUDFunc(_ann, "@in");
      EList<Annotation> _ann_1 = o.getAnn();
      final String outName = this.annotationHandler.getUDFunc(_ann_1, "@out");
      StringConcatenation _builder = new StringConcatenation();
      boolean _equals = inName.equals("");
      boolean _not = (!_equals);
      if (_not) {
        String _declareFunction = this.declareFunction(inName, buftype, (("(" + bufsize) + ")*__procs"));
        _builder.append(_declareFunction);
        _builder.newLineIfNotEmpty();
      }
      boolean _equals_1 = outName.equals("");
      boolean _not_1 = (!_equals_1);
      if (_not_1) {
        String _declareFunction_1 = this.declareFunction(outName, buftype, bufsize);
        _builder.append(_declareFunction_1);
        _builder.newLineIfNotEmpty();
      }
      _xblockexpression = _xblockexpression = _builder.toString();
    }
    return _xblockexpression;
  }
  
  /**
   * Dispatches on the runtime class, trying the checks in the order listed and taking the first
   * match. Null fails every instanceof test, so it throws IllegalArgumentException with the text
   * "[null]", as does any Type subclass not listed here.
   */
  public String processH(final Type o) {
    if (o instanceof AllGather) {
      return _processH((AllGather)o);
    } else if (o instanceof AllReduce) {
      return _processH((AllReduce)o);
    } else if (o instanceof Broadcast) {
      return _processH((Broadcast)o);
    } else if (o instanceof Choice) {
      return _processH((Choice)o);
    } else if (o instanceof ForEach) {
      return _processH((ForEach)o);
    } else if (o instanceof Gather) {
      return _processH((Gather)o);
    } else if (o instanceof Loop) {
      return _processH((Loop)o);
    } else if (o instanceof Message) {
      return _processH((Message)o);
    } else if (o instanceof Reduce) {
      return _processH((Reduce)o);
    } else if (o instanceof Scatter) {
      return _processH((Scatter)o);
    } else if (o instanceof Sequence) {
      return _processH((Sequence)o);
    } else if (o instanceof Skip) {
      return _processH((Skip)o);
    } else if (o instanceof Val) {
      return _processH((Val)o);
    } else {
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(o).toString());
    }
  }
}
