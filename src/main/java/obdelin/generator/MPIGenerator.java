/*
 * Generates the C source of an MPI program from a session protocol tree, plus a companion
 * computation header. init prepares the helper objects through Setup, sets the annotation flag and
 * the protocol name, then writes <name>.c from compile and <name>_computation.h from a fresh
 * Header_Generator. compile emits the includes, the main signature, MPI start-up and user
 * initialisation, then walks the protocol body through process. process picks one _process
 * overload per node type, and each overload returns C text that enclosing constructs splice in.
 * When vcc_annot is set, ghost statements for the VCC verifier are interleaved, moving a ghost
 * _protocol value through choices, loops and foreach blocks. The count, varlist and protocolName
 * fields are shared by every overload.
 */
package obdelin.generator;

import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

import obdelin.converters.TypeConverter;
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
import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.Reduce;
import obdelin.obdeLin.Scatter;
import obdelin.obdeLin.Sequence;
import obdelin.obdeLin.Skip;
import obdelin.obdeLin.Type;
import obdelin.obdeLin.Val;
import obdelin.obdeLin.VariableDeclaration;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.SimpleType;
import obdelin.utils.MPI_Printer;
import obdelin.utils.PrettyPrint;
import obdelin.utils.Setup;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xtend2.lib.StringConcatenation;
import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;

public class MPIGenerator {
    /**
     * Not assigned in this class, yet compile and every collective or message overload call it, so
     * it must be non-null before compile or process runs; init calls Setup.setup(this) first for
     * that reason.
     */
    @Extension
  public MPI_Printer _mPI_Printer;
    @Extension
  public TypeConverter tc;
    @Extension
  public PrettyPrint pp;
  
  /**
   * Starts as true and is overwritten by init from its anot argument; every _process overload
   * reads it to decide whether VCC ghost lines are emitted.
   */
  private boolean vcc_annot = true;
  
  @Extension
  private AnnotationHandler annotationHandler = new AnnotationHandler();
  
  /**
   * The initializer reads vcc_annot at construction time, when it is still true. init therefore
   * builds a replacement after setting the flag, so the header follows the flag passed to init.
   */
  private Header_Generator headerGenerator = new Header_Generator(this.vcc_annot);
  
  // Counter used to give each choice/loop/foreach its own ghost variable names
  private int count = 0;
  
  /**
   * Names of the variables bound by Val nodes and by variableDeclaration; the contains check keeps
   * each name in the queue once per compile run, and compile clears it.
   */
  private Queue<String> varlist = new LinkedList<String>();
  
  /**
   * Set only by init and read by compile and every overload. It prefixes the included header
   * names, the UserData type, and the _init and _shutdown calls, and it is passed to every
   * printAnnotFunc call.
   */
  private String protocolName;
  
  /**
   * The order matters: Setup fills the helper fields, and the flag and name are stored before
   * compile reads them. For a protocol named "ring", this writes ring.c and then
   * ring_computation.h.
   */
  public void init(final Protocol p, final IFileSystemAccess fsa, final boolean anot) {
    Setup.setup(this);
    this.vcc_annot = anot;
    // Console trace only; it adds nothing to the generated files.
    InputOutput.<String>println(("vcc_annot " + Boolean.valueOf(this.vcc_annot)));
    this.protocolName = p.getName();
    String _name = p.getName();
    String _plus = (_name + ".c");
    // The C file is produced before the header generator is replaced, so compile does not depend
    // on the Header_Generator instance.
    String _compile = this.compile(p);
    fsa.generateFile(_plus, _compile);
    // A new instance built after vcc_annot is set receives the flag that was passed in, not the
    // field's initial true.
    this.headerGenerator = new Header_Generator(this.vcc_annot);
    String _name_1 = p.getName();
    String _plus_1 = (_name_1 + "_computation.h");
    String _compileHeader = this.headerGenerator.compileHeader(p);
    fsa.generateFile(_plus_1, _compileHeader);
  }
  
