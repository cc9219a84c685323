/*
 * Tests the automaton combinators of ProtocolAutomata and their XML rendering: the states that
 * seq, loop, choice and foreach expose, how many transitions choice and foreach build, and the
 * node1/node2 edges that toXML writes, also after MPI_Printer.link_replace rewrites a state.
 */
package obdelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import obdelin.monitoring.Automaton;
import obdelin.monitoring.ProtocolAutomata;
import obdelin.obdeLin.ForEach;
import obdelin.obdeLin.Protocol;
import obdelin.utils.MPI_Printer;

public class AutomataTest {

	@Test
	public void combinesAndRendersAutomata() throws Exception {
		Automaton<Object> a = ProtocolAutomata.operation("send");
		Automaton<Object> b = ProtocolAutomata.operation("recv");
		Automaton<Object> s = ProtocolAutomata.seq(a, b);
		assertEquals(a.initialState(), s.initialState());
		assertEquals(b.finalState(), s.finalState());
		// The edge joining the two parts runs from a's initial state to b's initial state.
		assertTrue(s.toXML().contains("<node1>" + a.initialState() + "</node1>\n<node2>" + b.initialState() + "</node2>"));
		// With b's final and initial states passed as strings, the rewritten XML must hold an edge
		// from b's initial state to itself.
		assertTrue(new MPI_Printer().link_replace(s.toXML(), "" + b.finalState(), "" + b.initialState())
				.contains("<node1>" + b.initialState() + "</node1>\n<node2>" + b.initialState() + "</node2>"));

		Automaton<Object> l = ProtocolAutomata.loop(ProtocolAutomata.operation("x"));
		assertEquals(l.initialState(), l.finalState());
		assertTrue(l.toXML().contains("<label>loop</label>\n<depth>50</depth>"));

		Automaton<Object> c = ProtocolAutomata.choice(ProtocolAutomata.operation("l"), ProtocolAutomata.skip());
		assertEquals(1, c.transitions().size());
		assertTrue(c.toXML().contains("<node1>" + c.initialState() + "</node1>\n<node2>" + c.finalState() + "</node2>"));

		// Element 8 of the ALL_FORMS body must be the foreach, or this cast fails.
		ForEach f = (ForEach) ((obdelin.obdeLin.Sequence) ((Protocol) ParsingTest.parse(ParsingTest.ALL_FORMS)
				.getContents().get(0)).getBody()).getElements().get(8);
		Automaton<Object> e = ProtocolAutomata.foreach(f.getVardecl(), f.getFrom(), f.getTo(), ProtocolAutomata.operation("m"));
		assertEquals(5, e.transitions().size());
		// the increment returns to the test state, the one that "i := 1" leads to
		assertTrue(e.toXML().contains("<node2>" + (e.initialState() + 1) + "</node2>\n<label>i := i + 1</label>"));
		// A "<=" in the output appears entity-escaped as &lt;= in the XML.
		assertTrue(e.toXML().contains("&lt;="));
	}
}
