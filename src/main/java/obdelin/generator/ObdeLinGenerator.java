/*
 * Generates the outputs of a protocol file.
 */
package obdelin.generator;

import com.google.common.collect.Iterables;

import obdelin.obdeLin.Protocol;
import obdelin.utils.ButtonOptionsGetter;
import obdelin.utils.Setup;
import obdelin.vcc.VCCCompiler;
import obdelin.why3.Why3Compiler;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.AbstractGenerator;
import org.eclipse.xtext.generator.IFileSystemAccess2;
import org.eclipse.xtext.generator.IGeneratorContext;

public class ObdeLinGenerator extends AbstractGenerator {

	public VCCCompiler vccCompiler;

	public Why3Compiler why3Compiler;

	/**
	 * Writes the files of the mode that the resource's SimpleAnyType element names: the MPI
	 * program and its computation header (with VCC annotations as the mode says), the VCC protocol
	 * header, the Why3 theory, or all of them. Setup gives each run new helpers.
	 */
	@Override
	public void doGenerate(Resource resource, IFileSystemAccess2 fsa, IGeneratorContext context) {
		Protocol p = Iterables.getFirst(Iterables.filter(resource.getContents(), Protocol.class), null);
		ButtonOptionsGetter options = new ButtonOptionsGetter();
		int mode = options.init(resource);
		Setup.setup(this);
		if (mode == ButtonOptionsGetter.ALL || mode == ButtonOptionsGetter.MPI_ONLY || mode == ButtonOptionsGetter.MPI_ANOT) {
			new MPIGenerator().init(p, fsa, options.vcc_annot());
		}
		if (mode == ButtonOptionsGetter.ALL || mode == ButtonOptionsGetter.VCC_HEADER) {
			vccCompiler.init(p, fsa);
		}
		if (mode == ButtonOptionsGetter.ALL || mode == ButtonOptionsGetter.WHY3) {
			why3Compiler.init(p, fsa);
		}
	}
}
