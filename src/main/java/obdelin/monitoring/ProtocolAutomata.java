/*
 * Composes automata for protocol constructs. skip and operation build the base cases, seq chains
 * two automata, loop adds a back edge, foreach wraps a body in counter transitions, and choice
 * joins two branches between shared start and end states. Each combinator copies the operands'
 * transitions into a new list but reuses the Transition objects. rename then mutates those
 * objects, so an operand also changes and should not be combined again. Fresh states come from
 * Automaton's shared counter.
 */
package obdelin.monitoring;

import java.util.LinkedList;

import obdelin.monitoring.Automaton.Transition;
import obdelin.obdeLin.Expression;
import obdelin.obdeLin.VariableDeclaration;

public class ProtocolAutomata {

	public static Automaton<Object> skip() {
		System.out.println("-> Did skip");
		return new Automaton<Object>();
	}

	public static Automaton<Object> operation(Object op) {
		System.out.println("-> Did operation");
		return new Automaton<Object>(op);
	}

	/**
	 * If either side is null, the other is returned unchanged. Otherwise left's final state is
	 * merged into right's initial state: left 1->2 and right 3->4 give 1->3->4 after 2 is renamed
	 * to 3.
	 */
	public static Automaton<Object> seq(Automaton<Object> left,
			Automaton<Object> right) {
		System.out.println("-> Did Automaton Seq");
		if (right == null) {
			return left;
		}

		if (left == null) {
			return right;
		}

		LinkedList<Transition<Object>> list = new LinkedList<>();
		list.addAll(left.transitions());
		list.addAll(right.transitions());
		Automaton<Object> a = new Automaton<>(left.initialState(),
				right.finalState(), list);
		a.rename(left.finalState(), right.initialState());
		return a;
	}

	/**
	 * Adds an edge from the body's final state back to its initial state and makes the initial
	 * state the final one too, so the result ends where it starts.
	 */
	public static Automaton<Object> loop(Automaton<Object> body) {
		System.out.println("-> Did Automaton Loop");
		Transition<Object> t1 = new Transition<Object>(body.finalState(),
				body.initialState(), "loop");
		LinkedList<Transition<Object>> list = new LinkedList<>();
		list.addAll(body.transitions());
		list.add(t1);
		return new Automaton<Object>(body.initialState(), body.initialState(),
				list);
	}

	/**
	 * For "i from 1 to n" the four edges are sI->s "i := 1", s->body "i <= n", s->sF "i > n" and
	 * bodyEnd->s "i := i + 1".
	 */
	public static Automaton<Object> foreach(VariableDeclaration v,
			Expression from, Expression to, Automaton<Object> body) {
		System.out.println("-> Did Foreach");
		int sI = Automaton.newState();
		int s = Automaton.newState();
		int sF = Automaton.newState();
		Transition<Object> t1 = new Transition<Object>(sI, s, String.format(
				"%s := %s", v.getName(), from.toString()));
		Transition<Object> t2 = new Transition<Object>(s, body.initialState(),
				String.format("%s <= %s", v.getName(), to.toString()));
		Transition<Object> t3 = new Transition<Object>(s, sF, String.format(
				"%s > %s", v.getName(), to.toString()));
		Transition<Object> t4 = new Transition<Object>(body.finalState(), s,
				String.format("%s := %s + 1", v.getName(), v.getName()));
		LinkedList<Transition<Object>> list = new LinkedList<>();
		list.addAll(body.transitions());
		list.add(t1);
		list.add(t2);
		list.add(t3);
		list.add(t4);
		return new Automaton<Object>(sI, sF, list);
	}

	/**
	 * The operands are printed first. Two fresh states then replace both start states and both end
	 * states: left 1->2 and right 3->4 with fresh 5 and 6 become two edges 5->6.
	 */
	public static Automaton<Object> choice(Automaton<Object> left,
			Automaton<Object> right) {
		System.out.println("-> Did Automaton Choice");
		System.out.println("------   Automata left -------------- " + "\n"
				+ left.toXML() + "\n-------");
		System.out.println("------   Automata right -------------- " + "\n"
				+ right.toXML() + "\n-------");
		int sI = Automaton.newState();
		int sF = Automaton.newState();
		LinkedList<Transition<Object>> list = new LinkedList<>();
		list.addAll(left.transitions());
		list.addAll(right.transitions());
		Automaton<Object> a = new Automaton<>(sI, sF, list);
		a.rename(left.initialState(), sI);
		a.rename(right.initialState(), sI);
		a.rename(left.finalState(), sF);
		a.rename(right.finalState(), sF);
		return a;
	}
}
