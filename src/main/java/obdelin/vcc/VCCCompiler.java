/*
 * Generates the VCC header text for a protocol by delegating to the injected VCCGenerator, and
 * writes it through Xtext file system access to a file named after the protocol.
 */
package obdelin.vcc;

import obdelin.obdeLin.Protocol;
import obdelin.utils.PluginUtil;

import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.xbase.lib.Extension;

/**
 * Compiler that generates the VCC header file of a protocol
 */
@SuppressWarnings("all")
@PluginUtil
public class VCCCompiler {
  /**
   * Must be set before init or compile runs, since both delegate to it.
   */
  @Extension
  public VCCGenerator _vCCGenerator;
  
  public void init(final Protocol p, final IFileSystemAccess fsa) {
    String _name = p.getName();
    // A protocol named Ring is written to Ring_protocol.h.
    String _plus = (_name + "_protocol.h");
    CharSequence _compile = this.compile(p);
    fsa.generateFile(_plus, _compile);
  }
  
  public CharSequence compile(final Protocol p) {
    return this._vCCGenerator.generate(p);
  }
}
