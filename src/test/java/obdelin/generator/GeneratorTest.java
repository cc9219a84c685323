/*
 * Runs the Xtext generator on sample.obdelin or on inline protocols, once for each output mode,
 * and collects the written files in memory keyed by bare file name. Tests then check the file
 * names and key lines of the MPI C output, the VCC-annotated C output, the VCC protocol header and
 * the Why3 theory. MPI outputs are also syntax-checked with mpicc in a temporary directory, so
 * those tests need mpicc on the PATH. Mode null makes the generator write all four files.
 */
package obdelin.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.generator.GeneratorContext;
import org.eclipse.xtext.generator.GeneratorDelegate;
import org.eclipse.xtext.generator.IFileSystemAccess;
import org.eclipse.xtext.generator.InMemoryFileSystemAccess;
import org.junit.jupiter.api.Test;

import obdelin.Main;
import obdelin.ParsingTest;

public class GeneratorTest {

	/** Generates the sample in the given mode, as Main does; the result maps file names to text. */
	static Map<String, String> generate(String mode) throws IOException {
		// The sample is read relative to the working directory of the test run.
		return generate(Files.readString(Path.of("sample.obdelin")), mode);
	}

	static Map<String, String> generate(String source, String mode) throws IOException {
		Resource resource = ParsingTest.parse(source);
		// The mode is attached to the resource before generation, in the same way Main does it.
		Main.addMode(resource, mode);
		InMemoryFileSystemAccess fsa = new InMemoryFileSystemAccess();
		ParsingTest.INJECTOR.getInstance(GeneratorDelegate.class).generate(resource, fsa, new GeneratorContext());
		// A TreeMap sorts the names, so keySet().toString() is predictable, for example "[Pi.c,
		// Pi_computation.h]".
		Map<String, String> files = new TreeMap<>();
		// InMemoryFileSystemAccess prefixes each key with the output configuration name, and
		// cutting off DEFAULT_OUTPUT's length leaves names such as Pi.c.
		fsa.getTextFiles().forEach((k, v) -> files.put(k.substring(IFileSystemAccess.DEFAULT_OUTPUT.length()), v.toString()));
		return files;
	}

	@Test
	public void mpiWritesPlainCThatCompilesAgainstMpi() throws IOException, InterruptedException {
		Map<String, String> files = generate("mpi");
		assertEquals("[Pi.c, Pi_computation.h]", files.keySet().toString());
		String c = files.get("Pi.c");
		assertTrue(c.contains("MPI_Bcast(__outData, 1, MPI_INT, 0, MPI_COMM_WORLD);"), c);
		assertTrue(c.contains("MPI_Reduce("), c);
		assertFalse(c.contains("_(ghost"), c);
		assertTrue(files.get("Pi_computation.h").contains("float* Pi_collect"));
		assertCompiles(files, "Pi.c");
	}

	@Test
	public void mpiSendsARefinedArrayWithItsLength() throws IOException, InterruptedException {
		Map<String, String> files = generate("protocol Ring p: {x: int | x >= 2} {\n"
				+ "out size broadcast 0 n: {m: int | m > 0}\n"
				+ "foreach i: 0 .. p - 2 {\n"
				+ "out produce in consume message i, i + 1 {a: int[n] | forall j: 0 .. length(a) - 1 -> a[j] >= 0}\n"
				+ "}\n}\n", "mpi");
		String c = files.get("Ring.c");
		// The count passed to MPI_Send is n, the length taken from the refinement int[n].
		assertTrue(c.contains("MPI_Send(__outData,n,MPI_INT,"), c);
		assertTrue(c.contains("MPI_Recv(__inData,n,MPI_INT,"), c);
		assertCompiles(files, "Ring.c");
	}

