/*
 * Command-line start: loads the protocol file named by the first argument, validates it, prints
 * its errors and warnings and, with no errors, runs the generator into src-gen/. The optional
 * second argument names the generation mode (all, mpi, mpi_annotated, vcc or why3).
 */
package obdelin;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xml.type.SimpleAnyType;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.generator.GeneratorContext;
import org.eclipse.xtext.generator.GeneratorDelegate;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provider;

public class Main {

	public static void main(String[] args) {
		if (args.length == 0) {
			System.err.println("Aborting: no path to a protocol file provided!");
			return;
		}
		Injector injector = new ObdeLinStandaloneSetup().createInjectorAndDoEMFRegistration();
		Main main = injector.getInstance(Main.class);
		main.runGenerator(args[0], args.length > 1 ? args[1] : null);
	}

	@Inject
	private Provider<ResourceSet> resourceSetProvider;

	@Inject
	private IResourceValidator validator;

	@Inject
	private GeneratorDelegate generator;

	@Inject
	private JavaIoFileSystemAccess fileAccess;

	protected void runGenerator(String path, String mode) {
		ResourceSet set = resourceSetProvider.get();
		Resource resource = set.getResource(URI.createFileURI(path), true);
		List<Issue> list = validator.validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
		boolean errors = false;
		for (Issue issue : list) {
			System.err.println(issue);
			errors |= issue.getSeverity() == Severity.ERROR;
		}
		if (errors) {
			return;
		}
		addMode(resource, mode);
		fileAccess.setOutputPath("src-gen/");
		GeneratorContext context = new GeneratorContext();
		context.setCancelIndicator(CancelIndicator.NullImpl);
		generator.generate(resource, fileAccess, context);
		System.out.println("Code generation finished.");
	}

	/**
	 * Adds the mode, when given, to the resource as the SimpleAnyType element that the generator's
	 * ButtonOptionsGetter reads.
	 */
	public static void addMode(Resource resource, String mode) {
		if (mode != null) {
			SimpleAnyType option = XMLTypeFactory.eINSTANCE.createSimpleAnyType();
			option.setRawValue(mode);
			resource.getContents().add(option);
		}
	}
}
