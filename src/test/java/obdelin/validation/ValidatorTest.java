/*
 * Runs the language's resource validator with every check mode on parsed text and turns each issue
 * into "SEVERITY message". It checks three things: the sample has no issues, specific rule
 * violations give their error messages, and missing @in/@out annotations give a warning only in
 * synthesis protocols.
 */
package obdelin.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.junit.jupiter.api.Test;

import obdelin.ParsingTest;

public class ValidatorTest {

	static List<String> issues(String text) throws IOException {
		IResourceValidator validator = ParsingTest.INJECTOR.getInstance(IResourceValidator.class);
		// CheckMode.ALL runs the fast, normal and expensive checks, and NullImpl never cancels, so
		// the list is complete.
		return validator.validate(ParsingTest.parse(text), CheckMode.ALL, CancelIndicator.NullImpl).stream()
				.map(i -> i.getSeverity() + " " + i.getMessage()).collect(Collectors.toList());
	}

	@Test
	public void acceptsTheSample() throws IOException {
		assertEquals(List.of(), issues(Files.readString(Path.of("sample.obdelin"))));
	}

	@Test
	public void reportsRuleViolations() throws IOException {
		// The process count is fixed at 2, so sender 3 is out of range.
		assertTrue(issues("protocol T p: {x: int | x = 2} message 3, 1 int")
				.contains("ERROR Sender must be between 0 and the number of processes"));
		// y > 0 and y < 0 cannot both hold, which makes the refinement inconsistent.
		assertTrue(issues("protocol T p: {x: int | x = 2} val v: {y: int | y > 0 and y < 0}")
				.contains("ERROR Type restrictions are not consistent"));
		assertTrue(issues("protocol T p: float skip").contains("ERROR Number of processes must be an integer number"));
		assertTrue(issues("protocol T p: {x: int | x = 2} val v: {a: int[2] | a[2] > 0}")
				.contains("ERROR Index must be between 0 and the length of the array"));
		// Both the indexing form b[0] and length(b) must report the unknown name.
		assertTrue(issues("protocol T p: {x: int | x = 2} val v: {a: int[2] | b[0] > 0}").contains("ERROR Variable b not found"));
		assertTrue(issues("protocol T p: {x: int | x = 2} val v: {a: int | length(b) > 0}").contains("ERROR Variable b not found"));
	}

	@Test
	public void warnsOfMissingAnnotationsOnlyWithSynthesis() throws IOException {
		// A synthesis protocol without annotations gets exactly this one warning and no other
		// issue.
		assertEquals(List.of("WARNING Missing @in and @out annotations."), issues("protocol synthesis T p: {x: int | x = 2} val v: int"));
		assertEquals(List.of(), issues("protocol synthesis T p: {x: int | x = 2} in f val v: int"));
		// Without the synthesis keyword the same body gets no issues.
		assertEquals(List.of(), issues("protocol T p: {x: int | x = 2} val v: int"));
	}
}