  /**
   * Builds the complete main function for one protocol. Resetting varlist and count at the start
   * makes ghost numbering begin at _t0 on every run, so repeated compiles of the same protocol
   * give identical text. compile reads protocolName without setting it, so init (or an earlier
   * run) must have set it.
   */
  public String compile(final Protocol p) {
    String _xblockexpression = null;
    {
      this.varlist.clear();
      InputOutput.<String>println(("VCC ANOTATIONS FLAG NO COMPILE = " + Boolean.valueOf(this.vcc_annot)));
      this.count = 0;
      // The protocol's size variable is named by its declaration, and its datatype is converted to
      // a SimpleType. restriction_printer may return null, in which case no restriction line is
      // emitted below.
      VariableDeclaration _vardecl = p.getVardecl();
      final String name = _vardecl.getName();
      Datatype _size = p.getSize();
      final SimpleType t = this.tc.convert(_size);
      final String s = this._mPI_Printer.restriction_printer(t, name);
      StringConcatenation _builder = new StringConcatenation();
      _builder.append("#include <stdio.h>");
      _builder.newLine();
      _builder.append("#include <stdlib.h>");
      _builder.newLine();
      _builder.append("#include <string.h>");
      _builder.newLine();
      _builder.append("#include <mpi.h>");
      _builder.newLine();
      // Includes the header that init writes alongside the C file, for example
      // "ring_computation.h" for protocol ring.
      _builder.append("#include \"");
      _builder.append(this.protocolName, "");
      _builder.append("_computation.h\"");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      {
        // The protocol header include is wrapped in // VCC { ... // } markers and appears only
        // when annotations are enabled.
        if (this.vcc_annot) {
          _builder.append("// VCC {");
          _builder.newLine();
          _builder.append("#include \"");
          _builder.append(this.protocolName, "");
          _builder.append("_protocol.h\"");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.newLine();
      _builder.append("int main");
      _builder.newLine();
      _builder.append("(");
      _builder.newLine();
      _builder.append("int argc, ");
      _builder.newLine();
      _builder.append("char *argv[]");
      _builder.newLine();
      {
        // With annotations on, main gains two ghost parameters, _param and _protocol. The _process
        // overloads read and reassign _protocol as the generated code follows the protocol.
        if (this.vcc_annot) {
          _builder.append("// VCC {");
          _builder.newLine();
          _builder.append("_(ghost Param* _param) ");
          _builder.newLine();
          _builder.append("_(ghost Protocol _protocol)");
          _builder.newLine();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append(") {");
      _builder.newLine();
      // The append(value, indentation) overload of StringConcatenation indents each following line
      // of a multi-line value by the given string, which keeps nested output aligned under the tab
      // that opens its first line.
      _builder.append("\t");
      _builder.append("int __rank;");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("int __procs;");
      _builder.newLine();
      _builder.append("\t");
      // Emits a pointer to the protocol-specific user data type, for example "ringUserData*
      // __ud;".
      _builder.append(this.protocolName, "	");
      _builder.append("UserData* __ud;");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      _builder.append("void* __inData;");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("void* __outData;");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("MPI_Status __status;");
      _builder.newLine();
      _builder.append("\t");
      // __receiver and __sender start at 0 and are read by the rank tests that each Message node
      // emits.
      _builder.append("int __receiver = 0;");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("int __sender = 0;");
      _builder.newLine();
      _builder.append("\t");
      _builder.newLine();
      _builder.append("\t");
      // MPI_Init must run before the size and rank queries, and those must run before the user
      // init call, which receives __rank and __procs.
      _builder.append("MPI_Init(&argc,&argv);");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("MPI_Comm_size(MPI_COMM_WORLD,&__procs);");
      _builder.newLine();
      _builder.append("\t");
      _builder.append("MPI_Comm_rank(MPI_COMM_WORLD,&__rank);");
      _builder.newLine();
      _builder.append("\t");
      _builder.newLine();
      _builder.append("\t");
      // Calls <name>_init(argc, argv, __rank, __procs) and keeps the returned pointer in __ud,
      // which is later handed to <name>_shutdown.
      _builder.append("__ud = ");
      _builder.append(this.protocolName, "	");
      _builder.append("_init(argc, argv, __rank, __procs);");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      // Binds the protocol's size variable to the process count. A size variable p yields "int p =
      // __procs;", so protocol expressions that use p see the number of ranks.
      _builder.append("int ");
      _builder.append(name, "	");
      _builder.append(" = __procs;");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          // When s is null, only the tab is written; newLineIfNotEmpty adds no line break for a
          // line holding only whitespace, so no blank restriction line appears.
          final boolean hasRestriction = (!Objects.equal(s, null));
          if (hasRestriction) {
            _builder.append(s, "	");
          }
          _builder.newLineIfNotEmpty();
        }
      }
      _builder.append("\t");
      _builder.newLine();
      _builder.append("\t");
      // The whole protocol body becomes the middle of main. Its text is indented one tab through
      // the indentation argument of append.
      Type _body = p.getBody();
      String _process = this.process(_body);
      _builder.append(_process, "	");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      _builder.newLine();
      _builder.append("\t");
      // Shutdown runs the user hook with __ud before MPI_Finalize, while MPI is still initialised.
      _builder.append("// == SHUTDOWN ==");
      _builder.newLine();
      _builder.append("\t");
      _builder.append(this.protocolName, "	");
      _builder.append("_shutdown(__ud);");
      _builder.newLineIfNotEmpty();
      _builder.append("\t");
      _builder.append("MPI_Finalize();");
      _builder.newLine();
      {
        // Emits a VCC assertion of \false as the last statement of main; it appears only in
        // annotated output.
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("_(assert \\false)");
          _builder.newLine();
        }
      }
      _builder.append("}");
      _builder.newLine();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  /**
   * Concatenates the children's code in protocol order, each on its own line. An empty sequence
   * yields an empty string, and a child that returns an empty string adds no line.
   */
  protected String _process(final Sequence o) {
    StringConcatenation _builder = new StringConcatenation();
    EList<Type> _elements = o.getElements();
    for (final Type type : _elements) {
      String _process = this.process(type);
      _builder.append(_process, "");
      _builder.newLineIfNotEmpty();
    }
    return _builder.toString();
  }
  
  protected String _process(final Skip o) {
    StringConcatenation _builder = new StringConcatenation();
    EList<Annotation> _ann = o.getAnn();
    String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
    _builder.append(_printAnnotFunc, "");
    _builder.newLineIfNotEmpty();
    return _builder.toString();
  }
  
  protected String _process(final Choice c) {
    String _xblockexpression = null;
    {
      // The number is taken and the counter advanced before either branch is processed, so nested
      // constructs get higher numbers. For example, a choice that contains a loop uses
      // _t0_choice_T while the loop inside uses _t1_loop_body, and no two ghost names in main
      // collide.
      final int choice_count = this.count;
      this.count++;
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = c.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      {
        // The three projections are computed from _protocol as it stands before the if, because
        // the branches reassign _protocol and the continuation must come from the original value.
        if (this.vcc_annot) {
          _builder.append("// VCC (choice matching) { ");
          _builder.newLine();
          _builder.append("_(ghost Protocol _t");
          _builder.append(Integer.valueOf(choice_count), "");
          _builder.append("_choice_T    = choiceTrue(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("_(ghost Protocol _t");
          _builder.append(Integer.valueOf(choice_count), "");
          _builder.append("_choice_F    = choiceFalse(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("_(ghost Protocol _t");
          _builder.append(Integer.valueOf(choice_count), "");
          _builder.append("_choice_cont = choiceCont(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      // The condition text is whatever the @condition annotation produces; the generator does not
      // check it.
      _builder.append("if(");
      EList<Annotation> _ann_1 = c.getAnn();
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@condition", _ann_1, "-1");
      _builder.append(_printAnnotFunc_1, "");
      _builder.append("){");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (choice match -- first case) {");
          _builder.newLine();
          _builder.append("	");
          // Inside the true branch the ghost protocol is narrowed to its true part before any of
          // the branch's own code runs.
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(choice_count), "	");
          _builder.append("_choice_T;)");
          _builder.newLineIfNotEmpty();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("	");
      Type _left = c.getLeft();
      String _process = this.process(_left);
      _builder.append(_process, "	");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (end of choice match -- first case) {");
          _builder.newLine();
          _builder.append("	");
          // After the true branch, the generated code asserts that what remains of the protocol
          // for this rank, after cleanup, is congruent to skip.
          _builder.append("_(assert congruent(cleanup(_protocol,__rank), skip()))");
          _builder.newLine();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("} else {");
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (choice match -- second case) {");
          _builder.newLine();
          _builder.append("	");
          // The false branch starts from the false projection computed before the if, not from the
          // _protocol value left by the true branch.
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(choice_count), "	");
          _builder.append("_choice_F;)");
          _builder.newLineIfNotEmpty();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("	");
      Type _right = c.getRight();
      String _process_1 = this.process(_right);
      _builder.append(_process_1, "	");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (end of choice match -- second case) {");
          _builder.newLine();
          _builder.append("	");
          _builder.append("_(assert congruent(cleanup(_protocol,__rank), skip()))");
          _builder.newLine();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("}");
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("// VCC (end of choice matching) { ");
          _builder.newLine();
          // After both branches the ghost protocol resumes with the continuation part, so code
          // after the choice is checked against the rest of the protocol.
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(choice_count), "");
          _builder.append("_choice_cont;)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final Loop l) {
    String _xblockexpression = null;
    {
      // A loop takes the next number from the shared counter before its body is processed, exactly
      // as choices do, so nested loops get distinct _t<n>_loop_* names.
      final int loop_count = this.count;
      this.count++;
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = l.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("// VCC {");
          _builder.newLine();
          _builder.append("_(ghost Protocol _t");
          _builder.append(Integer.valueOf(loop_count), "");
          _builder.append("_loop_body = loopBody(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("_(ghost Protocol _t");
          _builder.append(Integer.valueOf(loop_count), "");
          _builder.append("_loop_cont = loopCont(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("while(");
      EList<Annotation> _ann_1 = l.getAnn();
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@condition", _ann_1, "-1");
      _builder.append(_printAnnotFunc_1, "");
      _builder.append(") ");
      _builder.newLineIfNotEmpty();
      {
        // The ghost writes clause is emitted between the while header and the opening brace, where
        // a loop clause goes, and it lists an empty set.
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (write clauses for loop)");
          _builder.newLine();
          _builder.append("	");
          _builder.append("_(writes {})");
          _builder.newLine();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("	");
      _builder.append("{");
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (loop body match) { ");
          _builder.newLine();
          _builder.append("	");
          // Each iteration resets _protocol to the body projection taken before the loop, so every
          // pass is checked against the same body protocol.
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(loop_count), "	");
          _builder.append("_loop_body;)");
          _builder.newLineIfNotEmpty();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("	");
      Type _body = l.getBody();
      String _process = this.process(_body);
      _builder.append(_process, "	");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (end of loop body matching) {");
          _builder.newLine();
          _builder.append("	");
          _builder.append("_(assert congruent(cleanup(_protocol,__rank), skip()))");
          _builder.newLine();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("}");
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("// VCC (loop continuation) { ");
          _builder.newLine();
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(loop_count), "");
          _builder.append("_loop_cont;)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  /**
   * Translates a foreach into a C for loop over an inclusive range. With annotations on, the ghost
   * body is a ForeachBody indexed by the loop variable, so each iteration is checked against its
   * own protocol part. After the loop, _protocol becomes the foreachCont projection.
   */
  protected String _process(final ForEach f) {
    String _xblockexpression = null;
    {
      final int foreach_count = this.count;
      this.count++;
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = f.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("// VCC (foreach matching) {");
          _builder.newLine();
          _builder.append("_(ghost ForeachBody _t");
          _builder.append(Integer.valueOf(foreach_count), "");
          _builder.append("_foreach_body = foreachBody(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("_(ghost Protocol _t");
          _builder.append(Integer.valueOf(foreach_count), "");
          _builder.append("_foreach_cont = foreachCont(_protocol);)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      // The header uses "<=", so both bounds are included. For example, a variable i from 1 to 3
      // produces "for(int i =1; i <= 3; i++)" and runs for i = 1, 2 and 3. A from-value above the
      // to-value gives zero iterations.
      _builder.append("for(int ");
      VariableDeclaration _vardecl = f.getVardecl();
      String _name = _vardecl.getName();
      _builder.append(_name, "");
      _builder.append(" =");
      Expression _from = f.getFrom();
      String _print = this.pp.print(_from);
      _builder.append(_print, "");
      _builder.append("; ");
      VariableDeclaration _vardecl_1 = f.getVardecl();
      String _name_1 = _vardecl_1.getName();
      _builder.append(_name_1, "");
      _builder.append(" <= ");
      Expression _to = f.getTo();
      String _print_1 = this.pp.print(_to);
      _builder.append(_print_1, "");
      _builder.append("; ");
      VariableDeclaration _vardecl_2 = f.getVardecl();
      String _name_2 = _vardecl_2.getName();
      _builder.append(_name_2, "");
      _builder.append("++)");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          // As with while loops, the writes clause sits between the for header and its body brace.
          _builder.append("// VCC (write clauses for foreach)");
          _builder.newLine();
          _builder.append("_(writes {})");
          _builder.newLine();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("{");
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (foreach body matching) {");
          _builder.newLine();
          _builder.append("	");
          // For iteration i, _protocol becomes _t<n>_foreach_body[i], the body projection for that
          // index.
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(foreach_count), "	");
          _builder.append("_foreach_body[");
          VariableDeclaration _vardecl_3 = f.getVardecl();
          String _name_3 = _vardecl_3.getName();
          _builder.append(_name_3, "	");
          _builder.append("];)");
          _builder.newLineIfNotEmpty();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("	");
      Type _body = f.getBody();
      String _process = this.process(_body);
      _builder.append(_process, "	");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("	");
          _builder.append("// VCC (end of foreach body matching) {");
          _builder.newLine();
          _builder.append("	");
          _builder.append("_(assert congruent(cleanup(_protocol,__rank), skip()))");
          _builder.newLine();
          _builder.append("	");
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _builder.append("}");
      _builder.newLine();
      {
        if (this.vcc_annot) {
          _builder.append("// VCC (foreach continuation) {");
          _builder.newLine();
          _builder.append("_(ghost _protocol = _t");
          _builder.append(Integer.valueOf(foreach_count), "");
          _builder.append("_foreach_cont;)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  /**
   * Translates a point-to-point message into a send on the sending rank and a matching receive on
   * the receiving rank. The element count comes from printSize and the MPI datatype from the
   * converted base type. Both calls use tag 0 and MPI_COMM_WORLD; send data is read from __outData
   * and received data lands in __inData.
   */
  protected String _process(final Message o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      // The base type is printed through pp and mapped by mpi to the MPI datatype name that both
      // MPI_Send and MPI_Recv use.
      final String bufType = this._mPI_Printer.mpi(_print);
      Expression _sender = o.getSender();
      final String sender = this._mPI_Printer.expPrint(_sender);
      Expression _receiver = o.getReceiver();
      final String receiver = this._mPI_Printer.expPrint(_receiver);
      // The peers text is emitted just before the rank test that reads __sender and __receiver.
      final String p = this._mPI_Printer.printPeers(sender, receiver);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.append(p, "");
      _builder.newLineIfNotEmpty();
      // The test uses else-if. If the sender and receiver expressions evaluate to the same rank,
      // that rank takes only the send branch and posts no receive. Ranks that are neither sender
      // nor receiver skip the whole block.
      _builder.append("if (__rank == __sender) {");
      _builder.newLine();
      _builder.append("	");
      EList<Annotation> _ann_1 = o.getAnn();
      // The sender's @out snippet gets the element count and "__receiver" as its peer; it comes
      // right before MPI_Send, which reads __outData.
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_1, "__receiver");
      _builder.append(_printAnnotFunc_1, "	");
      _builder.newLineIfNotEmpty();
      _builder.append("	");
      _builder.append("MPI_Send(__outData,");
      _builder.append(bufsize, "	");
      _builder.append(",");
      _builder.append(bufType, "	");
      _builder.append(",__receiver,0,MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      _builder.append("} else if (__rank == __receiver) {");
      _builder.newLine();
      _builder.append("	");
      EList<Annotation> _ann_2 = o.getAnn();
      // The receiver's @in snippet is given the count and "__sender" as its peer; it comes just
      // before MPI_Recv fills __inData and __status.
      String _printAnnotFunc_2 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@in", _ann_2, "__sender");
      _builder.append(_printAnnotFunc_2, "	");
      _builder.newLineIfNotEmpty();
      _builder.append("	");
      _builder.append("MPI_Recv(__inData,");
      _builder.append(bufsize, "	");
      _builder.append(",");
      _builder.append(bufType, "	");
      _builder.append(",__sender,0,MPI_COMM_WORLD,&__status);");
      _builder.newLineIfNotEmpty();
      _builder.append("}");
      _builder.newLine();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final Broadcast o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      final String bufType = this._mPI_Printer.mpi(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_1 = o.getAnn();
      Expression _root = o.getRoot();
      String _expPrint = this._mPI_Printer.expPrint(_root);
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_1, _expPrint);
      _builder.append(_printAnnotFunc_1, "");
      _builder.newLineIfNotEmpty();
      _builder.append("MPI_Bcast(__outData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      _builder.append(", ");
      Expression _root_1 = o.getRoot();
      String _expPrint_1 = this._mPI_Printer.expPrint(_root_1);
      _builder.append(_expPrint_1, "");
      _builder.append(", MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      {
        VariableDeclaration _vardecl = o.getVardecl();
        // A broadcast without a variable declaration emits only the annotations and the MPI_Bcast
        // call.
        final boolean hasVardecl = (!Objects.equal(_vardecl, null));
        if (hasVardecl) {
          VariableDeclaration _vardecl_1 = o.getVardecl();
          final String varName = _vardecl_1.getName();
          Datatype _type_2 = o.getType();
          final SimpleType simpleVarType = this.tc.convert(_type_2);
          String _variableDeclaration = this.variableDeclaration(varName, simpleVarType, "__outData");
          _builder.append(_variableDeclaration, "");
          _builder.newLineIfNotEmpty();
        }
      }
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final Reduce o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      final String bufType = this._mPI_Printer.mpi(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_1 = o.getAnn();
      Expression _root = o.getRoot();
      String _expPrint = this._mPI_Printer.expPrint(_root);
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_1, _expPrint);
      _builder.append(_printAnnotFunc_1, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_2 = o.getAnn();
      Expression _root_1 = o.getRoot();
      String _expPrint_1 = this._mPI_Printer.expPrint(_root_1);
      String _printAnnotFunc_2 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@in", _ann_2, _expPrint_1);
      _builder.append(_printAnnotFunc_2, "");
      _builder.newLineIfNotEmpty();
      _builder.append("MPI_Reduce(__outData, __inData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      _builder.append(",");
      String _op = o.getOp();
      String _mpi = this._mPI_Printer.mpi(_op);
      _builder.append(_mpi, "");
      _builder.append(", ");
      Expression _root_2 = o.getRoot();
      String _expPrint_2 = this._mPI_Printer.expPrint(_root_2);
      _builder.append(_expPrint_2, "");
      _builder.append(",MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final Gather o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      final String bufType = this._mPI_Printer.mpi(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.append("if(__rank == ");
      Expression _root = o.getRoot();
      String _expPrint = this._mPI_Printer.expPrint(_root);
      _builder.append(_expPrint, "");
      _builder.append(")");
      _builder.newLineIfNotEmpty();
      _builder.append("	");
      EList<Annotation> _ann_1 = o.getAnn();
      Expression _root_1 = o.getRoot();
      String _expPrint_1 = this._mPI_Printer.expPrint(_root_1);
      // The root's receive size is one block per process. For bufsize "4" the text is "(4) *
      // __procs", which is 12 elements with 3 processes. The brackets keep a compound size such as
      // n+1 multiplied as a whole.
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(
        (("(" + bufsize) + ") * __procs"), this.protocolName, "@in", _ann_1, _expPrint_1);
      _builder.append(_printAnnotFunc_1, "	");
      _builder.newLineIfNotEmpty();
      _builder.append("else");
      _builder.newLine();
      _builder.append("	");
      _builder.append("__inData = 0;");
      _builder.newLine();
      EList<Annotation> _ann_2 = o.getAnn();
      Expression _root_2 = o.getRoot();
      String _expPrint_2 = this._mPI_Printer.expPrint(_root_2);
      String _printAnnotFunc_2 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_2, _expPrint_2);
      _builder.append(_printAnnotFunc_2, "");
      _builder.newLineIfNotEmpty();
      _builder.append("MPI_Gather(__outData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      // MPI_Gather's receive count is per process, so it repeats bufsize rather than the
      // multiplied total used for the root's annotation.
      _builder.append(", __inData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      _builder.append(", ");
      Expression _root_3 = o.getRoot();
      String _expPrint_3 = this._mPI_Printer.expPrint(_root_3);
      _builder.append(_expPrint_3, "");
      _builder.append(", MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final Scatter o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      final String bufType = this._mPI_Printer.mpi(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.newLine();
      EList<Annotation> _ann_1 = o.getAnn();
      Expression _root = o.getRoot();
      String _expPrint = this._mPI_Printer.expPrint(_root);
      // The share is computed in the generated C by integer division. For bufsize "12" with 4
      // processes, each rank receives (12)/4 = 3 elements. The brackets make a compound size like
      // n*2 divide as a whole.
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(
        (("(" + bufsize) + ")/__procs"), this.protocolName, "@in", _ann_1, _expPrint);
      _builder.append(_printAnnotFunc_1, "");
      _builder.newLineIfNotEmpty();
      _builder.append("if(__rank == ");
      Expression _root_1 = o.getRoot();
      String _expPrint_1 = this._mPI_Printer.expPrint(_root_1);
      _builder.append(_expPrint_1, "");
      _builder.append(")");
      _builder.newLineIfNotEmpty();
      _builder.append("	");
      EList<Annotation> _ann_2 = o.getAnn();
      Expression _root_2 = o.getRoot();
      String _expPrint_2 = this._mPI_Printer.expPrint(_root_2);
      String _printAnnotFunc_2 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_2, _expPrint_2);
      _builder.append(_printAnnotFunc_2, "	");
      _builder.newLineIfNotEmpty();
      _builder.append("else");
      _builder.newLine();
      _builder.append("	");
      _builder.append("__outData = 0;");
      _builder.newLine();
      // The send and receive counts are both the per-rank share; MPI_Scatter's send count is per
      // destination, not the full buffer size.
      _builder.append("MPI_Scatter(__outData, (");
      _builder.append(bufsize, "");
      _builder.append(")/__procs, ");
      _builder.append(bufType, "");
      _builder.append(", __inData, (");
      _builder.append(bufsize, "");
      _builder.append(")/__procs,");
      _builder.append(bufType, "");
      _builder.append(", ");
      Expression _root_3 = o.getRoot();
      String _expPrint_3 = this._mPI_Printer.expPrint(_root_3);
      _builder.append(_expPrint_3, "");
      _builder.append(", MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final Val o) {
    String _xblockexpression = null;
    {
      VariableDeclaration _vardecl = o.getVardecl();
      final String varName = _vardecl.getName();
      // The check keeps a name bound by several Val nodes from being added to varlist more than
      // once; the declaration itself is still emitted every time.
      final boolean notYetRegistered = (!this.varlist.contains(varName));
      if (notYetRegistered) {
        this.varlist.add(varName);
        InputOutput.<String>println(("Added " + varName));
      }
      Datatype _type = o.getType();
      final SimpleType t = this.tc.convert(_type);
      final String s = this._mPI_Printer.restriction_printer(t, varName);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      // to_C_type, not mpi, is used here because the result names a C variable type rather than an
      // MPI datatype constant.
      final String bufType = this._mPI_Printer.to_C_type(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc("1", this.protocolName, "@in", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      _builder.append(bufType, "");
      _builder.append(" ");
      _builder.append(varName, "");
      // The declaration reads the first element of __inData, so the receive that fills that buffer
      // must come earlier in the generated sequence.
      _builder.append(" = * (");
      _builder.append(bufType, "");
      _builder.append(" *) __inData;");
      _builder.newLineIfNotEmpty();
      {
        if (this.vcc_annot) {
          _builder.append("// VCC {");
          _builder.newLine();
          {
            final boolean hasRestriction = (!Objects.equal(s, null));
            if (hasRestriction) {
              _builder.append(s, "");
            }
          }
          _builder.newLineIfNotEmpty();
          // As in variableDeclaration, _protocol is updated through evalAbs with the new name
          // after its restriction.
          _builder.append("_(ghost _protocol = evalAbs(_protocol,");
          _builder.append(varName, "");
          _builder.append(");)");
          _builder.newLineIfNotEmpty();
          _builder.append("// }");
          _builder.newLine();
        }
      }
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final AllReduce o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      final String bufType = this._mPI_Printer.mpi(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_1 = o.getAnn();
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_1, "-1");
      _builder.append(_printAnnotFunc_1, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_2 = o.getAnn();
      String _printAnnotFunc_2 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@in", _ann_2, "-1");
      _builder.append(_printAnnotFunc_2, "");
      _builder.newLineIfNotEmpty();
      _builder.append("MPI_Allreduce (__outData, __inData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      _builder.append(",");
      String _op = o.getOp();
      String _mpi = this._mPI_Printer.mpi(_op);
      _builder.append(_mpi, "");
      _builder.append(", MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  protected String _process(final AllGather o) {
    String _xblockexpression = null;
    {
      Datatype _type = o.getType();
      final String bufsize = this._mPI_Printer.printSize(_type);
      final SimpleType t = this.tc.convert(_type);
      final BaseType bt = t.getBase();
      String _print = this.pp.print(bt);
      final String bufType = this._mPI_Printer.mpi(_print);
      StringConcatenation _builder = new StringConcatenation();
      EList<Annotation> _ann = o.getAnn();
      String _printAnnotFunc = this.annotationHandler.printAnnotFunc(null, this.protocolName, "@exec", _ann, "-1");
      _builder.append(_printAnnotFunc, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_1 = o.getAnn();
      String _printAnnotFunc_1 = this.annotationHandler.printAnnotFunc(bufsize, this.protocolName, "@out", _ann_1, "-1");
      _builder.append(_printAnnotFunc_1, "");
      _builder.newLineIfNotEmpty();
      EList<Annotation> _ann_2 = o.getAnn();
      String _printAnnotFunc_2 = this.annotationHandler.printAnnotFunc(
        (("(" + bufsize) + ")*__procs"), this.protocolName, "@in", _ann_2, "-1");
      _builder.append(_printAnnotFunc_2, "");
      _builder.newLineIfNotEmpty();
      _builder.append("MPI_Allgather(__outData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      _builder.append(",__inData, ");
      _builder.append(bufsize, "");
      _builder.append(", ");
      _builder.append(bufType, "");
      _builder.append(",MPI_COMM_WORLD);");
      _builder.newLineIfNotEmpty();
      _xblockexpression = (_builder.toString());
    }
    return _xblockexpression;
  }
  
  /**
   * Declares a C variable read from the buffer named by dataName, for example "<ctype> x = *
   * (<ctype> *) __outData;" for varName x. It returns an empty string when the type or the name is
   * null, and in that case varlist is not touched. With annotations on, an optional restriction
   * line follows, then a ghost update of _protocol through evalAbs with the new variable.
   */
  public String variableDeclaration(final String varName, final SimpleType tType, final String dataName) {
    String _xifexpression = null;
    // Console output only; it changes nothing in the generated text.
    InputOutput.<String>println("ENTRO AQUII!!!!");
    boolean _or = false;
    boolean _equals = Objects.equal(tType, null);
    if (_equals) {
      _or = true;
    } else {
      boolean _equals_1 = Objects.equal(varName, null);
      _or = _equals_1;
    }
    if (_or) {
      return "";
    }
    // Same once-per-name registration as in Val, so a variable bound by both a Val and a broadcast
    // appears once in varlist.
    boolean _notYetRegistered = (!this.varlist.contains(varName));
    if (_notYetRegistered) {
      this.varlist.add(varName);
      InputOutput.<String>println(("Added " + varName));
    }
    // The restriction is computed and logged whether or not annotations are on, but it is written
    // into the output only inside the VCC block below.
    final String s = this._mPI_Printer.restriction_printer(tType, varName);
    String _plus = ("Restriction =" + s);
    InputOutput.<String>println(_plus);
    final BaseType bt = tType.getBase();
    String _print = this.pp.print(bt);
    final String bufType = this._mPI_Printer.to_C_type(_print);
    StringConcatenation _builder = new StringConcatenation();
    _builder.append(bufType, "");
    _builder.append(" ");
    _builder.append(varName, "");
    _builder.append(" = * (");
    _builder.append(bufType, "");
    _builder.append(" *) ");
    _builder.append(dataName, "");
    _builder.append(";");
    _builder.newLineIfNotEmpty();
    {
      if (this.vcc_annot) {
        _builder.append("// VCC {");
        _builder.newLine();
        {
          // A null restriction leaves an empty line, which newLineIfNotEmpty drops, so the ghost
          // evalAbs line follows the // VCC { marker directly.
          final boolean hasRestriction = (!Objects.equal(s, null));
          if (hasRestriction) {
            _builder.append(s, "");
          }
        }
        _builder.newLineIfNotEmpty();
        _builder.append("_(ghost _protocol = evalAbs(_protocol,");
        _builder.append(varName, "");
        _builder.append(");)");
        _builder.newLineIfNotEmpty();
        _builder.append("// }");
        _builder.newLine();
      }
    }
    _xifexpression = _builder.toString();
    return _xifexpression;
  }
  
  // Dispatches to the _process overload matching the runtime type of the protocol node
  public String process(final Type o) {
    // Each overload is reached through exactly one instanceof test. Any node of a type not listed,
    // including a null argument (for which every instanceof test is false), falls through to the
    // IllegalArgumentException below.
    if (o instanceof AllGather) {
      return _process((AllGather)o);
    } else if (o instanceof AllReduce) {
      return _process((AllReduce)o);
    } else if (o instanceof Broadcast) {
      return _process((Broadcast)o);
    } else if (o instanceof Choice) {
      return _process((Choice)o);
    } else if (o instanceof ForEach) {
      return _process((ForEach)o);
    } else if (o instanceof Gather) {
      return _process((Gather)o);
    } else if (o instanceof Loop) {
      return _process((Loop)o);
    } else if (o instanceof Message) {
      return _process((Message)o);
    } else if (o instanceof Reduce) {
      return _process((Reduce)o);
    } else if (o instanceof Scatter) {
      return _process((Scatter)o);
    } else if (o instanceof Sequence) {
      return _process((Sequence)o);
    } else if (o instanceof Skip) {
      return _process((Skip)o);
    } else if (o instanceof Val) {
      return _process((Val)o);
    } else {
      // The message lists the offending argument; for a null node it reads "Unhandled parameter
      // types: [null]".
      throw new IllegalArgumentException("Unhandled parameter types: " +
        Arrays.<Object>asList(o).toString());
    }
  }
}
