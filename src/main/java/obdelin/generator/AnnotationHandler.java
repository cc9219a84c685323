/*
 * Turns a list of Annotation objects into C-style call text for the @out, @in, @exec and
 * @condition kinds. It looks up the user function tied to that kind and prefixes it with the
 * protocol name. Each emitted function is also recorded in headerFunctions, which callers read
 * back through getHeaderFunctions.
 */
package obdelin.generator;

import com.google.common.base.Objects;

import java.util.ArrayList;

import obdelin.obdeLin.Annotation;
import obdelin.utils.PluginUtil;

import org.eclipse.emf.common.util.EList;

@PluginUtil
@SuppressWarnings("all")
public class AnnotationHandler {
  /**
   * Holds distinct function names in first-use order; a trailing "!" marks a name that was emitted
   * without a size argument.
   */
  private ArrayList<String> headerFunctions = new ArrayList<String>();
  
  public ArrayList<String> getHeaderFunctions() {
    return this.headerFunctions;
  }
  
  /**
   * Returns the udfunc of the first annotation whose type, written with its "@" as in "@in",
   * equals annType, or an empty string when the list is null or nothing matches.
   */
  public String getUDFunc(final EList<Annotation> list, final String annType) {
    boolean _equals = Objects.equal(list, null);
    if (_equals) {
      return "";
    }
    for (final Annotation annotation : list) {
      {
        String _type = annotation.getType();
        boolean _equals_1 = ("@" + _type).equals(annType);
        if (_equals_1) {
          return annotation.getUdfunc();
        }
      }
    }
    return "";
  }
  
  /**
   * For protocol P, function f and peer p, a bufsize of "1" gives "__outData = P_f(__ud,p);",
   * while a bufsize of "4" gives "__outData = P_f(__ud,p,4);". An unrecognised annType returns an
   * empty string.
   */
  public String printAnnotFunc(final String bufsize, final String protocolName, final String annType, final EList<Annotation> list, final String peer) {
    boolean _equals = annType.equals("@out");
    if (_equals) {
      final String outFunc = this.getUDFunc(list, "@out");
      boolean _equals_1 = bufsize.equals("1");
      if (_equals_1) {
        this.functionList(outFunc, null);
        return (((((((("__outData = " + protocolName) + "_") + outFunc) + 
          "(__ud,") + peer) + ");")));
      } else {
        this.functionList(outFunc, bufsize);
        return (((((((((("__outData = " + protocolName) + "_") + outFunc) + 
          "(__ud,") + peer) + ",") + bufsize) + ");")));
      }
    }
    boolean _equals_2 = annType.equals("@in");
    if (_equals_2) {
      final String inFunc = this.getUDFunc(list, "@in");
      boolean _equals_3 = bufsize.equals("1");
      if (_equals_3) {
        this.functionList(inFunc, null);
        return (((((((("__inData = " + protocolName) + "_") + inFunc) + "(__ud,") + peer) + ");")));
      } else {
        this.functionList(inFunc, bufsize);
        return (((((((((("__inData = " + protocolName) + "_") + inFunc) + "(__ud,") + peer) + ",") + bufsize) + ");")));
      }
    }
    boolean _equals_4 = annType.equals("@exec");
    if (_equals_4) {
      final String execFunc = this.getUDFunc(list, "@exec");
      // Without an @exec function, no computation block is emitted and nothing is added to
      // headerFunctions.
      boolean _equals_5 = execFunc.equals("");
      if (_equals_5) {
        return "";
      } else {
        this.functionList(execFunc, null);
        return ((((((("// == Computation == \n" + protocolName) + "_") + execFunc) + "(__ud); \n") + "\n")));
      }
    }
    boolean _equals_6 = annType.equals("@condition");
    if (_equals_6) {
      final String condFunc = this.getUDFunc(list, "@condition");
      this.functionList(condFunc, null);
      // The call is returned as a bare expression with no semicolon.
      return (((protocolName + "_") + condFunc) + "(__ud)");
    }
    return "";
  }
  
  /**
   * Adds the name only once; a null size appends "!", so using "f" both with and without a size
   * records two entries, "f!" and "f".
   */
  public void functionList(final String name, final String size) {
    String newName = name;
    boolean _equals = Objects.equal(size, null);
    if (_equals) {
      newName = (name + "!");
    }
    boolean _contains = this.headerFunctions.contains(newName);
    boolean _not = (!_contains);
    if (_not) {
      this.headerFunctions.add(newName);
    }
  }
}
