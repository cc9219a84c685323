/*
 * Checks that parsed datatypes and expressions are converted into simplified expressions, then
 * printed, folded by the optimizer and rewritten by variable substitution. The constructor hands a
 * Helpers holder to Setup.setup, and each test then uses the filled-in fields. Small helpers wrap
 * a datatype or proposition in a one-line protocol "val v: ..." so that ParsingTest.parse produces
 * the model node to convert. The expected strings fix the printed form exactly, including the
 * parentheses and the _v binder that types without their own binder receive.
 */
package obdelin.converters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import obdelin.ParsingTest;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.RefinementType;
import obdelin.obdeLin.Val;
import obdelin.simplifications.SimpleExpression;
import obdelin.utils.Optimizer;
import obdelin.utils.PrettyPrint;
import obdelin.utils.Setup;
import obdelin.utils.VariableReplacer;

public class ConvertersTest {

	/**
	 * The fields are public so that Setup.setup can assign them, and every test assumes they are
	 * set once the constructor returns.
	 */
	public static class Helpers {
		public TypeConverter tc;
		public ExpressionConverter ec;
		public VariableReplacer vr;
		public PrettyPrint pp;
		public Optimizer opt;
	}

	private final Helpers h = new Helpers();

	public ConvertersTest() {
		Setup.setup(h);
	}

	private static Val val(String datatype) throws IOException {
		// With a single val statement the protocol's body is the Val itself, which is why the cast
		// below works.
		Protocol p = (Protocol) ParsingTest.parse("protocol T p: int val v: " + datatype).getContents().get(0);
		return (Val) p.getBody();
	}

	private String type(String datatype) throws IOException {
		return h.pp.print(h.tc.convert(val(datatype).getType()));
	}

	private static Expression expression(String text) throws IOException {
		// Only the proposition is returned, so the binder y is not part of the result and the text
		// may use any free names.
		return ((RefinementType) val("{y: int | " + text + "}").getType()).getProposition();
	}

	private String exp(String text) throws IOException {
		return h.pp.print(h.ec.convert(expression(text)));
	}

	@Test
	public void convertsEachDatatypeForm() throws IOException {
		// Plain types print with binder _v and proposition true, and natural and pos add the
		// bounds _v >= 0 and _v > 0.
		assertEquals("{_v : integer | true}", type("Integer"));
		assertEquals("{_v : float | true}", type("float"));
		assertEquals("{_v : integer | _v >= 0}", type("natural"));
		assertEquals("{_v : integer | _v > 0}", type("pos"));
		assertEquals("{x : integer | (x >= 0) and (x < 5)}", type("{x: nat | x < 5}"));
		assertEquals("{_v : float[] | length(_v) = 3}", type("float[3]"));
		// An array of refined elements becomes a length equation joined with a forall over a fresh
		// index _x0 running from 0 to length(_v) - 1.
		assertEquals("{_v : integer[] | (length(_v) = n) and (forall _x0: 0 \"..\" (length(_v) - 1) -> (_v[_x0] > 0))}",
				type("positive[n]"));
		assertEquals("{a : integer[] | (length(a) = 2) and (a[0] = 1)}", type("{a: int[2] | a[0] = 1}"));
	}

	@Test
	public void convertsExpressions() throws IOException {
		// The trace shows the precedence rules: a + 1 * b - -c % 2 groups as (a + (1 * b)) - ((-
		// c) % 2), so * binds tighter than +, subtraction groups from the left, and unary minus
		// binds tighter than %.
		assertEquals("(a + (1 * b)) - ((- c) % 2)", exp("a + 1 * b - -c % 2"));
		assertEquals("((x = 1) and (not (y != 2))) or (z <=> true)", exp("x == 1 && !(y != 2) || z <=> true"));
		assertEquals("if (x > 0) then 1.5 else #[1,2][x]", exp("if x > 0 then 1.5 else #[1, 2][x]"));
		assertEquals("if c then 1 else 2", exp("c ? 1 : 2"));
		assertEquals("a[i + 1] <= length(a)", exp("a[i + 1] <= length(a)"));
		assertEquals("forall i: 0 \"..\" (n - 1) -> (a[i] => b)", exp("forall i: 0 .. n - 1 -> a[i] => b"));
		Expression e = expression("x");
		// The converted expression keeps the very source node as its origin, not a copy.
		assertSame(e, h.ec.convert(e).getOrigin());
	}

	@Test
	public void printsModelExpressionsAndOperations() throws IOException {
		assertEquals("if x > 0 then 1 else not y", h.pp.print(expression("if x > 0 then 1 else !y")));
		Protocol p = (Protocol) ParsingTest.parse("protocol T p: int allgather g: Integer").getContents().get(0);
		assertTrue(h.pp.print(p.getBody()).startsWith("allgather "), h.pp.print(p.getBody()));
	}

	@Test
	public void optimizesOnlyFoldsThatKeepTheValue() throws IOException {
		// 0 - y is left unchanged, while x % 1 folds to 0 and x - 0 folds to x.
		assertEquals("0 - y", h.pp.print(h.opt.optimize(h.ec.convert(expression("0 - y")))));
		assertEquals("0", h.pp.print(h.opt.optimize(h.ec.convert(expression("x % 1")))));
		assertEquals("x", h.pp.print(h.opt.optimize(h.ec.convert(expression("x - 0")))));
	}

	@Test
	public void replacesFreeReferencesOnly() throws IOException {
		SimpleExpression e = h.ec.convert(expression("x > 0 and (forall x: x .. 3 -> x < a[x])"));
		SimpleExpression n = h.ec.convert(expression("n + 1"));
		// The forall's lower bound x is free and gets replaced, but the bound x in its body does
		// not; renaming a to b leaves every x as it is.
		assertEquals("((n + 1) > 0) and (forall x: (n + 1) \"..\" 3 -> (x < a[x]))", h.pp.print(h.vr.replace(e, "x", n)));
		assertEquals("(x > 0) and (forall x: x \"..\" 3 -> (x < b[x]))", h.pp.print(h.vr.replace(e, "a", "b")));
	}
}
