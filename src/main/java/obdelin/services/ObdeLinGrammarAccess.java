/*
 * Gives code that works with the ObdeLin grammar named handles on the elements of its parser
 * rules. Each inner finder class covers one rule: its field initializers look the rule up by name
 * and then walk its element tree by fixed child indices, keeping each node in a final field. The
 * constructor resolves the grammar through the injected GrammarProvider before building any
 * finder, because every finder reads that grammar through getGrammar while its fields initialize.
 * Expressions pass down a chain of rules from Expression to Basic, each calling the next
 * tighter-binding rule, while Type offers thirteen statement forms that may nest further Types.
 * The ID, INT, STRING, comment, whitespace and ANY_OTHER terminals are passed through from the
 * shared TerminalsGrammarAccess, while EXT_INT is looked up in this grammar itself.
 */
package obdelin.services;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import org.eclipse.xtext.Action;
import org.eclipse.xtext.Alternatives;
import org.eclipse.xtext.Assignment;
import org.eclipse.xtext.Grammar;
import org.eclipse.xtext.GrammarUtil;
import org.eclipse.xtext.Group;
import org.eclipse.xtext.Keyword;
import org.eclipse.xtext.ParserRule;
import org.eclipse.xtext.RuleCall;
import org.eclipse.xtext.TerminalRule;
import org.eclipse.xtext.common.services.TerminalsGrammarAccess;
import org.eclipse.xtext.service.AbstractElementFinder;
import org.eclipse.xtext.service.GrammarProvider;

/**
 * Guice creates one instance per injector, so every user of this class shares the same finders and
 * element handles, which are all final and set once in the constructor.
 */
@Singleton
public class ObdeLinGrammarAccess extends AbstractElementFinder.AbstractGrammarElementFinder {
	
	
	/**
	 * Handles for the Protocol rule, which reads the protocol keyword, an assignment holding the
	 * synthesis keyword, a name, a group pairing a VariableDeclaration with a Datatype stored as
	 * size, and finally a Type stored as body.
	 */
	public class ProtocolElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		/**
		 * Looks the rule up by name in the grammar that getGrammar of the enclosing instance
		 * returns, so this initializer only works once the outer constructor has stored that
		 * grammar; the string must match the rule name in the grammar exactly.
		 */
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Protocol");
		/**
		 * Element 1 of a parser rule's contents is its body, element 0 being the rule's type
		 * reference. Every later field takes a child by position from a field declared above it,
		 * so the declaration order must stay as it is, and a grammar change that moves elements
		 * makes these casts or get calls throw when the finder is built.
		 */
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Keyword cProtocolKeyword_0 = (Keyword)cGroup.eContents().get(0);
		/**
		 * The value assigned at position 1 comes from the synthesis keyword itself rather than
		 * from an identifier or a sub-rule.
		 */
		private final Assignment cSynthesisAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final Keyword cSynthesisSynthesisKeyword_1_0 = (Keyword)cSynthesisAssignment_1.eContents().get(0);
		/**
		 * Position 2 holds the protocol name, read through the ID terminal of the shared terminals
		 * grammar.
		 */
		private final Assignment cNameAssignment_2 = (Assignment)cGroup.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_2_0 = (RuleCall)cNameAssignment_2.eContents().get(0);
		/**
		 * Nested group at position 3 pairing a VariableDeclaration stored as vardecl with a
		 * Datatype stored as size; its children are indexed from zero within this group, not
		 * within the outer rule.
		 */
		private final Group cGroup_3 = (Group)cGroup.eContents().get(3);
		private final Assignment cVardeclAssignment_3_0 = (Assignment)cGroup_3.eContents().get(0);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_3_0_0 = (RuleCall)cVardeclAssignment_3_0.eContents().get(0);
		private final Assignment cSizeAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cSizeDatatypeParserRuleCall_3_1_0 = (RuleCall)cSizeAssignment_3_1.eContents().get(0);
		/**
		 * Position 4 of the top-level group: the protocol body is a full Type, which is where the
		 * statement forms handled by TypeElements enter.
		 */
		private final Assignment cBodyAssignment_4 = (Assignment)cGroup.eContents().get(4);
		private final RuleCall cBodyTypeParserRuleCall_4_0 = (RuleCall)cBodyAssignment_4.eContents().get(0);
		
		/**
		 * Returns the Protocol rule; getProtocolRule on the outer class delegates here.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * The top-level sequence of Protocol, running from the protocol keyword through body=Type.
		 */
		public Group getGroup() { return cGroup; }

		//protocol
		public Keyword getProtocolKeyword_0() { return cProtocolKeyword_0; }

		/**
		 * The synthesis assignment at position 1, between the protocol keyword and the name.
		 */
		public Assignment getSynthesisAssignment_1() { return cSynthesisAssignment_1; }

		//synthesis
		public Keyword getSynthesisSynthesisKeyword_1_0() { return cSynthesisSynthesisKeyword_1_0; }

