/*
 * Builds labelled automata that have one initial state, one final state and a list of transitions.
 * State numbers come from a static counter shared by every automaton, so numbers from newState do
 * not repeat unless removeLastState hands one back. The constructors build an empty automaton, a
 * single-step automaton, or wrap states and a list supplied by the caller. rename changes state
 * numbers in place, which lets callers merge states. toXML prints debug lines and renders nodes
 * and links.
 */
package obdelin.monitoring;

import java.util.LinkedList;

public class Automaton<E> {
	/**
	 * Holds the last state number handed out. It starts at 0, so the first state is 1.
	 */
	private static int COUNTER = 0;

	public static int newState() {
		return ++COUNTER;
	}

	public static class Transition<E> {
		int from;
		int to;

		final E operation;

		public Transition(int from, int to, E operation) {
			this.from = from;
			this.to = to;
			this.operation = operation;
		}

	};

	private final int sInitial;
	private final int sFinal;
	/**
	 * The three-argument constructor stores the caller's list as is, and transitions() returns it
	 * directly, so the list and its Transition objects stay shared.
	 */
	private LinkedList<Transition<E>> trans;

	/**
	 * One fresh state is both initial and final, and there are no transitions.
	 */
	public Automaton() {
		this.sInitial = newState();
		this.sFinal = this.sInitial;
		trans = new LinkedList<Transition<E>>();
	}

	/**
	 * Two fresh states are joined by one transition, e.g. 4 -> 5 labelled with operation.
	 */
	public Automaton(E operation) {
		this.sInitial = newState();
		this.sFinal = newState();
		trans = new LinkedList<Transition<E>>();
		this.trans.add(new Transition<E>(sInitial, sFinal, operation));
	}

	public Automaton(int s, int f, LinkedList<Transition<E>> trans) {
		this.sInitial = s;
		this.sFinal = f;
		this.trans = trans;
	}

	public int initialState() {
		return this.sInitial;
	}

	public int finalState() {
		return this.sFinal;
	}

	public LinkedList<Transition<E>> transitions() {
		return this.trans;
	}

	public static int removeLastState() {
		return --COUNTER;
	}

	/**
	 * Only the Transition objects change, in both endpoints; sInitial and sFinal stay as they
	 * were.
	 */
	public void rename(int original, int replacement) {
		for (Transition<E> t : this.trans) {
			if (t.to == original)
				t.to = replacement;
			if (t.from == original)
				t.from = replacement;
		}
	}

	/**
	 * Nodes are numbered 1..COUNTER, so they cover every state handed out by any automaton, not
	 * only this one's.
	 */
	public String toXML() {
		System.out.println("SInitial :" + sInitial + " sFinal  " + sFinal);

		System.out.println("Mas sera que passo aqui?!");
		System.out.println("TAMANHO:" + COUNTER);

		String result = "<book>";

		for (int i = 0; i < COUNTER; i++)
			result += "\n<node>" + "\n" + "  <name>" + (i + 1) + "</name>"
					+ "\n" + "</node>";
		Transition<E> t;
		for (int i = 0; i < this.trans.size(); i++) {
			t = this.trans.get(i);
			System.out.println("transicao " + t.from + " : " + t.to);
			// labels such as "i <= n" must not break the XML markup
			String label = String.valueOf(t.operation).replace("&", "&amp;")
					.replace("<", "&lt;").replace(">", "&gt;");
			result += "\n<link>" + "\n" + "  <node1>" + t.from + "</node1>"
					+ "\n" + "<node2>" + t.to + "</node2>" + "\n"
					+ "<label>" + label + "</label>" + "\n";
			// Back edges made by ProtocolAutomata.loop carry the "loop" literal and get an extra
			// depth element.
			if (t.operation == "loop") {
				result += "<depth>50</depth>" + "\n";
			}
			result += "</link>";
		}

		result += "</book>";
		return result;
	}
}
