/*
 * Generates the Why3 text for a protocol by delegating to the injected Why3Generator, and writes
 * it through Xtext file system access to a file named after the protocol.
 */
package obdelin.why3;

import obdelin.obdeLin.Protocol;
import obdelin.utils.PluginUtil;

import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.xbase.lib.Extension;

/**
 * Compiler that generates the Why3 file of a protocol
 */
@SuppressWarnings("all")
@PluginUtil
public class Why3Compiler {
  /**
   * Must be set before init or compile runs, since both delegate to it.
   */
  @Extension
  public Why3Generator _why3Generator;
  
  public void init(final Protocol p, final IFileSystemAccess fsa) {
    String _name = p.getName();
    // A protocol named Ring is written to Ring_protocol.why.
    String _plus = (_name + "_protocol.why");
    CharSequence _compile = this.compile(p);
    fsa.generateFile(_plus, _compile);
  }
  
  public CharSequence compile(final Protocol p) {
    return this._why3Generator.generate(p);
  }
}
