/*
 * Chooses, during Xtext serialization, which keywords to print where the grammar leaves them open:
 * an optional ';' at several spots in the Type rule, a run of '(' in the Basic rule, or either
 * 'else' or 'or' in the Type rule. The injected init method builds one grammar alias per such
 * spot. The base sequencer calls emitUnassignedTokens for each transition; it matches each
 * ambiguous syntax of the transition against those aliases and hands it to the matching emit
 * method. Every emit method replays the nodes from the existing node model through acceptNodes, so
 * the printed text follows what was parsed. init has to run before any transition is handled,
 * since the alias fields stay null until then.
 */
package obdelin.serializer;

import com.google.inject.Inject;

import java.util.List;

import obdelin.services.ObdeLinGrammarAccess;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.IGrammarAccess;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.nodemodel.INode;
import org.eclipse.xtext.serializer.analysis.GrammarAlias;
import org.eclipse.xtext.serializer.analysis.GrammarAlias.AbstractElementAlias;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynNavigable;
import org.eclipse.xtext.serializer.analysis.ISyntacticSequencerPDAProvider.ISynTransition;
import org.eclipse.xtext.serializer.sequencer.AbstractSyntacticSequencer;

/**
 * Extends the Xtext base sequencer, which walks the transitions and calls the overridden hooks
 * below.
 */
@SuppressWarnings("all")
public class ObdeLinSyntacticSequencer extends AbstractSyntacticSequencer {

	/**
	 * Set by the cast in init; an injected IGrammarAccess of any other type makes that cast throw
	 * ClassCastException.
	 */
	protected ObdeLinGrammarAccess grammarAccess;
	/**
	 * The TokenAlias flags are many, then optional: (true, true) is '(' repeated zero or more
	 * times, and the next field's (true, false) is one or more.
	 */
	protected GrammarAlias.AbstractElementAlias match_Basic_LeftParenthesisKeyword_6_0_a;
	protected GrammarAlias.AbstractElementAlias match_Basic_LeftParenthesisKeyword_6_0_p;
	/**
	 * Exactly one of two keywords, since the alternative and both of its members have many and
	 * optional set to false.
	 */
	protected GrammarAlias.AbstractElementAlias match_Type_ElseKeyword_9_5_1_or_OrKeyword_9_5_0;
	/**
	 * Each semicolon alias uses (false, true), a single ';' that may be left out; there is one
	 * field per position in the Type rule where that holds.
	 */
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_0_7_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_11_3_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_12_5_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_1_6_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_2_5_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_3_5_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_4_6_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_5_6_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_6_5_q;
	protected GrammarAlias.AbstractElementAlias match_Type_SemicolonKeyword_7_5_q;
	
