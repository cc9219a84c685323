package obdelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.junit.jupiter.api.Test;

import com.google.inject.Injector;

import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.Sequence;

public class ParsingTest {

	/**
	 * The injector also performs the EMF package registration, and it is built once when the class
	 * loads.
	 */
	public static final Injector INJECTOR = new ObdeLinStandaloneSetup().createInjectorAndDoEMFRegistration();

	/**
	 * The braces hold thirteen top-level statements, which parsesEveryTypeForm counts, so adding
	 * or removing a statement line here means changing that expected count.
	 */
	static final String ALL_FORMS = String.join("\n",
			"protocol synthesis All p: {x: int | x > 1}",
			"{",
			"  in init broadcast 0 n: {v: int | v > 0 and v <= 100}",
			"  message 0, 1 float[n];",
			"  gather 0 {a: int[p] | forall i: 0 .. p - 1 -> a[i] >= 0}",
			"  scatter 0 natural[p]",
			"  reduce 0 sum float",
			"  allreduce max m: positive",
			"  allgather g: Integer",
			"  exec work val k: {w: float | w != 1.5 || !(-w < 2.0)}",
			"  for i: 1 .. (if n > 2 then p - 1 else 1) message i, 0 int",
			"  choice (n % 2 == 0 ? true : false) skip or { message 1, 0 int[#[1, 2][0]] }",
			"  if (size(n) => f()) skip else skip;",
			"  loop skip",
			"  out done skip",
			"}");

	public static Resource parse(String text) throws IOException {
		XtextResourceSet set = INJECTOR.getInstance(XtextResourceSet.class);
		// The .obdelin extension of the URI is what lets the resource set pick this language's
		// resource implementation.
		Resource resource = set.createResource(URI.createURI("test.obdelin"));
		// Syntax errors do not throw here but are recorded in getErrors(), so every caller must
		// check that list itself.
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), Map.of());
		return resource;
	}

	@Test
	public void parsesEveryTypeForm() throws IOException {
		Resource resource = parse(ALL_FORMS);
		assertTrue(resource.getErrors().isEmpty(), resource.getErrors().toString());
		Protocol p = (Protocol) resource.getContents().get(0);
		assertEquals("All", p.getName());
		assertEquals("synthesis", p.getSynthesis());
		// The thirteen statements become the elements of the body's Sequence.
		assertEquals(13, ((Sequence) p.getBody()).getElements().size());
	}

	@Test
	public void reportsSyntaxError() throws IOException {
		// The comma between sender and receiver is left out, and the parser reports this on the
		// only line.
		Resource resource = parse("protocol Bad p: int { message 0 1 int }");
		assertFalse(resource.getErrors().isEmpty());
		assertEquals(1, resource.getErrors().get(0).getLine());
	}

	@Test
	public void serializesAndReparses() throws IOException {
		Protocol p = (Protocol) parse(ALL_FORMS).getContents().get(0);
		String text = INJECTOR.getInstance(ISerializer.class).serialize(p);
		Resource again = parse(text);
		assertTrue(again.getErrors().isEmpty(), text);
		// EcoreUtil.equals compares the two trees structurally, so the serializer must keep every
		// attribute and child for this to hold.
		assertTrue(EcoreUtil.equals(p, again.getContents().get(0)), text);
	}
}