	private static void assertCompiles(Map<String, String> files, String program) throws IOException, InterruptedException {
		Path dir = Files.createTempDirectory("obdelin");
		for (Map.Entry<String, String> f : files.entrySet()) {
			Files.writeString(dir.resolve(f.getKey()), f.getValue());
		}
		// -fsyntax-only stops after checking the code and -Werror turns warnings into failures;
		// output goes to mpicc.log in the same directory, which the failure message reads.
		Process mpicc = new ProcessBuilder("mpicc", "-fsyntax-only", "-Werror", program).directory(dir.toFile())
				.redirectErrorStream(true).redirectOutput(new File(dir.toFile(), "mpicc.log")).start();
		// The log is read only when the exit code is non-zero, because the supplier runs lazily.
		assertEquals(0, mpicc.waitFor(), () -> readLog(dir));
	}

	private static String readLog(Path dir) {
		try {
			return Files.readString(dir.resolve("mpicc.log"));
		} catch (IOException e) {
			// The exception text becomes the failure message, so a missing log still explains the
			// failure.
			return e.toString();
		}
	}

	/** A nested sequence followed by further elements, an equivalence, a scatter and a plain float. */
	static final String STEPS = "protocol Steps workers: {x: int | x >= 2 and x < 8} {\n"
			+ "in f val n: {v: int | v > 0 and v < workers}\n"
			+ "{ out g broadcast 0 m: {w: int | w > 0} }\n"
			+ "out h in k message 0, 1 {q: int | (q > 0) <=> (q >= 1)}\n"
			+ "out a scatter 0 {s: int[workers] | length(s) = workers}\n"
			+ "out c in d message 1, 0 float\n}\n";

	@Test
	public void mpiAnnotatedAddsTheVccAnnotations() throws IOException {
		Map<String, String> files = generate("mpi_annotated");
		assertEquals("[Pi.c, Pi_computation.h]", files.keySet().toString());
		assertTrue(files.get("Pi.c").contains("_(assume ((n > 0)));"));
		assertTrue(files.get("Pi_computation.h").contains("#include <vcc.h>"));
		String c = generate(STEPS, "mpi_annotated").get("Steps.c");
		// In STEPS the assumption on n from "in f val n" must come directly before the ghost
		// update that applies evalAbs to n.
		assertTrue(c.contains("_(assume (((n > 0) && (n < workers))));\n\t_(ghost _protocol = evalAbs(_protocol,n);)"), c);
	}

	@Test
	public void vccWritesTheProtocolHeader() throws IOException {
		Map<String, String> files = generate("vcc");
		assertEquals("[Pi_protocol.h]", files.keySet().toString());
		assertTrue(files.get("Pi_protocol.h").contains("size(\\lambda \\integer x; \\true && (x > 1), \\lambda \\integer p;"));
		String h = generate(STEPS, "vcc").get("Steps_protocol.h");
		// Comparing indexOf values checks that the broadcast from the nested block is written
		// before the following message.
		assertTrue(h.indexOf("intBcast(") < h.indexOf("seq(message(0, 1, intRefin(\\lambda \\integer q; \\true && ((q > 0) <==> (q >= 1))))"), h);
		assertTrue(h.contains("seq(message(1, 0, floatArrayRefin(\\lambda float* "), h);
	}

	@Test
	public void why3WritesTheTheory() throws IOException {
		Map<String, String> files = generate("why3");
		assertEquals("[Pi_protocol.why]", files.keySet().toString());
		String why = files.get("Pi_protocol.why");
		assertTrue(why.startsWith("theory Pi\n"), why);
		assertTrue(why.contains("ForEach 1 (p - 1) (\\i."), why);
		why = generate(STEPS, "why3").get("Steps_protocol.why");
		assertTrue(why.indexOf("Broadcast 0") < why.indexOf("Message 0 1 (Int (\\q. true /\\ ((q > 0) <-> (q >= 1))))"), why);
		assertTrue(why.contains("Scatter 0 (ArrayInt"), why);
	}

	@Test
	public void allWritesEveryFile() throws IOException {
		// A null mode produces all four files, one per output, each named after the protocol Pi.
		assertEquals("[Pi.c, Pi_computation.h, Pi_protocol.h, Pi_protocol.why]", generate(null).keySet().toString());
	}
}