	/**
	 * Runs on injection; every alias is built from keyword elements taken from the grammar access,
	 * and these are what the ambiguous syntaxes of a transition are compared against.
	 */
	@Inject
	protected void init(IGrammarAccess access) {
		grammarAccess = (ObdeLinGrammarAccess) access;
		match_Basic_LeftParenthesisKeyword_6_0_a = new GrammarAlias.TokenAlias(true, true, grammarAccess.getBasicAccess().getLeftParenthesisKeyword_6_0());
		match_Basic_LeftParenthesisKeyword_6_0_p = new GrammarAlias.TokenAlias(true, false, grammarAccess.getBasicAccess().getLeftParenthesisKeyword_6_0());
		match_Type_ElseKeyword_9_5_1_or_OrKeyword_9_5_0 = new GrammarAlias.AlternativeAlias(false, false, new GrammarAlias.AbstractElementAlias[] {new GrammarAlias.TokenAlias(false, false, grammarAccess.getTypeAccess().getElseKeyword_9_5_1()), new GrammarAlias.TokenAlias(false, false, grammarAccess.getTypeAccess().getOrKeyword_9_5_0())});
		match_Type_SemicolonKeyword_0_7_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_0_7());
		match_Type_SemicolonKeyword_11_3_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_11_3());
		match_Type_SemicolonKeyword_12_5_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_12_5());
		match_Type_SemicolonKeyword_1_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_1_6());
		match_Type_SemicolonKeyword_2_5_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_2_5());
		match_Type_SemicolonKeyword_3_5_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_3_5());
		match_Type_SemicolonKeyword_4_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_4_6());
		match_Type_SemicolonKeyword_5_6_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_5_6());
		match_Type_SemicolonKeyword_6_5_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_6_5());
		match_Type_SemicolonKeyword_7_5_q = new GrammarAlias.TokenAlias(false, true, grammarAccess.getTypeAccess().getSemicolonKeyword_7_5());
	}
	
	/**
	 * Returns an empty string for every unassigned rule call, whatever the object, rule call or
	 * node.
	 */
	@Override
	protected String getUnassignedRuleCallToken(EObject semanticObject, RuleCall ruleCall, INode node) {
		return "";
	}
	
	
	/**
	 * Handles the stretch between two nodes; for each ambiguous syntax it finds the nodes that
	 * realise it and lets one emit method print them.
	 */
	@Override
	protected void emitUnassignedTokens(EObject semanticObject, ISynTransition transition, INode fromNode, INode toNode) {
		// A transition with no ambiguous syntax has nothing open to decide, so the method returns
		// before collecting any nodes.
		if (transition.getAmbiguousSyntaxes().isEmpty()) return;
		// Collected once for the whole transition; each syntax below then takes its own subset of
		// this list through getNodesFor.
		List<INode> transitionNodes = collectNodes(fromNode, toNode);
		for (AbstractElementAlias syntax : transition.getAmbiguousSyntaxes()) {
			// The chain compares by equals against the aliases built in init and calls the first
			// that matches; a syntax that matches none still gets its nodes accepted in the final
			// else, the same action every emit method takes.
			List<INode> syntaxNodes = getNodesFor(transitionNodes, syntax);
			if(match_Basic_LeftParenthesisKeyword_6_0_a.equals(syntax))
				emit_Basic_LeftParenthesisKeyword_6_0_a(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Basic_LeftParenthesisKeyword_6_0_p.equals(syntax))
				emit_Basic_LeftParenthesisKeyword_6_0_p(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_ElseKeyword_9_5_1_or_OrKeyword_9_5_0.equals(syntax))
				emit_Type_ElseKeyword_9_5_1_or_OrKeyword_9_5_0(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_0_7_q.equals(syntax))
				emit_Type_SemicolonKeyword_0_7_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_11_3_q.equals(syntax))
				emit_Type_SemicolonKeyword_11_3_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_12_5_q.equals(syntax))
				emit_Type_SemicolonKeyword_12_5_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_1_6_q.equals(syntax))
				emit_Type_SemicolonKeyword_1_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_2_5_q.equals(syntax))
				emit_Type_SemicolonKeyword_2_5_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_3_5_q.equals(syntax))
				emit_Type_SemicolonKeyword_3_5_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_4_6_q.equals(syntax))
				emit_Type_SemicolonKeyword_4_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_5_6_q.equals(syntax))
				emit_Type_SemicolonKeyword_5_6_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_6_5_q.equals(syntax))
				emit_Type_SemicolonKeyword_6_5_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else if(match_Type_SemicolonKeyword_7_5_q.equals(syntax))
				emit_Type_SemicolonKeyword_7_5_q(semanticObject, getLastNavigableState(), syntaxNodes);
			else acceptNodes(getLastNavigableState(), syntaxNodes);
		}
	}

	/** 
	 * Ambiguous syntax:
	 *     '('*
	 */
	protected void emit_Basic_LeftParenthesisKeyword_6_0_a(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Replays whatever '(' nodes the parsed input had at this spot, so their number follows
		// that input.
		acceptNodes(transition, nodes);
	}
	
	/** 
	 * Ambiguous syntax:
	 *     '('+
	 */
	protected void emit_Basic_LeftParenthesisKeyword_6_0_p(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Same replay as above; this alias stands for a '(' that occurs at least once.
		acceptNodes(transition, nodes);
	}
	
	/** 
	 * Ambiguous syntax:
	 *     ElseKeyword_9_5_1 | OrKeyword_9_5_0
	 */
	protected void emit_Type_ElseKeyword_9_5_1_or_OrKeyword_9_5_0(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Replays whichever of 'else' or 'or' the parsed input used at this point.
		acceptNodes(transition, nodes);
	}
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_0_7_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Passes the matched ';' nodes to acceptNodes unchanged; each optional-semicolon method
		// below does the same for its own position in the Type rule.
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_11_3_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_12_5_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_1_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_2_5_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_3_5_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_4_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_5_6_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_6_5_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		acceptNodes(transition, nodes);
	}
	
	
	/** 
	 * Ambiguous syntax:
	 *     ';'?
	 */
	protected void emit_Type_SemicolonKeyword_7_5_q(EObject semanticObject, ISynNavigable transition, List<INode> nodes) {
		// Last of the semicolon cases; a new ambiguous syntax needs its own field, an alias in
		// init and a branch in emitUnassignedTokens, or it falls through to the plain acceptNodes
		// branch.
		acceptNodes(transition, nodes);
	}
	
}
