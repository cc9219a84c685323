/*
 * EMF factory with a create method for each model interface, including the base Type, Datatype and
 * Expression, plus a getter for the package description. Callers obtain nodes through the shared
 * instance rather than constructing implementation classes directly.
 */
package obdelin.obdeLin;

import obdelin.obdeLin.impl.ObdeLinFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ObdeLinFactory extends EFactory {

	/**
	 * Interface fields are static and final, so ObdeLinFactoryImpl.init() runs once when the
	 * interface is initialized, and every user of eINSTANCE shares that single factory.
	 */
	ObdeLinFactory eINSTANCE = ObdeLinFactoryImpl
			.init();

	Protocol createProtocol();

	Annotation createAnnotation();

	Type createType();

	VariableDeclaration createVariableDeclaration();

	Datatype createDatatype();

	Expression createExpression();

	Message createMessage();

	Broadcast createBroadcast();

	Gather createGather();

	Scatter createScatter();

	Reduce createReduce();

	AllReduce createAllReduce();

	AllGather createAllGather();

	Val createVal();

	ForEach createForEach();

	Choice createChoice();

	Loop createLoop();

	Skip createSkip();

	Sequence createSequence();

	ArrayType createArrayType();

	PrimitiveType createPrimitiveType();

	DerivedType createDerivedType();

	RefinementType createRefinementType();

	Forall createForall();

	If createIf();

	Proposition createProposition();

	Term createTerm();

	Not createNot();

	Minus createMinus();

	ArrayReference createArrayReference();

	BooleanLiteral createBooleanLiteral();

	IntegerLiteral createIntegerLiteral();

	FloatLiteral createFloatLiteral();

	ArrayLiteral createArrayLiteral();

	VariableReference createVariableReference();

	Call createCall();

	ObdeLinPackage getObdeLinPackage();

} // ObdeLinFactory