		//name=ID
		public Assignment getNameAssignment_2() { return cNameAssignment_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_2_0() { return cNameIDTerminalRuleCall_2_0; }

		/**
		 * The group at position 3 holding the vardecl and size assignments, reached further
		 * through getVardeclAssignment_3_0 and getSizeAssignment_3_1.
		 */
		public Group getGroup_3() { return cGroup_3; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_3_0() { return cVardeclAssignment_3_0; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_3_0_0() { return cVardeclVariableDeclarationParserRuleCall_3_0_0; }

		//size=Datatype
		public Assignment getSizeAssignment_3_1() { return cSizeAssignment_3_1; }

		//Datatype
		public RuleCall getSizeDatatypeParserRuleCall_3_1_0() { return cSizeDatatypeParserRuleCall_3_1_0; }

		//body=Type
		public Assignment getBodyAssignment_4() { return cBodyAssignment_4; }

		//Type
		public RuleCall getBodyTypeParserRuleCall_4_0() { return cBodyTypeParserRuleCall_4_0; }
	}

	/**
	 * Handles for the Annotation rule: one of four keywords stored as type, then an ID stored as
	 * udfunc. Every statement form of Type places an Annotation in its ann feature right after its
	 * action.
	 */
	public class AnnotationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Annotation");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cTypeAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * The four keywords sit in one Alternatives inside the type assignment, so whichever is
		 * written becomes the stored value; their order in, out, exec, condition fixes indices 0
		 * to 3 below.
		 */
		private final Alternatives cTypeAlternatives_0_0 = (Alternatives)cTypeAssignment_0.eContents().get(0);
		private final Keyword cTypeInKeyword_0_0_0 = (Keyword)cTypeAlternatives_0_0.eContents().get(0);
		private final Keyword cTypeOutKeyword_0_0_1 = (Keyword)cTypeAlternatives_0_0.eContents().get(1);
		private final Keyword cTypeExecKeyword_0_0_2 = (Keyword)cTypeAlternatives_0_0.eContents().get(2);
		private final Keyword cTypeConditionKeyword_0_0_3 = (Keyword)cTypeAlternatives_0_0.eContents().get(3);
		/**
		 * Position 1 of the group; udfunc is read through the ID terminal, so for exec f the type
		 * is exec and udfunc is f.
		 */
		private final Assignment cUdfuncAssignment_1 = (Assignment)cGroup.eContents().get(1);
		private final RuleCall cUdfuncIDTerminalRuleCall_1_0 = (RuleCall)cUdfuncAssignment_1.eContents().get(0);
		
		//Annotation:
		//	type=("in" | "out" | "exec" | "condition") udfunc=ID;
		public ParserRule getRule() { return rule; }

		//type=("in" | "out" | "exec" | "condition") udfunc=ID
		public Group getGroup() { return cGroup; }

		//type=("in" | "out" | "exec" | "condition")
		public Assignment getTypeAssignment_0() { return cTypeAssignment_0; }

		//"in" | "out" | "exec" | "condition"
		public Alternatives getTypeAlternatives_0_0() { return cTypeAlternatives_0_0; }

		//"in"
		public Keyword getTypeInKeyword_0_0_0() { return cTypeInKeyword_0_0_0; }

		//"out"
		public Keyword getTypeOutKeyword_0_0_1() { return cTypeOutKeyword_0_0_1; }

		//"exec"
		public Keyword getTypeExecKeyword_0_0_2() { return cTypeExecKeyword_0_0_2; }

		//"condition"
		public Keyword getTypeConditionKeyword_0_0_3() { return cTypeConditionKeyword_0_0_3; }

		//udfunc=ID
		public Assignment getUdfuncAssignment_1() { return cUdfuncAssignment_1; }

		//ID
		public RuleCall getUdfuncIDTerminalRuleCall_1_0() { return cUdfuncIDTerminalRuleCall_1_0; }
	}

	/**
	 * Handles for the Type rule, the statement language of a protocol: an Alternatives of thirteen
	 * groups, numbered 0 to 12 in the field suffixes, for message, broadcast, gather, scatter,
	 * reduce, allreduce, allgather, val, foreach, choice, loop, skip and sequence. Each group
	 * opens with an Action that picks the model class and then an Annotation stored as ann; the
	 * first twelve then store their keyword text in keyword, while the sequence group opens with a
	 * brace instead.
	 */
	public class TypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Type");
		/**
		 * The body of Type is an Alternatives rather than a Group, so each child is one complete
		 * statement form and the index passed to get is that form's number.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		/**
		 * The Message action creates the node before any assignment runs, so ann, keyword, sender,
		 * receiver and type all land on a Message object; every other group follows the same
		 * pattern with its own action.
		 */
		private final Action cMessageAction_0_0 = (Action)cGroup_0.eContents().get(0);
		/**
		 * Every statement group has ann=Annotation at position 1, so each group gets its own
		 * assignment and rule call fields, told apart by the group number in the suffix.
		 */
		private final Assignment cAnnAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_0_1_0 = (RuleCall)cAnnAssignment_0_1.eContents().get(0);
		/**
		 * Storing the keyword text in a feature keeps the written word in the model; in this group
		 * it can only be message.
		 */
		private final Assignment cKeywordAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final Keyword cKeywordMessageKeyword_0_2_0 = (Keyword)cKeywordAssignment_0_2.eContents().get(0);
		/**
		 * Sender and receiver are full Expressions separated by the comma at position 4. For
		 * example exec f message 0, 1 int; gives an annotation exec f, sender 0, receiver 1 and
		 * type int.
		 */
		private final Assignment cSenderAssignment_0_3 = (Assignment)cGroup_0.eContents().get(3);
		private final RuleCall cSenderExpressionParserRuleCall_0_3_0 = (RuleCall)cSenderAssignment_0_3.eContents().get(0);
		private final Keyword cCommaKeyword_0_4 = (Keyword)cGroup_0.eContents().get(4);
		private final Assignment cReceiverAssignment_0_5 = (Assignment)cGroup_0.eContents().get(5);
		private final RuleCall cReceiverExpressionParserRuleCall_0_5_0 = (RuleCall)cReceiverAssignment_0_5.eContents().get(0);
		/**
		 * type=Datatype at position 6, then the semicolon at 7 ends the message; through Datatype
		 * the type can carry an array length in brackets, as in int[n].
		 */
		private final Assignment cTypeAssignment_0_6 = (Assignment)cGroup_0.eContents().get(6);
		private final RuleCall cTypeDatatypeParserRuleCall_0_6_0 = (RuleCall)cTypeAssignment_0_6.eContents().get(0);
		private final Keyword cSemicolonKeyword_0_7 = (Keyword)cGroup_0.eContents().get(7);
		/**
		 * Broadcast: after ann and keyword come root=Expression, a VariableDeclaration and a
		 * Datatype, ending with the semicolon at position 6. For example exec f broadcast 0 x:
		 * int; gives root 0, a vardecl named x and type int.
		 */
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cBroadcastAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cAnnAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_1_1_0 = (RuleCall)cAnnAssignment_1_1.eContents().get(0);
		private final Assignment cKeywordAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final Keyword cKeywordBroadcastKeyword_1_2_0 = (Keyword)cKeywordAssignment_1_2.eContents().get(0);
		private final Assignment cRootAssignment_1_3 = (Assignment)cGroup_1.eContents().get(3);
		private final RuleCall cRootExpressionParserRuleCall_1_3_0 = (RuleCall)cRootAssignment_1_3.eContents().get(0);
		/**
		 * The VariableDeclaration already ends with its own colon, so the Datatype at position 5
		 * follows it directly.
		 */
		private final Assignment cVardeclAssignment_1_4 = (Assignment)cGroup_1.eContents().get(4);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_1_4_0 = (RuleCall)cVardeclAssignment_1_4.eContents().get(0);
		private final Assignment cTypeAssignment_1_5 = (Assignment)cGroup_1.eContents().get(5);
		private final RuleCall cTypeDatatypeParserRuleCall_1_5_0 = (RuleCall)cTypeAssignment_1_5.eContents().get(0);
		private final Keyword cSemicolonKeyword_1_6 = (Keyword)cGroup_1.eContents().get(6);
		/**
		 * Gather has no VariableDeclaration: root at position 3, type at 4 and the semicolon at 5,
		 * so from the type onward its indices are one lower than in broadcast.
		 */
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		private final Action cGatherAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Assignment cAnnAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_2_1_0 = (RuleCall)cAnnAssignment_2_1.eContents().get(0);
		private final Assignment cKeywordAssignment_2_2 = (Assignment)cGroup_2.eContents().get(2);
		private final Keyword cKeywordGatherKeyword_2_2_0 = (Keyword)cKeywordAssignment_2_2.eContents().get(0);
		private final Assignment cRootAssignment_2_3 = (Assignment)cGroup_2.eContents().get(3);
		private final RuleCall cRootExpressionParserRuleCall_2_3_0 = (RuleCall)cRootAssignment_2_3.eContents().get(0);
		private final Assignment cTypeAssignment_2_4 = (Assignment)cGroup_2.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_2_4_0 = (RuleCall)cTypeAssignment_2_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_2_5 = (Keyword)cGroup_2.eContents().get(5);
		/**
		 * Scatter has the same shape as gather, root then type then semicolon, and differs only in
		 * its action and keyword.
		 */
		private final Group cGroup_3 = (Group)cAlternatives.eContents().get(3);
		private final Action cScatterAction_3_0 = (Action)cGroup_3.eContents().get(0);
		private final Assignment cAnnAssignment_3_1 = (Assignment)cGroup_3.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_3_1_0 = (RuleCall)cAnnAssignment_3_1.eContents().get(0);
		private final Assignment cKeywordAssignment_3_2 = (Assignment)cGroup_3.eContents().get(2);
		private final Keyword cKeywordScatterKeyword_3_2_0 = (Keyword)cKeywordAssignment_3_2.eContents().get(0);
		private final Assignment cRootAssignment_3_3 = (Assignment)cGroup_3.eContents().get(3);
		private final RuleCall cRootExpressionParserRuleCall_3_3_0 = (RuleCall)cRootAssignment_3_3.eContents().get(0);
		private final Assignment cTypeAssignment_3_4 = (Assignment)cGroup_3.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_3_4_0 = (RuleCall)cTypeAssignment_3_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_3_5 = (Keyword)cGroup_3.eContents().get(5);
		/**
		 * Reduce adds op=ReduceOp between root and type, so the semicolon moves to position 6; the
		 * operator is one of the keywords held by ReduceOpElements.
		 */
		private final Group cGroup_4 = (Group)cAlternatives.eContents().get(4);
		private final Action cReduceAction_4_0 = (Action)cGroup_4.eContents().get(0);
		private final Assignment cAnnAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_4_1_0 = (RuleCall)cAnnAssignment_4_1.eContents().get(0);
		private final Assignment cKeywordAssignment_4_2 = (Assignment)cGroup_4.eContents().get(2);
		private final Keyword cKeywordReduceKeyword_4_2_0 = (Keyword)cKeywordAssignment_4_2.eContents().get(0);
		private final Assignment cRootAssignment_4_3 = (Assignment)cGroup_4.eContents().get(3);
		private final RuleCall cRootExpressionParserRuleCall_4_3_0 = (RuleCall)cRootAssignment_4_3.eContents().get(0);
		/**
		 * The op value is the text matched by ReduceOp, such as sum, because that rule makes no
		 * assignments of its own.
		 */
		private final Assignment cOpAssignment_4_4 = (Assignment)cGroup_4.eContents().get(4);
		private final RuleCall cOpReduceOpParserRuleCall_4_4_0 = (RuleCall)cOpAssignment_4_4.eContents().get(0);
		private final Assignment cTypeAssignment_4_5 = (Assignment)cGroup_4.eContents().get(5);
		private final RuleCall cTypeDatatypeParserRuleCall_4_5_0 = (RuleCall)cTypeAssignment_4_5.eContents().get(0);
		private final Keyword cSemicolonKeyword_4_6 = (Keyword)cGroup_4.eContents().get(6);
		/**
		 * Allreduce has no root: op comes at position 3 right after the keyword, then a
		 * VariableDeclaration, a Datatype and the semicolon. For example exec f allreduce sum s:
		 * int; gives op sum, vardecl s and type int.
		 */
		private final Group cGroup_5 = (Group)cAlternatives.eContents().get(5);
		private final Action cAllReduceAction_5_0 = (Action)cGroup_5.eContents().get(0);
		private final Assignment cAnnAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_5_1_0 = (RuleCall)cAnnAssignment_5_1.eContents().get(0);
		private final Assignment cKeywordAssignment_5_2 = (Assignment)cGroup_5.eContents().get(2);
		private final Keyword cKeywordAllreduceKeyword_5_2_0 = (Keyword)cKeywordAssignment_5_2.eContents().get(0);
		private final Assignment cOpAssignment_5_3 = (Assignment)cGroup_5.eContents().get(3);
		private final RuleCall cOpReduceOpParserRuleCall_5_3_0 = (RuleCall)cOpAssignment_5_3.eContents().get(0);
		private final Assignment cVardeclAssignment_5_4 = (Assignment)cGroup_5.eContents().get(4);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_5_4_0 = (RuleCall)cVardeclAssignment_5_4.eContents().get(0);
		private final Assignment cTypeAssignment_5_5 = (Assignment)cGroup_5.eContents().get(5);
		private final RuleCall cTypeDatatypeParserRuleCall_5_5_0 = (RuleCall)cTypeAssignment_5_5.eContents().get(0);
		private final Keyword cSemicolonKeyword_5_6 = (Keyword)cGroup_5.eContents().get(6);
		/**
		 * Allgather takes only a VariableDeclaration and a Datatype after its keyword, ending with
		 * the semicolon at position 5.
		 */
		private final Group cGroup_6 = (Group)cAlternatives.eContents().get(6);
		private final Action cAllGatherAction_6_0 = (Action)cGroup_6.eContents().get(0);
		private final Assignment cAnnAssignment_6_1 = (Assignment)cGroup_6.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_6_1_0 = (RuleCall)cAnnAssignment_6_1.eContents().get(0);
		private final Assignment cKeywordAssignment_6_2 = (Assignment)cGroup_6.eContents().get(2);
		private final Keyword cKeywordAllgatherKeyword_6_2_0 = (Keyword)cKeywordAssignment_6_2.eContents().get(0);
		private final Assignment cVardeclAssignment_6_3 = (Assignment)cGroup_6.eContents().get(3);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_6_3_0 = (RuleCall)cVardeclAssignment_6_3.eContents().get(0);
		private final Assignment cTypeAssignment_6_4 = (Assignment)cGroup_6.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_6_4_0 = (RuleCall)cTypeAssignment_6_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_6_5 = (Keyword)cGroup_6.eContents().get(5);
		/**
		 * Val has the same shape as allgather; for example exec f val n: nat; gives a vardecl
		 * named n with the derived type nat.
		 */
		private final Group cGroup_7 = (Group)cAlternatives.eContents().get(7);
		private final Action cValAction_7_0 = (Action)cGroup_7.eContents().get(0);
		private final Assignment cAnnAssignment_7_1 = (Assignment)cGroup_7.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_7_1_0 = (RuleCall)cAnnAssignment_7_1.eContents().get(0);
		private final Assignment cKeywordAssignment_7_2 = (Assignment)cGroup_7.eContents().get(2);
		private final Keyword cKeywordValKeyword_7_2_0 = (Keyword)cKeywordAssignment_7_2.eContents().get(0);
		private final Assignment cVardeclAssignment_7_3 = (Assignment)cGroup_7.eContents().get(3);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_7_3_0 = (RuleCall)cVardeclAssignment_7_3.eContents().get(0);
		private final Assignment cTypeAssignment_7_4 = (Assignment)cGroup_7.eContents().get(4);
		private final RuleCall cTypeDatatypeParserRuleCall_7_4_0 = (RuleCall)cTypeAssignment_7_4.eContents().get(0);
		private final Keyword cSemicolonKeyword_7_5 = (Keyword)cGroup_7.eContents().get(5);
		/**
		 * ForEach: the keyword is foreach or for, then a VariableDeclaration, from and to
		 * Expressions around two dots, and a nested Type as body; the group ends with that body
		 * instead of a semicolon. For example exec f for i: 0 .. n exec g skip; gives vardecl i,
		 * from 0, to n and a Skip body.
		 */
		private final Group cGroup_8 = (Group)cAlternatives.eContents().get(8);
		private final Action cForEachAction_8_0 = (Action)cGroup_8.eContents().get(0);
		private final Assignment cAnnAssignment_8_1 = (Assignment)cGroup_8.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_8_1_0 = (RuleCall)cAnnAssignment_8_1.eContents().get(0);
		private final Assignment cKeywordAssignment_8_2 = (Assignment)cGroup_8.eContents().get(2);
		/**
		 * The Alternatives sits inside the keyword assignment, so the stored keyword is whichever
		 * of foreach or for was written and consumers can tell the two spellings apart.
		 */
		private final Alternatives cKeywordAlternatives_8_2_0 = (Alternatives)cKeywordAssignment_8_2.eContents().get(0);
		private final Keyword cKeywordForeachKeyword_8_2_0_0 = (Keyword)cKeywordAlternatives_8_2_0.eContents().get(0);
		private final Keyword cKeywordForKeyword_8_2_0_1 = (Keyword)cKeywordAlternatives_8_2_0.eContents().get(1);
		private final Assignment cVardeclAssignment_8_3 = (Assignment)cGroup_8.eContents().get(3);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_8_3_0 = (RuleCall)cVardeclAssignment_8_3.eContents().get(0);
		/**
		 * from and to are full Expressions, so bounds such as n - 1 or a call are accepted, with
		 * the two-dot keyword at position 5 between them.
		 */
		private final Assignment cFromAssignment_8_4 = (Assignment)cGroup_8.eContents().get(4);
		private final RuleCall cFromExpressionParserRuleCall_8_4_0 = (RuleCall)cFromAssignment_8_4.eContents().get(0);
		private final Keyword cFullStopFullStopKeyword_8_5 = (Keyword)cGroup_8.eContents().get(5);
		private final Assignment cToAssignment_8_6 = (Assignment)cGroup_8.eContents().get(6);
		private final RuleCall cToExpressionParserRuleCall_8_6_0 = (RuleCall)cToAssignment_8_6.eContents().get(0);
		/**
		 * body at position 7 calls Type again, which is how loops nest statements, including
		 * further loops.
		 */
		private final Assignment cBodyAssignment_8_7 = (Assignment)cGroup_8.eContents().get(7);
		private final RuleCall cBodyTypeParserRuleCall_8_7_0 = (RuleCall)cBodyAssignment_8_7.eContents().get(0);
		/**
		 * Choice: keyword choice or if, a parenthesised prop Expression in the nested group 9_3, a
		 * left Type, the word or or else, and a right Type.
		 */
		private final Group cGroup_9 = (Group)cAlternatives.eContents().get(9);
		private final Action cChoiceAction_9_0 = (Action)cGroup_9.eContents().get(0);
		private final Assignment cAnnAssignment_9_1 = (Assignment)cGroup_9.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_9_1_0 = (RuleCall)cAnnAssignment_9_1.eContents().get(0);
		private final Assignment cKeywordAssignment_9_2 = (Assignment)cGroup_9.eContents().get(2);
		/**
		 * As with foreach, the written spelling, choice or if, is kept in keyword.
		 */
		private final Alternatives cKeywordAlternatives_9_2_0 = (Alternatives)cKeywordAssignment_9_2.eContents().get(0);
		private final Keyword cKeywordChoiceKeyword_9_2_0_0 = (Keyword)cKeywordAlternatives_9_2_0.eContents().get(0);
		private final Keyword cKeywordIfKeyword_9_2_0_1 = (Keyword)cKeywordAlternatives_9_2_0.eContents().get(1);
		/**
		 * Nested group for ( prop ) at position 3 of the choice group; its children are indexed 0
		 * to 2 within this group.
		 */
		private final Group cGroup_9_3 = (Group)cGroup_9.eContents().get(3);
		private final Keyword cLeftParenthesisKeyword_9_3_0 = (Keyword)cGroup_9_3.eContents().get(0);
		private final Assignment cPropAssignment_9_3_1 = (Assignment)cGroup_9_3.eContents().get(1);
		private final RuleCall cPropExpressionParserRuleCall_9_3_1_0 = (RuleCall)cPropAssignment_9_3_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_9_3_2 = (Keyword)cGroup_9_3.eContents().get(2);
		/**
		 * left and right both call Type, so each branch can be any statement form, including a
		 * brace-delimited sequence.
		 */
		private final Assignment cLeftAssignment_9_4 = (Assignment)cGroup_9.eContents().get(4);
		private final RuleCall cLeftTypeParserRuleCall_9_4_0 = (RuleCall)cLeftAssignment_9_4.eContents().get(0);
		/**
		 * These alternatives are not inside an assignment, so the parser accepts either or or else
		 * between the branches and the model records neither.
		 */
		private final Alternatives cAlternatives_9_5 = (Alternatives)cGroup_9.eContents().get(5);
		private final Keyword cOrKeyword_9_5_0 = (Keyword)cAlternatives_9_5.eContents().get(0);
		private final Keyword cElseKeyword_9_5_1 = (Keyword)cAlternatives_9_5.eContents().get(1);
		private final Assignment cRightAssignment_9_6 = (Assignment)cGroup_9.eContents().get(6);
		private final RuleCall cRightTypeParserRuleCall_9_6_0 = (RuleCall)cRightAssignment_9_6.eContents().get(0);
		/**
		 * Loop: the loop keyword followed directly by a body Type, with no semicolon of its own.
		 */
		private final Group cGroup_10 = (Group)cAlternatives.eContents().get(10);
		private final Action cLoopAction_10_0 = (Action)cGroup_10.eContents().get(0);
		private final Assignment cAnnAssignment_10_1 = (Assignment)cGroup_10.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_10_1_0 = (RuleCall)cAnnAssignment_10_1.eContents().get(0);
		private final Assignment cKeywordAssignment_10_2 = (Assignment)cGroup_10.eContents().get(2);
		private final Keyword cKeywordLoopKeyword_10_2_0 = (Keyword)cKeywordAssignment_10_2.eContents().get(0);
		private final Assignment cBodyAssignment_10_3 = (Assignment)cGroup_10.eContents().get(3);
		private final RuleCall cBodyTypeParserRuleCall_10_3_0 = (RuleCall)cBodyAssignment_10_3.eContents().get(0);
		/**
		 * Skip: ann, the skip keyword and a semicolon, with no other content.
		 */
		private final Group cGroup_11 = (Group)cAlternatives.eContents().get(11);
		private final Action cSkipAction_11_0 = (Action)cGroup_11.eContents().get(0);
		private final Assignment cAnnAssignment_11_1 = (Assignment)cGroup_11.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_11_1_0 = (RuleCall)cAnnAssignment_11_1.eContents().get(0);
		private final Assignment cKeywordAssignment_11_2 = (Assignment)cGroup_11.eContents().get(2);
		private final Keyword cKeywordSkipKeyword_11_2_0 = (Keyword)cKeywordAssignment_11_2.eContents().get(0);
		private final Keyword cSemicolonKeyword_11_3 = (Keyword)cGroup_11.eContents().get(3);
		/**
		 * Sequence: no keyword assignment; ann is followed by an opening brace, elements=Type, a
		 * closing brace and a semicolon.
		 */
		private final Group cGroup_12 = (Group)cAlternatives.eContents().get(12);
		private final Action cSequenceAction_12_0 = (Action)cGroup_12.eContents().get(0);
		private final Assignment cAnnAssignment_12_1 = (Assignment)cGroup_12.eContents().get(1);
		private final RuleCall cAnnAnnotationParserRuleCall_12_1_0 = (RuleCall)cAnnAssignment_12_1.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_12_2 = (Keyword)cGroup_12.eContents().get(2);
		private final Assignment cElementsAssignment_12_3 = (Assignment)cGroup_12.eContents().get(3);
		/**
		 * The nested Types between the braces reach the model through this single elements
		 * assignment at position 3.
		 */
		private final RuleCall cElementsTypeParserRuleCall_12_3_0 = (RuleCall)cElementsAssignment_12_3.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_12_4 = (Keyword)cGroup_12.eContents().get(4);
		private final Keyword cSemicolonKeyword_12_5 = (Keyword)cGroup_12.eContents().get(5);
		
		/**
		 * Returns the Type rule; getTypeRule on the outer class delegates here. Like every getter
		 * in the finders, it returns a field built at construction, so repeated calls give the
		 * same object.
		 */
		@Override public ParserRule getRule() { return rule; }

		/**
		 * The choice among the thirteen statement forms; its children are the groups returned by
		 * getGroup_0 through getGroup_12.
		 */
		public Alternatives getAlternatives() { return cAlternatives; }

		/**
		 * Statement form 0, the message group, with sender, receiver and type before its
		 * semicolon.
		 */
		public Group getGroup_0() { return cGroup_0; }

		//{Message}
		public Action getMessageAction_0_0() { return cMessageAction_0_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_0_1() { return cAnnAssignment_0_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_0_1_0() { return cAnnAnnotationParserRuleCall_0_1_0; }

		//keyword="message"
		public Assignment getKeywordAssignment_0_2() { return cKeywordAssignment_0_2; }

		//"message"
		public Keyword getKeywordMessageKeyword_0_2_0() { return cKeywordMessageKeyword_0_2_0; }

		//sender=Expression
		public Assignment getSenderAssignment_0_3() { return cSenderAssignment_0_3; }

		//Expression
		public RuleCall getSenderExpressionParserRuleCall_0_3_0() { return cSenderExpressionParserRuleCall_0_3_0; }

		//","
		public Keyword getCommaKeyword_0_4() { return cCommaKeyword_0_4; }

		//receiver=Expression
		public Assignment getReceiverAssignment_0_5() { return cReceiverAssignment_0_5; }

		//Expression
		public RuleCall getReceiverExpressionParserRuleCall_0_5_0() { return cReceiverExpressionParserRuleCall_0_5_0; }

		//type=Datatype
		public Assignment getTypeAssignment_0_6() { return cTypeAssignment_0_6; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_0_6_0() { return cTypeDatatypeParserRuleCall_0_6_0; }

		//";"
		public Keyword getSemicolonKeyword_0_7() { return cSemicolonKeyword_0_7; }

		/**
		 * Statement form 1, the broadcast group, with root, vardecl and type before its semicolon.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Broadcast}
		public Action getBroadcastAction_1_0() { return cBroadcastAction_1_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_1_1() { return cAnnAssignment_1_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_1_1_0() { return cAnnAnnotationParserRuleCall_1_1_0; }

		//keyword="broadcast"
		public Assignment getKeywordAssignment_1_2() { return cKeywordAssignment_1_2; }

		//"broadcast"
		public Keyword getKeywordBroadcastKeyword_1_2_0() { return cKeywordBroadcastKeyword_1_2_0; }

		//root=Expression
		public Assignment getRootAssignment_1_3() { return cRootAssignment_1_3; }

		//Expression
		public RuleCall getRootExpressionParserRuleCall_1_3_0() { return cRootExpressionParserRuleCall_1_3_0; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_1_4() { return cVardeclAssignment_1_4; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_1_4_0() { return cVardeclVariableDeclarationParserRuleCall_1_4_0; }

		//type=Datatype
		public Assignment getTypeAssignment_1_5() { return cTypeAssignment_1_5; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_1_5_0() { return cTypeDatatypeParserRuleCall_1_5_0; }

		//";"
		public Keyword getSemicolonKeyword_1_6() { return cSemicolonKeyword_1_6; }

		/**
		 * Statement form 2, the gather group: root and type, then a semicolon.
		 */
		public Group getGroup_2() { return cGroup_2; }

		//{Gather}
		public Action getGatherAction_2_0() { return cGatherAction_2_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_2_1() { return cAnnAssignment_2_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_2_1_0() { return cAnnAnnotationParserRuleCall_2_1_0; }

		//keyword="gather"
		public Assignment getKeywordAssignment_2_2() { return cKeywordAssignment_2_2; }

		//"gather"
		public Keyword getKeywordGatherKeyword_2_2_0() { return cKeywordGatherKeyword_2_2_0; }

		//root=Expression
		public Assignment getRootAssignment_2_3() { return cRootAssignment_2_3; }

		//Expression
		public RuleCall getRootExpressionParserRuleCall_2_3_0() { return cRootExpressionParserRuleCall_2_3_0; }

		//type=Datatype
		public Assignment getTypeAssignment_2_4() { return cTypeAssignment_2_4; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_2_4_0() { return cTypeDatatypeParserRuleCall_2_4_0; }

		//";"
		public Keyword getSemicolonKeyword_2_5() { return cSemicolonKeyword_2_5; }

		/**
		 * Statement form 3, the scatter group, shaped like gather.
		 */
		public Group getGroup_3() { return cGroup_3; }

		//{Scatter}
		public Action getScatterAction_3_0() { return cScatterAction_3_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_3_1() { return cAnnAssignment_3_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_3_1_0() { return cAnnAnnotationParserRuleCall_3_1_0; }

		//keyword="scatter"
		public Assignment getKeywordAssignment_3_2() { return cKeywordAssignment_3_2; }

		//"scatter"
		public Keyword getKeywordScatterKeyword_3_2_0() { return cKeywordScatterKeyword_3_2_0; }

		//root=Expression
		public Assignment getRootAssignment_3_3() { return cRootAssignment_3_3; }

		//Expression
		public RuleCall getRootExpressionParserRuleCall_3_3_0() { return cRootExpressionParserRuleCall_3_3_0; }

		//type=Datatype
		public Assignment getTypeAssignment_3_4() { return cTypeAssignment_3_4; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_3_4_0() { return cTypeDatatypeParserRuleCall_3_4_0; }

		//";"
		public Keyword getSemicolonKeyword_3_5() { return cSemicolonKeyword_3_5; }

		/**
		 * Statement form 4, the reduce group: root, op and type, then a semicolon.
		 */
		public Group getGroup_4() { return cGroup_4; }

		//{Reduce}
		public Action getReduceAction_4_0() { return cReduceAction_4_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_4_1() { return cAnnAssignment_4_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_4_1_0() { return cAnnAnnotationParserRuleCall_4_1_0; }

		//keyword="reduce"
		public Assignment getKeywordAssignment_4_2() { return cKeywordAssignment_4_2; }

		//"reduce"
		public Keyword getKeywordReduceKeyword_4_2_0() { return cKeywordReduceKeyword_4_2_0; }

		//root=Expression
		public Assignment getRootAssignment_4_3() { return cRootAssignment_4_3; }

		//Expression
		public RuleCall getRootExpressionParserRuleCall_4_3_0() { return cRootExpressionParserRuleCall_4_3_0; }

		//op=ReduceOp
		public Assignment getOpAssignment_4_4() { return cOpAssignment_4_4; }

		//ReduceOp
		public RuleCall getOpReduceOpParserRuleCall_4_4_0() { return cOpReduceOpParserRuleCall_4_4_0; }

		//type=Datatype
		public Assignment getTypeAssignment_4_5() { return cTypeAssignment_4_5; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_4_5_0() { return cTypeDatatypeParserRuleCall_4_5_0; }

		//";"
		public Keyword getSemicolonKeyword_4_6() { return cSemicolonKeyword_4_6; }

		/**
		 * Statement form 5, the allreduce group: op, vardecl and type, then a semicolon.
		 */
		public Group getGroup_5() { return cGroup_5; }

		//{AllReduce}
		public Action getAllReduceAction_5_0() { return cAllReduceAction_5_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_5_1() { return cAnnAssignment_5_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_5_1_0() { return cAnnAnnotationParserRuleCall_5_1_0; }

		//keyword="allreduce"
		public Assignment getKeywordAssignment_5_2() { return cKeywordAssignment_5_2; }

		//"allreduce"
		public Keyword getKeywordAllreduceKeyword_5_2_0() { return cKeywordAllreduceKeyword_5_2_0; }

		//op=ReduceOp
		public Assignment getOpAssignment_5_3() { return cOpAssignment_5_3; }

		//ReduceOp
		public RuleCall getOpReduceOpParserRuleCall_5_3_0() { return cOpReduceOpParserRuleCall_5_3_0; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_5_4() { return cVardeclAssignment_5_4; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_5_4_0() { return cVardeclVariableDeclarationParserRuleCall_5_4_0; }

		//type=Datatype
		public Assignment getTypeAssignment_5_5() { return cTypeAssignment_5_5; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_5_5_0() { return cTypeDatatypeParserRuleCall_5_5_0; }

		//";"
		public Keyword getSemicolonKeyword_5_6() { return cSemicolonKeyword_5_6; }

		/**
		 * Statement form 6, the allgather group: vardecl and type, then a semicolon.
		 */
		public Group getGroup_6() { return cGroup_6; }

		//{AllGather}
		public Action getAllGatherAction_6_0() { return cAllGatherAction_6_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_6_1() { return cAnnAssignment_6_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_6_1_0() { return cAnnAnnotationParserRuleCall_6_1_0; }

		//keyword="allgather"
		public Assignment getKeywordAssignment_6_2() { return cKeywordAssignment_6_2; }

		//"allgather"
		public Keyword getKeywordAllgatherKeyword_6_2_0() { return cKeywordAllgatherKeyword_6_2_0; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_6_3() { return cVardeclAssignment_6_3; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_6_3_0() { return cVardeclVariableDeclarationParserRuleCall_6_3_0; }

		//type=Datatype
		public Assignment getTypeAssignment_6_4() { return cTypeAssignment_6_4; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_6_4_0() { return cTypeDatatypeParserRuleCall_6_4_0; }

		//";"
		public Keyword getSemicolonKeyword_6_5() { return cSemicolonKeyword_6_5; }

		/**
		 * Statement form 7, the val group: vardecl and type, then a semicolon.
		 */
		public Group getGroup_7() { return cGroup_7; }

		//{Val}
		public Action getValAction_7_0() { return cValAction_7_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_7_1() { return cAnnAssignment_7_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_7_1_0() { return cAnnAnnotationParserRuleCall_7_1_0; }

		//keyword="val"
		public Assignment getKeywordAssignment_7_2() { return cKeywordAssignment_7_2; }

		//"val"
		public Keyword getKeywordValKeyword_7_2_0() { return cKeywordValKeyword_7_2_0; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_7_3() { return cVardeclAssignment_7_3; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_7_3_0() { return cVardeclVariableDeclarationParserRuleCall_7_3_0; }

		//type=Datatype
		public Assignment getTypeAssignment_7_4() { return cTypeAssignment_7_4; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_7_4_0() { return cTypeDatatypeParserRuleCall_7_4_0; }

		//";"
		public Keyword getSemicolonKeyword_7_5() { return cSemicolonKeyword_7_5; }

		/**
		 * Statement form 8, the foreach group, which ends in a nested body Type.
		 */
		public Group getGroup_8() { return cGroup_8; }

		//{ForEach}
		public Action getForEachAction_8_0() { return cForEachAction_8_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_8_1() { return cAnnAssignment_8_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_8_1_0() { return cAnnAnnotationParserRuleCall_8_1_0; }

		//keyword=("foreach" | "for")
		public Assignment getKeywordAssignment_8_2() { return cKeywordAssignment_8_2; }

		//"foreach" | "for"
		public Alternatives getKeywordAlternatives_8_2_0() { return cKeywordAlternatives_8_2_0; }

		//"foreach"
		public Keyword getKeywordForeachKeyword_8_2_0_0() { return cKeywordForeachKeyword_8_2_0_0; }

		//"for"
		public Keyword getKeywordForKeyword_8_2_0_1() { return cKeywordForKeyword_8_2_0_1; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_8_3() { return cVardeclAssignment_8_3; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_8_3_0() { return cVardeclVariableDeclarationParserRuleCall_8_3_0; }

		//from=Expression
		public Assignment getFromAssignment_8_4() { return cFromAssignment_8_4; }

		//Expression
		public RuleCall getFromExpressionParserRuleCall_8_4_0() { return cFromExpressionParserRuleCall_8_4_0; }

		//".."
		public Keyword getFullStopFullStopKeyword_8_5() { return cFullStopFullStopKeyword_8_5; }

		//to=Expression
		public Assignment getToAssignment_8_6() { return cToAssignment_8_6; }

		//Expression
		public RuleCall getToExpressionParserRuleCall_8_6_0() { return cToExpressionParserRuleCall_8_6_0; }

		//body=Type
		public Assignment getBodyAssignment_8_7() { return cBodyAssignment_8_7; }

		//Type
		public RuleCall getBodyTypeParserRuleCall_8_7_0() { return cBodyTypeParserRuleCall_8_7_0; }

		/**
		 * Statement form 9, the choice group, with a condition and left and right Types.
		 */
		public Group getGroup_9() { return cGroup_9; }

		//{Choice}
		public Action getChoiceAction_9_0() { return cChoiceAction_9_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_9_1() { return cAnnAssignment_9_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_9_1_0() { return cAnnAnnotationParserRuleCall_9_1_0; }

		//keyword=("choice" | "if")
		public Assignment getKeywordAssignment_9_2() { return cKeywordAssignment_9_2; }

		//"choice" | "if"
		public Alternatives getKeywordAlternatives_9_2_0() { return cKeywordAlternatives_9_2_0; }

		//"choice"
		public Keyword getKeywordChoiceKeyword_9_2_0_0() { return cKeywordChoiceKeyword_9_2_0_0; }

		//"if"
		public Keyword getKeywordIfKeyword_9_2_0_1() { return cKeywordIfKeyword_9_2_0_1; }

		/**
		 * The parenthesised condition inside the choice group.
		 */
		public Group getGroup_9_3() { return cGroup_9_3; }

		//"("
		public Keyword getLeftParenthesisKeyword_9_3_0() { return cLeftParenthesisKeyword_9_3_0; }

		//prop=Expression
		public Assignment getPropAssignment_9_3_1() { return cPropAssignment_9_3_1; }

		//Expression
		public RuleCall getPropExpressionParserRuleCall_9_3_1_0() { return cPropExpressionParserRuleCall_9_3_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_9_3_2() { return cRightParenthesisKeyword_9_3_2; }

		//left=Type
		public Assignment getLeftAssignment_9_4() { return cLeftAssignment_9_4; }

		//Type
		public RuleCall getLeftTypeParserRuleCall_9_4_0() { return cLeftTypeParserRuleCall_9_4_0; }

		//("or" | "else")
		public Alternatives getAlternatives_9_5() { return cAlternatives_9_5; }

		//"or"
		public Keyword getOrKeyword_9_5_0() { return cOrKeyword_9_5_0; }

		//"else"
		public Keyword getElseKeyword_9_5_1() { return cElseKeyword_9_5_1; }

		//right=Type
		public Assignment getRightAssignment_9_6() { return cRightAssignment_9_6; }

		//Type
		public RuleCall getRightTypeParserRuleCall_9_6_0() { return cRightTypeParserRuleCall_9_6_0; }

		/**
		 * Statement form 10, the loop group.
		 */
		public Group getGroup_10() { return cGroup_10; }

		//{Loop}
		public Action getLoopAction_10_0() { return cLoopAction_10_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_10_1() { return cAnnAssignment_10_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_10_1_0() { return cAnnAnnotationParserRuleCall_10_1_0; }

		//keyword="loop"
		public Assignment getKeywordAssignment_10_2() { return cKeywordAssignment_10_2; }

		//"loop"
		public Keyword getKeywordLoopKeyword_10_2_0() { return cKeywordLoopKeyword_10_2_0; }

		//body=Type
		public Assignment getBodyAssignment_10_3() { return cBodyAssignment_10_3; }

		//Type
		public RuleCall getBodyTypeParserRuleCall_10_3_0() { return cBodyTypeParserRuleCall_10_3_0; }

		/**
		 * Statement form 11, the skip group.
		 */
		public Group getGroup_11() { return cGroup_11; }

		//{Skip}
		public Action getSkipAction_11_0() { return cSkipAction_11_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_11_1() { return cAnnAssignment_11_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_11_1_0() { return cAnnAnnotationParserRuleCall_11_1_0; }

		//keyword="skip"
		public Assignment getKeywordAssignment_11_2() { return cKeywordAssignment_11_2; }

		//"skip"
		public Keyword getKeywordSkipKeyword_11_2_0() { return cKeywordSkipKeyword_11_2_0; }

		//";"
		public Keyword getSemicolonKeyword_11_3() { return cSemicolonKeyword_11_3; }

		/**
		 * Statement form 12, the brace-delimited sequence group.
		 */
		public Group getGroup_12() { return cGroup_12; }

		//{Sequence}
		public Action getSequenceAction_12_0() { return cSequenceAction_12_0; }

		//ann=Annotation
		public Assignment getAnnAssignment_12_1() { return cAnnAssignment_12_1; }

		//Annotation
		public RuleCall getAnnAnnotationParserRuleCall_12_1_0() { return cAnnAnnotationParserRuleCall_12_1_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_12_2() { return cLeftCurlyBracketKeyword_12_2; }

		//elements=Type
		public Assignment getElementsAssignment_12_3() { return cElementsAssignment_12_3; }

		//Type
		public RuleCall getElementsTypeParserRuleCall_12_3_0() { return cElementsTypeParserRuleCall_12_3_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_12_4() { return cRightCurlyBracketKeyword_12_4; }

		//";"
		public Keyword getSemicolonKeyword_12_5() { return cSemicolonKeyword_12_5; }
	}

	/**
	 * Handles for ReduceOp, a plain choice of thirteen keywords. Having no actions or assignments,
	 * it is a data type rule in Xtext terms, so its value is the keyword text it matched, which
	 * the op assignments of reduce and allreduce then store.
	 */
	public class ReduceOpElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "ReduceOp");
		/**
		 * Index 1 again skips the rule's type reference; the keywords follow in the order written,
		 * giving indices 0 to 12 below.
		 */
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cMaxKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cMinKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		private final Keyword cSumKeyword_2 = (Keyword)cAlternatives.eContents().get(2);
		private final Keyword cProdKeyword_3 = (Keyword)cAlternatives.eContents().get(3);
		private final Keyword cNandKeyword_4 = (Keyword)cAlternatives.eContents().get(4);
		private final Keyword cLandKeyword_5 = (Keyword)cAlternatives.eContents().get(5);
		private final Keyword cBandKeyword_6 = (Keyword)cAlternatives.eContents().get(6);
		private final Keyword cLorKeyword_7 = (Keyword)cAlternatives.eContents().get(7);
		private final Keyword cBorKeyword_8 = (Keyword)cAlternatives.eContents().get(8);
		private final Keyword cLxorKeyword_9 = (Keyword)cAlternatives.eContents().get(9);
		private final Keyword cBxoerKeyword_10 = (Keyword)cAlternatives.eContents().get(10);
		private final Keyword cMinlocKeyword_11 = (Keyword)cAlternatives.eContents().get(11);
		private final Keyword cMaxlocKeyword_12 = (Keyword)cAlternatives.eContents().get(12);
		
		//ReduceOp:
		//	"max" | "min" | "sum" | "prod" | "nand" | "land" | "band" | "lor" | "bor" | "lxor" | "bxoer" | "minloc" |
		//	"maxloc";
		public ParserRule getRule() { return rule; }

		//"max" | "min" | "sum" | "prod" | "nand" | "land" | "band" | "lor" | "bor" | "lxor" | "bxoer" | "minloc" | "maxloc"
		public Alternatives getAlternatives() { return cAlternatives; }

		//"max"
		public Keyword getMaxKeyword_0() { return cMaxKeyword_0; }

		//"min"
		public Keyword getMinKeyword_1() { return cMinKeyword_1; }

		//"sum"
		public Keyword getSumKeyword_2() { return cSumKeyword_2; }

		//"prod"
		public Keyword getProdKeyword_3() { return cProdKeyword_3; }

		//"nand"
		public Keyword getNandKeyword_4() { return cNandKeyword_4; }

		//"land"
		public Keyword getLandKeyword_5() { return cLandKeyword_5; }

		//"band"
		public Keyword getBandKeyword_6() { return cBandKeyword_6; }

		//"lor"
		public Keyword getLorKeyword_7() { return cLorKeyword_7; }

		//"bor"
		public Keyword getBorKeyword_8() { return cBorKeyword_8; }

		//"lxor"
		public Keyword getLxorKeyword_9() { return cLxorKeyword_9; }

		//"bxoer"
		public Keyword getBxoerKeyword_10() { return cBxoerKeyword_10; }

		//"minloc"
		public Keyword getMinlocKeyword_11() { return cMinlocKeyword_11; }

		//"maxloc"
		public Keyword getMaxlocKeyword_12() { return cMaxlocKeyword_12; }
	}

	/**
	 * Handles for VariableDeclaration: an ID stored as name followed by a colon, as in x:, so the
	 * statement forms that use it place their Datatype right after the colon.
	 */
	public class VariableDeclarationElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "VariableDeclaration");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final Assignment cNameAssignment_0 = (Assignment)cGroup.eContents().get(0);
		/**
		 * The name is read through the ID terminal of the shared terminals grammar.
		 */
		private final RuleCall cNameIDTerminalRuleCall_0_0 = (RuleCall)cNameAssignment_0.eContents().get(0);
		/**
		 * The colon belongs to this rule, so x: int is a VariableDeclaration x followed by a
		 * separate Datatype int.
		 */
		private final Keyword cColonKeyword_1 = (Keyword)cGroup.eContents().get(1);
		
		//VariableDeclaration:
		//	name=ID ":";
		@Override public ParserRule getRule() { return rule; }

		//name=ID ":"
		public Group getGroup() { return cGroup; }

		//name=ID
		public Assignment getNameAssignment_0() { return cNameAssignment_0; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0_0() { return cNameIDTerminalRuleCall_0_0; }

		//":"
		public Keyword getColonKeyword_1() { return cColonKeyword_1; }
	}

	/**
	 * Handles for Datatype: a BasicDatatype call followed by a group that, through the
	 * ArrayTypeContent action, reads a length Expression between square brackets.
	 */
	public class DatatypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Datatype");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * An unassigned call at position 0, so the BasicDatatype result becomes the current object
		 * of this rule rather than a feature of it.
		 */
		private final RuleCall cBasicDatatypeParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The ArrayTypeContent action at position 0 of the bracket group creates the object that
		 * receives length; for int[n], length is the Expression n.
		 */
		private final Action cArrayTypeContentAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cLengthAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		/**
		 * length is a full Expression, so sizes such as n * 2 or a call are accepted between the
		 * brackets.
		 */
		private final RuleCall cLengthExpressionParserRuleCall_1_2_0 = (RuleCall)cLengthAssignment_1_2.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_1_3 = (Keyword)cGroup_1.eContents().get(3);
		
		/**
		 * Returns the Datatype rule, which protocol sizes, statement types and refinement types
		 * all call.
		 */
		@Override public ParserRule getRule() { return rule; }

		/**
		 * The top-level sequence: BasicDatatype, then the bracketed length group.
		 */
		public Group getGroup() { return cGroup; }

		//BasicDatatype
		public RuleCall getBasicDatatypeParserRuleCall_0() { return cBasicDatatypeParserRuleCall_0; }

		/**
		 * The bracket group, [ length=Expression ], with its ArrayTypeContent action.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{ArrayTypeContent}
		public Action getArrayTypeContentAction_1_0() { return cArrayTypeContentAction_1_0; }

		//"["
		public Keyword getLeftSquareBracketKeyword_1_1() { return cLeftSquareBracketKeyword_1_1; }

		//length=Expression
		public Assignment getLengthAssignment_1_2() { return cLengthAssignment_1_2; }

		//Expression
		public RuleCall getLengthExpressionParserRuleCall_1_2_0() { return cLengthExpressionParserRuleCall_1_2_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_1_3() { return cRightSquareBracketKeyword_1_3; }
	}

	/**
	 * Handles for BasicDatatype, a choice of three forms: a primitive keyword int, Integer or
	 * float; a derived keyword nat, natural, pos or positive; or a refinement type in braces. Each
	 * form's action fixes the model class, and the two keyword forms store the word written in
	 * type.
	 */
	public class BasicDatatypeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "BasicDatatype");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cPrimitiveTypeAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cTypeAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * The keyword choice sits inside the type assignment, so int and Integer reach the model
		 * as different strings on a PrimitiveType.
		 */
		private final Alternatives cTypeAlternatives_0_1_0 = (Alternatives)cTypeAssignment_0_1.eContents().get(0);
		private final Keyword cTypeIntKeyword_0_1_0_0 = (Keyword)cTypeAlternatives_0_1_0.eContents().get(0);
		private final Keyword cTypeIntegerKeyword_0_1_0_1 = (Keyword)cTypeAlternatives_0_1_0.eContents().get(1);
		private final Keyword cTypeFloatKeyword_0_1_0_2 = (Keyword)cTypeAlternatives_0_1_0.eContents().get(2);
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cDerivedTypeAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cTypeAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		/**
		 * Likewise nat and natural, or pos and positive, stay distinct strings on a DerivedType.
		 */
		private final Alternatives cTypeAlternatives_1_1_0 = (Alternatives)cTypeAssignment_1_1.eContents().get(0);
		private final Keyword cTypeNatKeyword_1_1_0_0 = (Keyword)cTypeAlternatives_1_1_0.eContents().get(0);
		private final Keyword cTypeNaturalKeyword_1_1_0_1 = (Keyword)cTypeAlternatives_1_1_0.eContents().get(1);
		private final Keyword cTypePosKeyword_1_1_0_2 = (Keyword)cTypeAlternatives_1_1_0.eContents().get(2);
		private final Keyword cTypePositiveKeyword_1_1_0_3 = (Keyword)cTypeAlternatives_1_1_0.eContents().get(3);
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		/**
		 * The refinement form nests a VariableDeclaration, a Datatype and a proposition
		 * Expression, as in { x: int | x > 0 }, where vardecl is x, type is int and proposition is
		 * the Proposition x > 0.
		 */
		private final Action cRefinementTypeAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Keyword cLeftCurlyBracketKeyword_2_1 = (Keyword)cGroup_2.eContents().get(1);
		private final Assignment cVardeclAssignment_2_2 = (Assignment)cGroup_2.eContents().get(2);
		private final RuleCall cVardeclVariableDeclarationParserRuleCall_2_2_0 = (RuleCall)cVardeclAssignment_2_2.eContents().get(0);
		private final Assignment cTypeAssignment_2_3 = (Assignment)cGroup_2.eContents().get(3);
		/**
		 * type calls Datatype, not BasicDatatype, so a refinement can wrap an array type or
		 * another refinement.
		 */
		private final RuleCall cTypeDatatypeParserRuleCall_2_3_0 = (RuleCall)cTypeAssignment_2_3.eContents().get(0);
		private final Keyword cVerticalLineKeyword_2_4 = (Keyword)cGroup_2.eContents().get(4);
		/**
		 * The proposition follows the vertical bar at position 4 and is a full Expression, so it
		 * may contain forall or if forms.
		 */
		private final Assignment cPropositionAssignment_2_5 = (Assignment)cGroup_2.eContents().get(5);
		private final RuleCall cPropositionExpressionParserRuleCall_2_5_0 = (RuleCall)cPropositionAssignment_2_5.eContents().get(0);
		private final Keyword cRightCurlyBracketKeyword_2_6 = (Keyword)cGroup_2.eContents().get(6);
		
		//BasicDatatype:
		//	{PrimitiveType} type=("int" | "Integer" | "float")
		//	| {DerivedType} type=("nat" | "natural" | "pos" | "positive")
		//	| {RefinementType} "{" vardecl=VariableDeclaration type=Datatype "|" proposition=Expression "}";
		@Override public ParserRule getRule() { return rule; }

		//{PrimitiveType} type=("int" | "Integer" | "float")
		//| {DerivedType} type=("nat" | "natural" | "pos" | "positive")
		//| {RefinementType} "{" vardecl=VariableDeclaration type=Datatype "|" proposition=Expression "}"
		public Alternatives getAlternatives() { return cAlternatives; }

		//{PrimitiveType} type=("int" | "Integer" | "float")
		public Group getGroup_0() { return cGroup_0; }

		//{PrimitiveType}
		public Action getPrimitiveTypeAction_0_0() { return cPrimitiveTypeAction_0_0; }

		//type=("int" | "Integer" | "float")
		public Assignment getTypeAssignment_0_1() { return cTypeAssignment_0_1; }

		//"int" | "Integer" | "float"
		public Alternatives getTypeAlternatives_0_1_0() { return cTypeAlternatives_0_1_0; }

		//"int"
		public Keyword getTypeIntKeyword_0_1_0_0() { return cTypeIntKeyword_0_1_0_0; }

		//"Integer"
		public Keyword getTypeIntegerKeyword_0_1_0_1() { return cTypeIntegerKeyword_0_1_0_1; }

		//"float"
		public Keyword getTypeFloatKeyword_0_1_0_2() { return cTypeFloatKeyword_0_1_0_2; }

		//{DerivedType} type=("nat" | "natural" | "pos" | "positive")
		public Group getGroup_1() { return cGroup_1; }

		//{DerivedType}
		public Action getDerivedTypeAction_1_0() { return cDerivedTypeAction_1_0; }

		//type=("nat" | "natural" | "pos" | "positive")
		public Assignment getTypeAssignment_1_1() { return cTypeAssignment_1_1; }

		//"nat" | "natural" | "pos" | "positive"
		public Alternatives getTypeAlternatives_1_1_0() { return cTypeAlternatives_1_1_0; }

		//"nat"
		public Keyword getTypeNatKeyword_1_1_0_0() { return cTypeNatKeyword_1_1_0_0; }

		//"natural"
		public Keyword getTypeNaturalKeyword_1_1_0_1() { return cTypeNaturalKeyword_1_1_0_1; }

		//"pos"
		public Keyword getTypePosKeyword_1_1_0_2() { return cTypePosKeyword_1_1_0_2; }

		//"positive"
		public Keyword getTypePositiveKeyword_1_1_0_3() { return cTypePositiveKeyword_1_1_0_3; }

		//{RefinementType} "{" vardecl=VariableDeclaration type=Datatype "|" proposition=Expression "}"
		public Group getGroup_2() { return cGroup_2; }

		//{RefinementType}
		public Action getRefinementTypeAction_2_0() { return cRefinementTypeAction_2_0; }

		//"{"
		public Keyword getLeftCurlyBracketKeyword_2_1() { return cLeftCurlyBracketKeyword_2_1; }

		//vardecl=VariableDeclaration
		public Assignment getVardeclAssignment_2_2() { return cVardeclAssignment_2_2; }

		//VariableDeclaration
		public RuleCall getVardeclVariableDeclarationParserRuleCall_2_2_0() { return cVardeclVariableDeclarationParserRuleCall_2_2_0; }

		//type=Datatype
		public Assignment getTypeAssignment_2_3() { return cTypeAssignment_2_3; }

		//Datatype
		public RuleCall getTypeDatatypeParserRuleCall_2_3_0() { return cTypeDatatypeParserRuleCall_2_3_0; }

		//"|"
		public Keyword getVerticalLineKeyword_2_4() { return cVerticalLineKeyword_2_4; }

		//proposition=Expression
		public Assignment getPropositionAssignment_2_5() { return cPropositionAssignment_2_5; }

		//Expression
		public RuleCall getPropositionExpressionParserRuleCall_2_5_0() { return cPropositionExpressionParserRuleCall_2_5_0; }

		//"}"
		public Keyword getRightCurlyBracketKeyword_2_6() { return cRightCurlyBracketKeyword_2_6; }
	}

	/**
	 * Handles for Expression, the entry of the expression chain: either a forall group, or a call
	 * to If, which descends through Ternary, Disjunction, Conjunction, Equality, Relational,
	 * Additive, Multiplicative, Unary, ArrayReference and Basic, each level calling the next
	 * before looking for its own operator.
	 */
	public class ExpressionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Expression");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		/**
		 * The Forall action builds the node, then name, from, to and prop fill it. For example
		 * forall i: 0 .. n -> i >= 0 gives name i, from 0, to n and prop i >= 0.
		 */
		private final Action cForallAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Keyword cForallKeyword_0_1 = (Keyword)cGroup_0.eContents().get(1);
		private final Assignment cNameAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cNameIDTerminalRuleCall_0_2_0 = (RuleCall)cNameAssignment_0_2.eContents().get(0);
		private final Keyword cColonKeyword_0_3 = (Keyword)cGroup_0.eContents().get(3);
		private final Assignment cFromAssignment_0_4 = (Assignment)cGroup_0.eContents().get(4);
		/**
		 * from, to and prop all call Expression again, so ranges and bodies may themselves be
		 * forall or if expressions.
		 */
		private final RuleCall cFromExpressionParserRuleCall_0_4_0 = (RuleCall)cFromAssignment_0_4.eContents().get(0);
		private final Keyword cFullStopFullStopKeyword_0_5 = (Keyword)cGroup_0.eContents().get(5);
		private final Assignment cToAssignment_0_6 = (Assignment)cGroup_0.eContents().get(6);
		private final RuleCall cToExpressionParserRuleCall_0_6_0 = (RuleCall)cToAssignment_0_6.eContents().get(0);
		/**
		 * The arrow at position 7 separates the range from the proposition.
		 */
		private final Keyword cHyphenMinusGreaterThanSignKeyword_0_7 = (Keyword)cGroup_0.eContents().get(7);
		private final Assignment cPropAssignment_0_8 = (Assignment)cGroup_0.eContents().get(8);
		private final RuleCall cPropExpressionParserRuleCall_0_8_0 = (RuleCall)cPropAssignment_0_8.eContents().get(0);
		/**
		 * An unassigned call at position 1, so any input that is not a forall yields the If rule's
		 * result directly, with no wrapper node.
		 */
		private final RuleCall cIfParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//Expression:
		//	{Forall} "forall" name=ID ":" from=Expression ".." to=Expression "->" prop=Expression
		//	| If;
		@Override public ParserRule getRule() { return rule; }

		//{Forall} "forall" name=ID ":" from=Expression ".." to=Expression "->" prop=Expression
		//| If
		public Alternatives getAlternatives() { return cAlternatives; }

		//{Forall} "forall" name=ID ":" from=Expression ".." to=Expression "->" prop=Expression
		public Group getGroup_0() { return cGroup_0; }

		//{Forall}
		public Action getForallAction_0_0() { return cForallAction_0_0; }

		//"forall"
		public Keyword getForallKeyword_0_1() { return cForallKeyword_0_1; }

		//name=ID
		public Assignment getNameAssignment_0_2() { return cNameAssignment_0_2; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_0_2_0() { return cNameIDTerminalRuleCall_0_2_0; }

		//":"
		public Keyword getColonKeyword_0_3() { return cColonKeyword_0_3; }

		//from=Expression
		public Assignment getFromAssignment_0_4() { return cFromAssignment_0_4; }

		//Expression
		public RuleCall getFromExpressionParserRuleCall_0_4_0() { return cFromExpressionParserRuleCall_0_4_0; }

		//".."
		public Keyword getFullStopFullStopKeyword_0_5() { return cFullStopFullStopKeyword_0_5; }

		//to=Expression
		public Assignment getToAssignment_0_6() { return cToAssignment_0_6; }

		//Expression
		public RuleCall getToExpressionParserRuleCall_0_6_0() { return cToExpressionParserRuleCall_0_6_0; }

		//"->"
		public Keyword getHyphenMinusGreaterThanSignKeyword_0_7() { return cHyphenMinusGreaterThanSignKeyword_0_7; }

		//prop=Expression
		public Assignment getPropAssignment_0_8() { return cPropAssignment_0_8; }

		//Expression
		public RuleCall getPropExpressionParserRuleCall_0_8_0() { return cPropExpressionParserRuleCall_0_8_0; }

		//If
		public RuleCall getIfParserRuleCall_1() { return cIfParserRuleCall_1; }
	}

	/**
	 * Handles for If: either a keyword form with condition, then and otherwise, all full
	 * Expressions, or a call to Ternary.
	 */
	public class IfElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "If");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cIfAction_0_0 = (Action)cGroup_0.eContents().get(0);
		/**
		 * op stores the if keyword text on the If node, alongside condition, then and otherwise.
		 */
		private final Assignment cOpAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		private final Keyword cOpIfKeyword_0_1_0 = (Keyword)cOpAssignment_0_1.eContents().get(0);
		private final Assignment cConditionAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cConditionExpressionParserRuleCall_0_2_0 = (RuleCall)cConditionAssignment_0_2.eContents().get(0);
		/**
		 * then and else are keywords here while then and otherwise are the features they
		 * introduce; the three Expressions sit at positions 2, 4 and 6.
		 */
		private final Keyword cThenKeyword_0_3 = (Keyword)cGroup_0.eContents().get(3);
		private final Assignment cThenAssignment_0_4 = (Assignment)cGroup_0.eContents().get(4);
		private final RuleCall cThenExpressionParserRuleCall_0_4_0 = (RuleCall)cThenAssignment_0_4.eContents().get(0);
		private final Keyword cElseKeyword_0_5 = (Keyword)cGroup_0.eContents().get(5);
		private final Assignment cOtherwiseAssignment_0_6 = (Assignment)cGroup_0.eContents().get(6);
		private final RuleCall cOtherwiseExpressionParserRuleCall_0_6_0 = (RuleCall)cOtherwiseAssignment_0_6.eContents().get(0);
		/**
		 * The fallback alternative at position 1; input that does not start with if continues in
		 * Ternary.
		 */
		private final RuleCall cTernaryParserRuleCall_1 = (RuleCall)cAlternatives.eContents().get(1);
		
		//If:
		//	{If} op="if" condition=Expression "then" then=Expression "else" otherwise=Expression | Ternary;
		@Override public ParserRule getRule() { return rule; }

		//{If} op="if" condition=Expression "then" then=Expression "else" otherwise=Expression | Ternary
		public Alternatives getAlternatives() { return cAlternatives; }

		//{If} op="if" condition=Expression "then" then=Expression "else" otherwise=Expression
		public Group getGroup_0() { return cGroup_0; }

		//{If}
		public Action getIfAction_0_0() { return cIfAction_0_0; }

		//op="if"
		public Assignment getOpAssignment_0_1() { return cOpAssignment_0_1; }

		//"if"
		public Keyword getOpIfKeyword_0_1_0() { return cOpIfKeyword_0_1_0; }

		//condition=Expression
		public Assignment getConditionAssignment_0_2() { return cConditionAssignment_0_2; }

		//Expression
		public RuleCall getConditionExpressionParserRuleCall_0_2_0() { return cConditionExpressionParserRuleCall_0_2_0; }

		//"then"
		public Keyword getThenKeyword_0_3() { return cThenKeyword_0_3; }

		//then=Expression
		public Assignment getThenAssignment_0_4() { return cThenAssignment_0_4; }

		//Expression
		public RuleCall getThenExpressionParserRuleCall_0_4_0() { return cThenExpressionParserRuleCall_0_4_0; }

		//"else"
		public Keyword getElseKeyword_0_5() { return cElseKeyword_0_5; }

		//otherwise=Expression
		public Assignment getOtherwiseAssignment_0_6() { return cOtherwiseAssignment_0_6; }

		//Expression
		public RuleCall getOtherwiseExpressionParserRuleCall_0_6_0() { return cOtherwiseExpressionParserRuleCall_0_6_0; }

		//Ternary
		public RuleCall getTernaryParserRuleCall_1() { return cTernaryParserRuleCall_1; }
	}

	/**
	 * Handles for Ternary: a Disjunction, then a group built by the IfCondition action holding op
	 * ?, then and otherwise, both of them Disjunctions.
	 */
	public class TernaryElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Ternary");
		private final Group cGroup = (Group)rule.eContents().get(1);
		/**
		 * Unassigned call at position 0, so a plain Disjunction becomes this rule's result, and
		 * the group at position 1 extends it.
		 */
		private final RuleCall cDisjunctionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The IfCondition action at position 0 of the group creates the conditional node. Because
		 * then and otherwise are Disjunctions, not full Expressions, a forall or keyword if inside
		 * a branch has to be wrapped in parentheses, which Basic turns back into an Expression.
		 */
		private final Action cIfConditionAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		/**
		 * The question mark is stored in op, so the conditional node carries ? where the keyword
		 * form carries if.
		 */
		private final Keyword cOpQuestionMarkKeyword_1_1_0 = (Keyword)cOpAssignment_1_1.eContents().get(0);
		private final Assignment cThenAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cThenDisjunctionParserRuleCall_1_2_0 = (RuleCall)cThenAssignment_1_2.eContents().get(0);
		private final Keyword cColonKeyword_1_3 = (Keyword)cGroup_1.eContents().get(3);
		private final Assignment cOtherwiseAssignment_1_4 = (Assignment)cGroup_1.eContents().get(4);
		private final RuleCall cOtherwiseDisjunctionParserRuleCall_1_4_0 = (RuleCall)cOtherwiseAssignment_1_4.eContents().get(0);
		
		/**
		 * Returns the Ternary rule, which If falls through to.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Disjunction, then the conditional group.
		 */
		public Group getGroup() { return cGroup; }

		//Disjunction
		public RuleCall getDisjunctionParserRuleCall_0() { return cDisjunctionParserRuleCall_0; }

		/**
		 * The conditional group: IfCondition action, ?, then, colon, otherwise.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{IfCondition}
		public Action getIfConditionAction_1_0() { return cIfConditionAction_1_0; }

		//op="?"
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"?"
		public Keyword getOpQuestionMarkKeyword_1_1_0() { return cOpQuestionMarkKeyword_1_1_0; }

		//then=Disjunction
		public Assignment getThenAssignment_1_2() { return cThenAssignment_1_2; }

		//Disjunction
		public RuleCall getThenDisjunctionParserRuleCall_1_2_0() { return cThenDisjunctionParserRuleCall_1_2_0; }

		//":"
		public Keyword getColonKeyword_1_3() { return cColonKeyword_1_3; }

		//otherwise=Disjunction
		public Assignment getOtherwiseAssignment_1_4() { return cOtherwiseAssignment_1_4; }

		//Disjunction
		public RuleCall getOtherwiseDisjunctionParserRuleCall_1_4_0() { return cOtherwiseDisjunctionParserRuleCall_1_4_0; }
	}

	/**
	 * Handles for Disjunction: a Conjunction, then a group whose Proposition action moves the
	 * operand parsed so far into left and adds op or, ||, and a right Conjunction. Calling
	 * Conjunction on both sides makes and bind tighter than or: a or b and c gives left a, op or
	 * and right the Proposition b and c.
	 */
	public class DisjunctionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Disjunction");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cConjunctionParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * {Proposition.left=current} makes the object parsed so far the left of a new Proposition,
		 * which then becomes current; without it the left operand would not be attached to the
		 * operator node.
		 */
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		/**
		 * Both spellings sit inside the op assignment, so or and || reach the model as different
		 * strings on the same Proposition class.
		 */
		private final Keyword cOpOrKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpVerticalLineVerticalLineKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightConjunctionParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		/**
		 * Returns the Disjunction rule, which Ternary calls for the condition and both branches.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Conjunction, then the or group.
		 */
		public Group getGroup() { return cGroup; }

		//Conjunction
		public RuleCall getConjunctionParserRuleCall_0() { return cConjunctionParserRuleCall_0; }

		/**
		 * The or group: Proposition action, op and right Conjunction.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }

		//op=("or" | "||")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"or" | "||"
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//"or"
		public Keyword getOpOrKeyword_1_1_0_0() { return cOpOrKeyword_1_1_0_0; }

		//"||"
		public Keyword getOpVerticalLineVerticalLineKeyword_1_1_0_1() { return cOpVerticalLineVerticalLineKeyword_1_1_0_1; }

		//right=Conjunction
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Conjunction
		public RuleCall getRightConjunctionParserRuleCall_1_2_0() { return cRightConjunctionParserRuleCall_1_2_0; }
	}

	/**
	 * Handles for Conjunction: an Equality, then a Proposition group with op and or && and a right
	 * Equality, so equality operators bind tighter than and: a == b && c gives left a == b, op &&
	 * and right c.
	 */
	public class ConjunctionElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Conjunction");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cEqualityParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * The same left-operand rewrite as in Disjunction; both levels build Proposition nodes,
		 * told apart only by op.
		 */
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpAndKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpAmpersandAmpersandKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightEqualityParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		/**
		 * Returns the Conjunction rule, called by Disjunction on both sides of or.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Equality, then the and group.
		 */
		public Group getGroup() { return cGroup; }

		//Equality
		public RuleCall getEqualityParserRuleCall_0() { return cEqualityParserRuleCall_0; }

		/**
		 * The and group: Proposition action, op and right Equality.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }

		//op=("and" | "&&")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"and" | "&&"
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//"and"
		public Keyword getOpAndKeyword_1_1_0_0() { return cOpAndKeyword_1_1_0_0; }

		//"&&"
		public Keyword getOpAmpersandAmpersandKeyword_1_1_0_1() { return cOpAmpersandAmpersandKeyword_1_1_0_1; }

		//right=Equality
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Equality
		public RuleCall getRightEqualityParserRuleCall_1_2_0() { return cRightEqualityParserRuleCall_1_2_0; }
	}

	/**
	 * Handles for Equality: a Relational, then a Proposition group with op =, ==, != or <=> and a
	 * right Relational. The op feature keeps the spelling written, so = and == arrive as different
	 * strings.
	 */
	public class EqualityElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Equality");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cRelationalParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * Same left-operand rewrite again, building a Proposition with the equality operator.
		 */
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpEqualsSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpEqualsSignEqualsSignKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpExclamationMarkEqualsSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		/**
		 * <=> is handled at this level, above the relational operators, so a <=> b => c gives left
		 * a, op <=> and right b => c.
		 */
		private final Keyword cOpLessThanSignEqualsSignGreaterThanSignKeyword_1_1_0_3 = (Keyword)cOpAlternatives_1_1_0.eContents().get(3);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightRelationalParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		/**
		 * Returns the Equality rule, called by Conjunction on both sides of and.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Relational, then the equality group.
		 */
		public Group getGroup() { return cGroup; }

		//Relational
		public RuleCall getRelationalParserRuleCall_0() { return cRelationalParserRuleCall_0; }

		/**
		 * The equality group: Proposition action, op and right Relational.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }

		//op=("=" | "==" | "!=" | "<=>")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"=" | "==" | "!=" | "<=>"
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//"="
		public Keyword getOpEqualsSignKeyword_1_1_0_0() { return cOpEqualsSignKeyword_1_1_0_0; }

		//"=="
		public Keyword getOpEqualsSignEqualsSignKeyword_1_1_0_1() { return cOpEqualsSignEqualsSignKeyword_1_1_0_1; }

		//"!="
		public Keyword getOpExclamationMarkEqualsSignKeyword_1_1_0_2() { return cOpExclamationMarkEqualsSignKeyword_1_1_0_2; }

		//"<=>"
		public Keyword getOpLessThanSignEqualsSignGreaterThanSignKeyword_1_1_0_3() { return cOpLessThanSignEqualsSignGreaterThanSignKeyword_1_1_0_3; }

		//right=Relational
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Relational
		public RuleCall getRightRelationalParserRuleCall_1_2_0() { return cRightRelationalParserRuleCall_1_2_0; }
	}

	/**
	 * Handles for Relational: an Additive, then a Proposition group with op <, >, <=, >= or => and
	 * a right Additive, so arithmetic binds tighter than comparison: i + 1 < n gives left i + 1,
	 * op < and right n.
	 */
	public class RelationalElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Relational");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cAdditiveParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		private final Action cPropositionLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpLessThanSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpGreaterThanSignKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpLessThanSignEqualsSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		private final Keyword cOpGreaterThanSignEqualsSignKeyword_1_1_0_3 = (Keyword)cOpAlternatives_1_1_0.eContents().get(3);
		/**
		 * => is listed among the comparison operators, so p => q is parsed at this level and can
		 * become an operand of <=>, and or or.
		 */
		private final Keyword cOpEqualsSignGreaterThanSignKeyword_1_1_0_4 = (Keyword)cOpAlternatives_1_1_0.eContents().get(4);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightAdditiveParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		/**
		 * Returns the Relational rule, called by Equality on both sides of its operator.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Additive, then the comparison group.
		 */
		public Group getGroup() { return cGroup; }

		//Additive
		public RuleCall getAdditiveParserRuleCall_0() { return cAdditiveParserRuleCall_0; }

		/**
		 * The comparison group: Proposition action, op and right Additive.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Proposition.left=current}
		public Action getPropositionLeftAction_1_0() { return cPropositionLeftAction_1_0; }

		//op=("<" | ">" | "<=" | ">=" | "=>")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"<" | ">" | "<=" | ">=" | "=>"
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//"<"
		public Keyword getOpLessThanSignKeyword_1_1_0_0() { return cOpLessThanSignKeyword_1_1_0_0; }

		//">"
		public Keyword getOpGreaterThanSignKeyword_1_1_0_1() { return cOpGreaterThanSignKeyword_1_1_0_1; }

		//"<="
		public Keyword getOpLessThanSignEqualsSignKeyword_1_1_0_2() { return cOpLessThanSignEqualsSignKeyword_1_1_0_2; }

		//">="
		public Keyword getOpGreaterThanSignEqualsSignKeyword_1_1_0_3() { return cOpGreaterThanSignEqualsSignKeyword_1_1_0_3; }

		//"=>"
		public Keyword getOpEqualsSignGreaterThanSignKeyword_1_1_0_4() { return cOpEqualsSignGreaterThanSignKeyword_1_1_0_4; }

		//right=Additive
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Additive
		public RuleCall getRightAdditiveParserRuleCall_1_2_0() { return cRightAdditiveParserRuleCall_1_2_0; }
	}

	/**
	 * Handles for Additive: a Multiplicative, then a group whose Term action moves the parsed
	 * operand into left, with op + or - and a right Multiplicative. For example 1 + 2 * 3 gives a
	 * Term with left 1, op + and right the Term 2 * 3, because the right side is parsed by
	 * Multiplicative first.
	 */
	public class AdditiveElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Additive");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cMultiplicativeParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * {Term.left=current}: the arithmetic levels build Term nodes, where the logical and
		 * comparison levels build Proposition nodes.
		 */
		private final Action cTermLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpPlusSignKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpHyphenMinusKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightMultiplicativeParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		/**
		 * Returns the Additive rule, called by Relational on both sides of a comparison.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Multiplicative, then the + or - group.
		 */
		public Group getGroup() { return cGroup; }

		//Multiplicative
		public RuleCall getMultiplicativeParserRuleCall_0() { return cMultiplicativeParserRuleCall_0; }

		/**
		 * The + or - group: Term action, op and right Multiplicative.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Term.left=current}
		public Action getTermLeftAction_1_0() { return cTermLeftAction_1_0; }

		//op=("+" | "-")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"+" | "-"
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//"+"
		public Keyword getOpPlusSignKeyword_1_1_0_0() { return cOpPlusSignKeyword_1_1_0_0; }

		//"-"
		public Keyword getOpHyphenMinusKeyword_1_1_0_1() { return cOpHyphenMinusKeyword_1_1_0_1; }

		//right=Multiplicative
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Multiplicative
		public RuleCall getRightMultiplicativeParserRuleCall_1_2_0() { return cRightMultiplicativeParserRuleCall_1_2_0; }
	}

	/**
	 * Handles for Multiplicative: a Unary, then a Term group with op *, / or % and a right Unary,
	 * so prefixes bind tighter than products: -a * b gives left the Minus of a, op * and right b.
	 */
	public class MultiplicativeElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Multiplicative");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cUnaryParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * Same Term rewrite as in Additive, so a product and a sum differ only in op.
		 */
		private final Action cTermLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Alternatives cOpAlternatives_1_1_0 = (Alternatives)cOpAssignment_1_1.eContents().get(0);
		private final Keyword cOpAsteriskKeyword_1_1_0_0 = (Keyword)cOpAlternatives_1_1_0.eContents().get(0);
		private final Keyword cOpSolidusKeyword_1_1_0_1 = (Keyword)cOpAlternatives_1_1_0.eContents().get(1);
		private final Keyword cOpPercentSignKeyword_1_1_0_2 = (Keyword)cOpAlternatives_1_1_0.eContents().get(2);
		private final Assignment cRightAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cRightUnaryParserRuleCall_1_2_0 = (RuleCall)cRightAssignment_1_2.eContents().get(0);
		
		/**
		 * Returns the Multiplicative rule, called by Additive on both sides of + and -.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Unary, then the *, / or % group.
		 */
		public Group getGroup() { return cGroup; }

		//Unary
		public RuleCall getUnaryParserRuleCall_0() { return cUnaryParserRuleCall_0; }

		/**
		 * The *, / or % group: Term action, op and right Unary.
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{Term.left=current}
		public Action getTermLeftAction_1_0() { return cTermLeftAction_1_0; }

		//op=("*" | "/" | "%")
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"*" | "/" | "%"
		public Alternatives getOpAlternatives_1_1_0() { return cOpAlternatives_1_1_0; }

		//"*"
		public Keyword getOpAsteriskKeyword_1_1_0_0() { return cOpAsteriskKeyword_1_1_0_0; }

		//"/"
		public Keyword getOpSolidusKeyword_1_1_0_1() { return cOpSolidusKeyword_1_1_0_1; }

		//"%"
		public Keyword getOpPercentSignKeyword_1_1_0_2() { return cOpPercentSignKeyword_1_1_0_2; }

		//right=Unary
		public Assignment getRightAssignment_1_2() { return cRightAssignment_1_2; }

		//Unary
		public RuleCall getRightUnaryParserRuleCall_1_2_0() { return cRightUnaryParserRuleCall_1_2_0; }
	}

	/**
	 * Handles for Unary: a Not form with op not or ! and an operand in prop, a Minus form with op
	 * - and an operand in term, or a call to ArrayReference. The operands call Unary again, so
	 * prefixes stack: - -x gives a Minus whose term is the Minus of x.
	 */
	public class UnaryElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Unary");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cNotAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cOpAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * Both spellings sit inside the op assignment, so not and ! stay distinct strings on the
		 * Not node.
		 */
		private final Alternatives cOpAlternatives_0_1_0 = (Alternatives)cOpAssignment_0_1.eContents().get(0);
		private final Keyword cOpNotKeyword_0_1_0_0 = (Keyword)cOpAlternatives_0_1_0.eContents().get(0);
		private final Keyword cOpExclamationMarkKeyword_0_1_0_1 = (Keyword)cOpAlternatives_0_1_0.eContents().get(1);
		private final Assignment cPropAssignment_0_2 = (Assignment)cGroup_0.eContents().get(2);
		private final RuleCall cPropUnaryParserRuleCall_0_2_0 = (RuleCall)cPropAssignment_0_2.eContents().get(0);
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cMinusAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cOpAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		private final Keyword cOpHyphenMinusKeyword_1_1_0 = (Keyword)cOpAssignment_1_1.eContents().get(0);
		/**
		 * The Minus form stores its operand in term where the Not form uses prop, so code reading
		 * the operand must pick the feature by node class.
		 */
		private final Assignment cTermAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		private final RuleCall cTermUnaryParserRuleCall_1_2_0 = (RuleCall)cTermAssignment_1_2.eContents().get(0);
		/**
		 * Unassigned call at position 2, so an operand without a prefix becomes the ArrayReference
		 * result directly.
		 */
		private final RuleCall cArrayReferenceParserRuleCall_2 = (RuleCall)cAlternatives.eContents().get(2);
		
		/**
		 * Returns the Unary rule, called by Multiplicative and by its own prefix forms.
		 */
		public ParserRule getRule() { return rule; }

		//{Not} op=("not" | "!") prop=Unary
		//| {Minus} op="-" term=Unary
		//| ArrayReference
		public Alternatives getAlternatives() { return cAlternatives; }

		//{Not} op=("not" | "!") prop=Unary
		public Group getGroup_0() { return cGroup_0; }

		//{Not}
		public Action getNotAction_0_0() { return cNotAction_0_0; }

		//op=("not" | "!")
		public Assignment getOpAssignment_0_1() { return cOpAssignment_0_1; }

		//"not" | "!"
		public Alternatives getOpAlternatives_0_1_0() { return cOpAlternatives_0_1_0; }

		//"not"
		public Keyword getOpNotKeyword_0_1_0_0() { return cOpNotKeyword_0_1_0_0; }

		//"!"
		public Keyword getOpExclamationMarkKeyword_0_1_0_1() { return cOpExclamationMarkKeyword_0_1_0_1; }

		//prop=Unary
		public Assignment getPropAssignment_0_2() { return cPropAssignment_0_2; }

		//Unary
		public RuleCall getPropUnaryParserRuleCall_0_2_0() { return cPropUnaryParserRuleCall_0_2_0; }

		//{Minus} op="-" term=Unary
		public Group getGroup_1() { return cGroup_1; }

		//{Minus}
		public Action getMinusAction_1_0() { return cMinusAction_1_0; }

		//op="-"
		public Assignment getOpAssignment_1_1() { return cOpAssignment_1_1; }

		//"-"
		public Keyword getOpHyphenMinusKeyword_1_1_0() { return cOpHyphenMinusKeyword_1_1_0; }

		//term=Unary
		public Assignment getTermAssignment_1_2() { return cTermAssignment_1_2; }

		//Unary
		public RuleCall getTermUnaryParserRuleCall_1_2_0() { return cTermUnaryParserRuleCall_1_2_0; }

		//ArrayReference
		public RuleCall getArrayReferenceParserRuleCall_2() { return cArrayReferenceParserRuleCall_2; }
	}

	/**
	 * Handles for ArrayReference: a Basic, then a bracket group whose ArrayReference action stores
	 * that Basic in left and reads an index Expression. For example a[i + 1] gives an
	 * ArrayReference with left the VariableReference a and index the Term i + 1.
	 */
	public class ArrayReferenceElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "ArrayReference");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cBasicParserRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Group cGroup_1 = (Group)cGroup.eContents().get(1);
		/**
		 * {ArrayReference.left=current} wraps the Basic already parsed in a new ArrayReference
		 * node, which then becomes the result of the rule.
		 */
		private final Action cArrayReferenceLeftAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Keyword cLeftSquareBracketKeyword_1_1 = (Keyword)cGroup_1.eContents().get(1);
		private final Assignment cIndexAssignment_1_2 = (Assignment)cGroup_1.eContents().get(2);
		/**
		 * The index is a full Expression, so it can be any expression, including a forall or an if
		 * form.
		 */
		private final RuleCall cIndexExpressionParserRuleCall_1_2_0 = (RuleCall)cIndexAssignment_1_2.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_1_3 = (Keyword)cGroup_1.eContents().get(3);
		
		/**
		 * Returns the ArrayReference rule, reached from Unary.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * Top-level sequence: Basic, then the bracket group.
		 */
		public Group getGroup() { return cGroup; }

		//Basic
		public RuleCall getBasicParserRuleCall_0() { return cBasicParserRuleCall_0; }

		/**
		 * The bracket group: ArrayReference action, [, index and ].
		 */
		public Group getGroup_1() { return cGroup_1; }

		//{ArrayReference.left=current}
		public Action getArrayReferenceLeftAction_1_0() { return cArrayReferenceLeftAction_1_0; }

		//"["
		public Keyword getLeftSquareBracketKeyword_1_1() { return cLeftSquareBracketKeyword_1_1; }

		//index=Expression
		public Assignment getIndexAssignment_1_2() { return cIndexAssignment_1_2; }

		//Expression
		public RuleCall getIndexExpressionParserRuleCall_1_2_0() { return cIndexExpressionParserRuleCall_1_2_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_1_3() { return cRightSquareBracketKeyword_1_3; }
	}

	/**
	 * Handles for Basic, the leaves of the expression chain: boolean, integer and float literals,
	 * an array literal opened by #[, a variable reference by name, a call of fname with
	 * comma-separated parameters, and a parenthesised Expression. The last form leads back to
	 * Expression, so any expression can be nested in parentheses at operand position.
	 */
	public class BasicElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "Basic");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Group cGroup_0 = (Group)cAlternatives.eContents().get(0);
		private final Action cBooleanLiteralAction_0_0 = (Action)cGroup_0.eContents().get(0);
		private final Assignment cValueAssignment_0_1 = (Assignment)cGroup_0.eContents().get(1);
		/**
		 * value is read through BOOLEAN, whose value is the keyword text true or false.
		 */
		private final RuleCall cValueBOOLEANParserRuleCall_0_1_0 = (RuleCall)cValueAssignment_0_1.eContents().get(0);
		private final Group cGroup_1 = (Group)cAlternatives.eContents().get(1);
		private final Action cIntegerLiteralAction_1_0 = (Action)cGroup_1.eContents().get(0);
		private final Assignment cValueAssignment_1_1 = (Assignment)cGroup_1.eContents().get(1);
		/**
		 * value is read through the INT terminal of the shared terminals grammar.
		 */
		private final RuleCall cValueINTTerminalRuleCall_1_1_0 = (RuleCall)cValueAssignment_1_1.eContents().get(0);
		private final Group cGroup_2 = (Group)cAlternatives.eContents().get(2);
		private final Action cFloatLiteralAction_2_0 = (Action)cGroup_2.eContents().get(0);
		private final Assignment cValueAssignment_2_1 = (Assignment)cGroup_2.eContents().get(1);
		/**
		 * FLOAT is a parser rule here, not a terminal, so a float literal is assembled from an
		 * INT, a dot and an EXT_INT or INT token.
		 */
		private final RuleCall cValueFLOATParserRuleCall_2_1_0 = (RuleCall)cValueAssignment_2_1.eContents().get(0);
		private final Group cGroup_3 = (Group)cAlternatives.eContents().get(3);
		/**
		 * The ArrayLiteral action builds the node before the first element; each parameters+=
		 * assignment adds to the same list, so #[1, 2] gives parameters [1, 2] in source order.
		 */
		private final Action cArrayLiteralAction_3_0 = (Action)cGroup_3.eContents().get(0);
		private final Keyword cNumberSignLeftSquareBracketKeyword_3_1 = (Keyword)cGroup_3.eContents().get(1);
		/**
		 * Group 3_2 holds the first element and, at 3_2_1, a comma followed by a further element.
		 */
		private final Group cGroup_3_2 = (Group)cGroup_3.eContents().get(2);
		private final Assignment cParametersAssignment_3_2_0 = (Assignment)cGroup_3_2.eContents().get(0);
		private final RuleCall cParametersExpressionParserRuleCall_3_2_0_0 = (RuleCall)cParametersAssignment_3_2_0.eContents().get(0);
		private final Group cGroup_3_2_1 = (Group)cGroup_3_2.eContents().get(1);
		private final Keyword cCommaKeyword_3_2_1_0 = (Keyword)cGroup_3_2_1.eContents().get(0);
		private final Assignment cParametersAssignment_3_2_1_1 = (Assignment)cGroup_3_2_1.eContents().get(1);
		private final RuleCall cParametersExpressionParserRuleCall_3_2_1_1_0 = (RuleCall)cParametersAssignment_3_2_1_1.eContents().get(0);
		private final Keyword cRightSquareBracketKeyword_3_3 = (Keyword)cGroup_3.eContents().get(3);
		private final Group cGroup_4 = (Group)cAlternatives.eContents().get(4);
		/**
		 * The VariableReference action at position 0 builds the node that receives name.
		 */
		private final Action cVariableReferenceAction_4_0 = (Action)cGroup_4.eContents().get(0);
		private final Assignment cNameAssignment_4_1 = (Assignment)cGroup_4.eContents().get(1);
		private final RuleCall cNameIDTerminalRuleCall_4_1_0 = (RuleCall)cNameAssignment_4_1.eContents().get(0);
		private final Group cGroup_5 = (Group)cAlternatives.eContents().get(5);
		/**
		 * The call form starts with an ID just like a variable reference and differs by the
		 * parenthesised parameter list that follows it.
		 */
		private final Action cCallAction_5_0 = (Action)cGroup_5.eContents().get(0);
		private final Assignment cFnameAssignment_5_1 = (Assignment)cGroup_5.eContents().get(1);
		private final RuleCall cFnameIDTerminalRuleCall_5_1_0 = (RuleCall)cFnameAssignment_5_1.eContents().get(0);
		private final Keyword cLeftParenthesisKeyword_5_2 = (Keyword)cGroup_5.eContents().get(2);
		private final Group cGroup_5_3 = (Group)cGroup_5.eContents().get(3);
		/**
		 * parameters+= again appends, so f(a, b) gives fname f and parameters [a, b].
		 */
		private final Assignment cParametersAssignment_5_3_0 = (Assignment)cGroup_5_3.eContents().get(0);
		private final RuleCall cParametersExpressionParserRuleCall_5_3_0_0 = (RuleCall)cParametersAssignment_5_3_0.eContents().get(0);
		private final Group cGroup_5_3_1 = (Group)cGroup_5_3.eContents().get(1);
		private final Keyword cCommaKeyword_5_3_1_0 = (Keyword)cGroup_5_3_1.eContents().get(0);
		private final Assignment cParametersAssignment_5_3_1_1 = (Assignment)cGroup_5_3_1.eContents().get(1);
		private final RuleCall cParametersExpressionParserRuleCall_5_3_1_1_0 = (RuleCall)cParametersAssignment_5_3_1_1.eContents().get(0);
		private final Keyword cRightParenthesisKeyword_5_4 = (Keyword)cGroup_5.eContents().get(4);
		private final Group cGroup_6 = (Group)cAlternatives.eContents().get(6);
		private final Keyword cLeftParenthesisKeyword_6_0 = (Keyword)cGroup_6.eContents().get(0);
		/**
		 * Group 6 has no action and an unassigned Expression call, so ( e ) yields the object
		 * built for e itself, with no wrapper node.
		 */
		private final RuleCall cExpressionParserRuleCall_6_1 = (RuleCall)cGroup_6.eContents().get(1);
		private final Keyword cRightParenthesisKeyword_6_2 = (Keyword)cGroup_6.eContents().get(2);
		
		/**
		 * Returns the Basic rule, reached through ArrayReference.
		 */
		public ParserRule getRule() { return rule; }

		/**
		 * The choice among the seven Basic forms, groups 0 to 6.
		 */
		public Alternatives getAlternatives() { return cAlternatives; }

		//{BooleanLiteral} value=BOOLEAN
		public Group getGroup_0() { return cGroup_0; }

		//{BooleanLiteral}
		public Action getBooleanLiteralAction_0_0() { return cBooleanLiteralAction_0_0; }

		//value=BOOLEAN
		public Assignment getValueAssignment_0_1() { return cValueAssignment_0_1; }

		//BOOLEAN
		public RuleCall getValueBOOLEANParserRuleCall_0_1_0() { return cValueBOOLEANParserRuleCall_0_1_0; }

		//{IntegerLiteral} value=INT
		public Group getGroup_1() { return cGroup_1; }

		//{IntegerLiteral}
		public Action getIntegerLiteralAction_1_0() { return cIntegerLiteralAction_1_0; }

		//value=INT
		public Assignment getValueAssignment_1_1() { return cValueAssignment_1_1; }

		//INT
		public RuleCall getValueINTTerminalRuleCall_1_1_0() { return cValueINTTerminalRuleCall_1_1_0; }

		//{FloatLiteral} value=FLOAT
		public Group getGroup_2() { return cGroup_2; }

		//{FloatLiteral}
		public Action getFloatLiteralAction_2_0() { return cFloatLiteralAction_2_0; }

		//value=FLOAT
		public Assignment getValueAssignment_2_1() { return cValueAssignment_2_1; }

		//FLOAT
		public RuleCall getValueFLOATParserRuleCall_2_1_0() { return cValueFLOATParserRuleCall_2_1_0; }

		/**
		 * The array literal group: #[, the element group and ].
		 */
		public Group getGroup_3() { return cGroup_3; }

		//{ArrayLiteral}
		public Action getArrayLiteralAction_3_0() { return cArrayLiteralAction_3_0; }

		//"#["
		public Keyword getNumberSignLeftSquareBracketKeyword_3_1() { return cNumberSignLeftSquareBracketKeyword_3_1; }

		/**
		 * The element list: the first element, then the comma-led part.
		 */
		public Group getGroup_3_2() { return cGroup_3_2; }

		//parameters+=Expression
		public Assignment getParametersAssignment_3_2_0() { return cParametersAssignment_3_2_0; }

		//Expression
		public RuleCall getParametersExpressionParserRuleCall_3_2_0_0() { return cParametersExpressionParserRuleCall_3_2_0_0; }

		/**
		 * The comma-led part of the array literal's element list.
		 */
		public Group getGroup_3_2_1() { return cGroup_3_2_1; }

		//","
		public Keyword getCommaKeyword_3_2_1_0() { return cCommaKeyword_3_2_1_0; }

		//parameters+=Expression
		public Assignment getParametersAssignment_3_2_1_1() { return cParametersAssignment_3_2_1_1; }

		//Expression
		public RuleCall getParametersExpressionParserRuleCall_3_2_1_1_0() { return cParametersExpressionParserRuleCall_3_2_1_1_0; }

		//"]"
		public Keyword getRightSquareBracketKeyword_3_3() { return cRightSquareBracketKeyword_3_3; }

		//{VariableReference} name=ID
		public Group getGroup_4() { return cGroup_4; }

		//{VariableReference}
		public Action getVariableReferenceAction_4_0() { return cVariableReferenceAction_4_0; }

		//name=ID
		public Assignment getNameAssignment_4_1() { return cNameAssignment_4_1; }

		//ID
		public RuleCall getNameIDTerminalRuleCall_4_1_0() { return cNameIDTerminalRuleCall_4_1_0; }

		/**
		 * The call group: fname, (, the parameter group and ).
		 */
		public Group getGroup_5() { return cGroup_5; }

		//{Call}
		public Action getCallAction_5_0() { return cCallAction_5_0; }

		//fname=ID
		public Assignment getFnameAssignment_5_1() { return cFnameAssignment_5_1; }

		//ID
		public RuleCall getFnameIDTerminalRuleCall_5_1_0() { return cFnameIDTerminalRuleCall_5_1_0; }

		//"("
		public Keyword getLeftParenthesisKeyword_5_2() { return cLeftParenthesisKeyword_5_2; }

		/**
		 * The parameter list: the first parameter, then the comma-led part.
		 */
		public Group getGroup_5_3() { return cGroup_5_3; }

		//parameters+=Expression
		public Assignment getParametersAssignment_5_3_0() { return cParametersAssignment_5_3_0; }

		//Expression
		public RuleCall getParametersExpressionParserRuleCall_5_3_0_0() { return cParametersExpressionParserRuleCall_5_3_0_0; }

		/**
		 * The comma-led part of the call's parameter list.
		 */
		public Group getGroup_5_3_1() { return cGroup_5_3_1; }

		//","
		public Keyword getCommaKeyword_5_3_1_0() { return cCommaKeyword_5_3_1_0; }

		//parameters+=Expression
		public Assignment getParametersAssignment_5_3_1_1() { return cParametersAssignment_5_3_1_1; }

		//Expression
		public RuleCall getParametersExpressionParserRuleCall_5_3_1_1_0() { return cParametersExpressionParserRuleCall_5_3_1_1_0; }

		//")"
		public Keyword getRightParenthesisKeyword_5_4() { return cRightParenthesisKeyword_5_4; }

		//"(" Expression ")"
		public Group getGroup_6() { return cGroup_6; }

		//"("
		public Keyword getLeftParenthesisKeyword_6_0() { return cLeftParenthesisKeyword_6_0; }

		//Expression
		public RuleCall getExpressionParserRuleCall_6_1() { return cExpressionParserRuleCall_6_1; }

		//")"
		public Keyword getRightParenthesisKeyword_6_2() { return cRightParenthesisKeyword_6_2; }
	}

	/**
	 * Handles for BOOLEAN, a keyword choice of true or false with no assignments; as a data type
	 * rule its value is the keyword text, which a BooleanLiteral stores.
	 */
	public class BOOLEANElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "BOOLEAN");
		private final Alternatives cAlternatives = (Alternatives)rule.eContents().get(1);
		private final Keyword cTrueKeyword_0 = (Keyword)cAlternatives.eContents().get(0);
		private final Keyword cFalseKeyword_1 = (Keyword)cAlternatives.eContents().get(1);
		
		//BOOLEAN:
		//	"true" | "false";
		@Override public ParserRule getRule() { return rule; }

		//"true" | "false"
		public Alternatives getAlternatives() { return cAlternatives; }

		//"true"
		public Keyword getTrueKeyword_0() { return cTrueKeyword_0; }

		//"false"
		public Keyword getFalseKeyword_1() { return cFalseKeyword_1; }
	}

	/**
	 * Handles for FLOAT: INT, a dot, then EXT_INT or INT. With no assignments it is a data type
	 * rule whose value comes from the tokens it matched, so 3.14 reaches a FloatLiteral from INT
	 * 3, the dot and the token after it.
	 */
	public class FLOATElements extends AbstractElementFinder.AbstractParserRuleElementFinder {
		private final ParserRule rule = (ParserRule) GrammarUtil.findRuleForName(getGrammar(), "FLOAT");
		private final Group cGroup = (Group)rule.eContents().get(1);
		private final RuleCall cINTTerminalRuleCall_0 = (RuleCall)cGroup.eContents().get(0);
		private final Keyword cFullStopKeyword_1 = (Keyword)cGroup.eContents().get(1);
		/**
		 * The part after the dot may match either the EXT_INT terminal of this grammar or the
		 * shared INT terminal.
		 */
		private final Alternatives cAlternatives_2 = (Alternatives)cGroup.eContents().get(2);
		private final RuleCall cEXT_INTTerminalRuleCall_2_0 = (RuleCall)cAlternatives_2.eContents().get(0);
		private final RuleCall cINTTerminalRuleCall_2_1 = (RuleCall)cAlternatives_2.eContents().get(1);
		
		//FLOAT:
		//	INT "." (EXT_INT | INT);
		@Override public ParserRule getRule() { return rule; }

		//INT "." (EXT_INT | INT)
		public Group getGroup() { return cGroup; }

		//INT
		public RuleCall getINTTerminalRuleCall_0() { return cINTTerminalRuleCall_0; }

		//"."
		public Keyword getFullStopKeyword_1() { return cFullStopKeyword_1; }

		//EXT_INT | INT
		public Alternatives getAlternatives_2() { return cAlternatives_2; }

		//EXT_INT
		public RuleCall getEXT_INTTerminalRuleCall_2_0() { return cEXT_INTTerminalRuleCall_2_0; }

		//INT
		public RuleCall getINTTerminalRuleCall_2_1() { return cINTTerminalRuleCall_2_1; }
	}
	
	
	/**
	 * One finder per parser rule, created in the constructor and never replaced; the getXAccess
	 * methods return them.
	 */
	private final ProtocolElements pProtocol;
	private final AnnotationElements pAnnotation;
	private final TypeElements pType;
	private final ReduceOpElements pReduceOp;
	private final VariableDeclarationElements pVariableDeclaration;
	private final DatatypeElements pDatatype;
	private final BasicDatatypeElements pBasicDatatype;
	private final ExpressionElements pExpression;
	private final IfElements pIf;
	private final TernaryElements pTernary;
	private final DisjunctionElements pDisjunction;
	private final ConjunctionElements pConjunction;
	private final EqualityElements pEquality;
	private final RelationalElements pRelational;
	private final AdditiveElements pAdditive;
	private final MultiplicativeElements pMultiplicative;
	private final UnaryElements pUnary;
	private final ArrayReferenceElements pArrayReference;
	private final BasicElements pBasic;
	private final BOOLEANElements pBOOLEAN;
	private final FLOATElements pFLOAT;
	/**
	 * EXT_INT is the one terminal rule looked up in this grammar itself; the other terminals come
	 * from gaTerminals.
	 */
	private final TerminalRule tEXT_INT;
	
	/**
	 * The ObdeLin grammar found by internalFindGrammar; every finder reads it through
	 * getGrammar while its fields initialize.
	 */
	private final Grammar grammar;

	/**
	 * The shared terminals grammar access, to which the ID, INT, STRING, comment, whitespace and
	 * ANY_OTHER getters delegate.
	 */
	private final TerminalsGrammarAccess gaTerminals;

	/**
	 * Guice supplies both arguments. The grammar is assigned first because each finder's field
	 * initializers call getGrammar, and a finder built before that line would look its rule up
	 * while the grammar field is still null.
	 */
	@Inject
	public ObdeLinGrammarAccess(GrammarProvider grammarProvider,
		TerminalsGrammarAccess gaTerminals) {
		// Must run before any finder is created.
		this.grammar = internalFindGrammar(grammarProvider);
		this.gaTerminals = gaTerminals;
		// Each finder resolves all of its element handles as it is created, so a grammar whose
		// structure does not match the fixed indices fails here, when the singleton is first
		// built, rather than later during use.
		this.pProtocol = new ProtocolElements();
		this.pAnnotation = new AnnotationElements();
		this.pType = new TypeElements();
		this.pReduceOp = new ReduceOpElements();
		this.pVariableDeclaration = new VariableDeclarationElements();
		this.pDatatype = new DatatypeElements();
		this.pBasicDatatype = new BasicDatatypeElements();
		this.pExpression = new ExpressionElements();
		this.pIf = new IfElements();
		this.pTernary = new TernaryElements();
		this.pDisjunction = new DisjunctionElements();
		this.pConjunction = new ConjunctionElements();
		this.pEquality = new EqualityElements();
		this.pRelational = new RelationalElements();
		this.pAdditive = new AdditiveElements();
		this.pMultiplicative = new MultiplicativeElements();
		this.pUnary = new UnaryElements();
		this.pArrayReference = new ArrayReferenceElements();
		this.pBasic = new BasicElements();
		this.pBOOLEAN = new BOOLEANElements();
		this.pFLOAT = new FLOATElements();
		// EXT_INT depends only on the grammar, so its lookup may come before or after the finders.
		this.tEXT_INT = (TerminalRule) GrammarUtil.findRuleForName(getGrammar(), "EXT_INT");
	}

	/**
	 * Finds the grammar named obdelin.ObdeLin, starting from the one the provider returns
	 * for this class and following only the first used grammar at each step. If the provider's
	 * grammar has that name it is returned at once; if its first used grammar has it, the second
	 * pass returns it; if a grammar with no used grammars is reached first, the result is null.
	 */
	protected Grammar internalFindGrammar(GrammarProvider grammarProvider) {
		Grammar grammar = grammarProvider.getGrammar(this);
		while (grammar != null) {
			if ("obdelin.ObdeLin".equals(grammar.getName())) {
				return grammar;
			}
			// Only the first used grammar is followed, so other grammars in this list are never
			// searched.
			List<Grammar> grammars = grammar.getUsedGrammars();
			if (!grammars.isEmpty()) {
				grammar = grammars.iterator().next();
			} else {
				return null;
			}
		}
		// Reached only after grammar has become null, so this returns null as well.
		return grammar;
	}
	
	/**
	 * Returns the grammar stored by the constructor; the inner finders call this during their own
	 * initialization.
	 */
	@Override
	public Grammar getGrammar() {
		return grammar;
	}
	

	/**
	 * Exposes the shared terminals access for code that needs its rules directly.
	 */
	public TerminalsGrammarAccess getTerminalsGrammarAccess() {
		return gaTerminals;
	}

	
	/**
	 * Element handles for the Protocol rule, built once in the constructor.
	 */
	public ProtocolElements getProtocolAccess() {
		return pProtocol;
	}
	
	/**
	 * The Protocol rule itself, taken from its finder.
	 */
	public ParserRule getProtocolRule() {
		return getProtocolAccess().getRule();
	}

	//Annotation:
	//	type=("in" | "out" | "exec" | "condition") udfunc=ID;
	public AnnotationElements getAnnotationAccess() {
		return pAnnotation;
	}
	
	/**
	 * The Annotation rule, taken from its finder.
	 */
	public ParserRule getAnnotationRule() {
		return getAnnotationAccess().getRule();
	}

	/**
	 * Element handles for the Type rule and its thirteen statement forms.
	 */
	public TypeElements getTypeAccess() {
		return pType;
	}
	
	/**
	 * The Type rule, which Protocol, foreach, choice, loop and sequence all call.
	 */
	public ParserRule getTypeRule() {
		return getTypeAccess().getRule();
	}

	//ReduceOp:
	//	"max" | "min" | "sum" | "prod" | "nand" | "land" | "band" | "lor" | "bor" | "lxor" | "bxoer" | "minloc" |
	//	"maxloc";
	public ReduceOpElements getReduceOpAccess() {
		return pReduceOp;
	}
	
	/**
	 * The ReduceOp rule, called by reduce and allreduce.
	 */
	public ParserRule getReduceOpRule() {
		return getReduceOpAccess().getRule();
	}

	//VariableDeclaration:
	//	name=ID ":";
	public VariableDeclarationElements getVariableDeclarationAccess() {
		return pVariableDeclaration;
	}
	
	/**
	 * The VariableDeclaration rule, taken from its finder.
	 */
	public ParserRule getVariableDeclarationRule() {
		return getVariableDeclarationAccess().getRule();
	}

	/**
	 * Element handles for the Datatype rule.
	 */
	public DatatypeElements getDatatypeAccess() {
		return pDatatype;
	}
	
	/**
	 * The Datatype rule, taken from its finder.
	 */
	public ParserRule getDatatypeRule() {
		return getDatatypeAccess().getRule();
	}

	//BasicDatatype:
	//	{PrimitiveType} type=("int" | "Integer" | "float")
	//	| {DerivedType} type=("nat" | "natural" | "pos" | "positive")
	//	| {RefinementType} "{" vardecl=VariableDeclaration type=Datatype "|" proposition=Expression "}";
	public BasicDatatypeElements getBasicDatatypeAccess() {
		return pBasicDatatype;
	}
	
	/**
	 * The BasicDatatype rule, called at the start of every Datatype.
	 */
	public ParserRule getBasicDatatypeRule() {
		return getBasicDatatypeAccess().getRule();
	}

	//Expression:
	//	{Forall} "forall" name=ID ":" from=Expression ".." to=Expression "->" prop=Expression
	//	| If;
	public ExpressionElements getExpressionAccess() {
		return pExpression;
	}
	
	/**
	 * The Expression rule, the entry point of the expression chain.
	 */
	public ParserRule getExpressionRule() {
		return getExpressionAccess().getRule();
	}

	//If:
	//	{If} op="if" condition=Expression "then" then=Expression "else" otherwise=Expression | Ternary;
	public IfElements getIfAccess() {
		return pIf;
	}
	
	/**
	 * The If rule, the first level below Expression.
	 */
	public ParserRule getIfRule() {
		return getIfAccess().getRule();
	}

	/**
	 * Element handles for Ternary, the level between If and Disjunction.
	 */
	public TernaryElements getTernaryAccess() {
		return pTernary;
	}
	
	/**
	 * The Ternary rule, taken from its finder.
	 */
	public ParserRule getTernaryRule() {
		return getTernaryAccess().getRule();
	}

	/**
	 * Element handles for Disjunction, the or level.
	 */
	public DisjunctionElements getDisjunctionAccess() {
		return pDisjunction;
	}
	
	/**
	 * The Disjunction rule, taken from its finder.
	 */
	public ParserRule getDisjunctionRule() {
		return getDisjunctionAccess().getRule();
	}

	/**
	 * Element handles for Conjunction, the and level.
	 */
	public ConjunctionElements getConjunctionAccess() {
		return pConjunction;
	}
	
	/**
	 * The Conjunction rule, taken from its finder.
	 */
	public ParserRule getConjunctionRule() {
		return getConjunctionAccess().getRule();
	}

	/**
	 * Element handles for Equality, including <=>.
	 */
	public EqualityElements getEqualityAccess() {
		return pEquality;
	}
	
	/**
	 * The Equality rule, taken from its finder.
	 */
	public ParserRule getEqualityRule() {
		return getEqualityAccess().getRule();
	}

	/**
	 * Element handles for Relational, including =>.
	 */
	public RelationalElements getRelationalAccess() {
		return pRelational;
	}
	
	/**
	 * The Relational rule, taken from its finder.
	 */
	public ParserRule getRelationalRule() {
		return getRelationalAccess().getRule();
	}

	/**
	 * Element handles for Additive, the + and - level.
	 */
	public AdditiveElements getAdditiveAccess() {
		return pAdditive;
	}
	
	/**
	 * The Additive rule, taken from its finder.
	 */
	public ParserRule getAdditiveRule() {
		return getAdditiveAccess().getRule();
	}

	/**
	 * Element handles for Multiplicative, the *, / and % level.
	 */
	public MultiplicativeElements getMultiplicativeAccess() {
		return pMultiplicative;
	}
	
	/**
	 * The Multiplicative rule, taken from its finder.
	 */
	public ParserRule getMultiplicativeRule() {
		return getMultiplicativeAccess().getRule();
	}

	/**
	 * Element handles for Unary, the prefix level.
	 */
	public UnaryElements getUnaryAccess() {
		return pUnary;
	}
	
	/**
	 * The Unary rule, taken from its finder.
	 */
	public ParserRule getUnaryRule() {
		return getUnaryAccess().getRule();
	}

	/**
	 * Element handles for ArrayReference, the indexing level.
	 */
	public ArrayReferenceElements getArrayReferenceAccess() {
		return pArrayReference;
	}
	
	/**
	 * The ArrayReference rule, taken from its finder.
	 */
	public ParserRule getArrayReferenceRule() {
		return getArrayReferenceAccess().getRule();
	}

	/**
	 * Element handles for Basic, the leaf level of expressions.
	 */
	public BasicElements getBasicAccess() {
		return pBasic;
	}
	
	/**
	 * The Basic rule, taken from its finder.
	 */
	public ParserRule getBasicRule() {
		return getBasicAccess().getRule();
	}

	//BOOLEAN:
	//	"true" | "false";
	public BOOLEANElements getBOOLEANAccess() {
		return pBOOLEAN;
	}
	
	/**
	 * The BOOLEAN rule, called by the BooleanLiteral form of Basic.
	 */
	public ParserRule getBOOLEANRule() {
		return getBOOLEANAccess().getRule();
	}

	//FLOAT:
	//	INT "." (EXT_INT | INT);
	public FLOATElements getFLOATAccess() {
		return pFLOAT;
	}
	
	/**
	 * The FLOAT rule, called by the FloatLiteral form of Basic.
	 */
	public ParserRule getFLOATRule() {
		return getFLOATAccess().getRule();
	}

	/**
	 * EXT_INT is defined in this grammar and resolved in the constructor, so unlike the terminal
	 * getters below it does not delegate.
	 */
	public TerminalRule getEXT_INTRule() {
		return tEXT_INT;
	}

	/**
	 * Returns the terminals grammar's ID rule, through which the Protocol, Annotation,
	 * VariableDeclaration, forall, variable reference and call names are read.
	 */
	public TerminalRule getIDRule() {
		return gaTerminals.getIDRule();
	}

	/**
	 * Returns the terminals grammar's INT rule, used by IntegerLiteral and twice within FLOAT.
	 */
	public TerminalRule getINTRule() {
		return gaTerminals.getINTRule();
	}

	/**
	 * Returns the terminals grammar's STRING rule.
	 */
	public TerminalRule getSTRINGRule() {
		return gaTerminals.getSTRINGRule();
	}

	/**
	 * Returns the terminals grammar's multi-line comment rule.
	 */
	public TerminalRule getML_COMMENTRule() {
		return gaTerminals.getML_COMMENTRule();
	}

	/**
	 * Returns the terminals grammar's single-line comment rule.
	 */
	public TerminalRule getSL_COMMENTRule() {
		return gaTerminals.getSL_COMMENTRule();
	}

	/**
	 * Returns the terminals grammar's whitespace rule.
	 */
	public TerminalRule getWSRule() {
		return gaTerminals.getWSRule();
	}

	/**
	 * Returns the terminals grammar's ANY_OTHER rule.
	 */
	public TerminalRule getANY_OTHERRule() {
		return gaTerminals.getANY_OTHERRule();
	}
}
