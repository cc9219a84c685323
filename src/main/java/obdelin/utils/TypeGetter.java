/*
 * Computes a SimpleType for literals, array literals, arithmetic operations and base types. For an
 * array literal, getType types each element and hands the list to commonSupertype. commonSupertype
 * merges the element types into one array refinement by replacing each element's refinement
 * variable with an indexed reference into a fresh array name. Expressions without a typing rule
 * are reported through the ErrorManager and typed as rint, so expression inference always yields a
 * type and callers can continue.
 */
package obdelin.utils;

import java.util.List;

import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.simplifications.ArrayLit;
import obdelin.simplifications.ArrayRef;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.FloatLit;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.TArray;
import obdelin.simplifications.TFloat;
import obdelin.simplifications.TInt;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Conversions;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.ListExtensions;

@PluginUtil
public class TypeGetter {
	
	@Extension
	public SymbolTable _symbolTable;
	@Extension
	public TypeMaker _typeMaker;
	@Extension
	public ExpressionMaker _expressionMaker;
	@Extension
	public FreshVariableGenerator _freshVariableGenerator;
	@Extension
	public VariableReplacer _variableReplacer;
	@Extension
	public ErrorManager _errorManager;
	
	public SimpleType getType(final SimpleExpression e){
		SimpleType result = null;
		boolean matched = false;
		if(!matched){
			if(e instanceof IntLit){
				matched=true;
				result = _typeMaker.rint();
			}
		}
		if(!matched){
			if(e instanceof FloatLit){
				matched=true;
				result = _typeMaker.rfloat();
			}
		}
		if(!matched){
			if(e instanceof ArrayLit){
				matched=true;
				// Each element is typed by this same method, so nested array literals and
				// arithmetic elements follow the same rules.
				SimpleExpression[] _values = ((ArrayLit)e).getValues();
				List<SimpleType> _map =
				  ListExtensions.<SimpleExpression, SimpleType>map(((List<SimpleExpression>)Conversions.doWrapArray(_values)), 
				    new Functions.Function1<SimpleExpression, SimpleType>() {
				      public SimpleType apply(final SimpleExpression it) {
				        return TypeGetter.this.getType(it);
				    }
				  });
				result = this.commonSupertype(_map);
			}
		}
		if(!matched){
			if(e instanceof Operation){
				matched=true;
				SimpleType result2 = null;
				switch (((Operation)e).getOp()) {
				case "+":
				case "-":
				case "*":
				case "/":
				case "%":
					// An arithmetic operation takes the type of its param expression; its operands
					// are not inspected here.
					result2 = this.getType(((Operation)e).getParam());
					break;
				default:
					EObject _origin = ((Operation)e).getOrigin();
					// Reporting and then returning rint lets inference carry on past an operator
					// it has no rule for.
					this._errorManager.error("Invalid expression type.", _origin);
					result2 = this._typeMaker.rint();
					break;
				}
				result = result2;
			}
		}
		if(!matched){
			EObject _origin = e.getOrigin();
			// Expressions of any other kind get the same error and rint fallback.
			this._errorManager.error("Invalid expression type.", _origin);
			result = this._typeMaker.rint();
		}
		return result;
	}
	
	/**
	 * Any base type other than TInt, TFloat and TArray gives null rather than an error.
	 */
	public SimpleType getType(final BaseType t){
		SimpleType result = null;
		boolean matched = false;
		if(!matched){
			if(t instanceof TInt){
				matched = true;
				result = this._typeMaker.rint();
			}
		}
		if(!matched){
			if(t instanceof TFloat){
				matched = true;
				result = this._typeMaker.rfloat();
			}
		}
		if(!matched){
			if(t instanceof TArray){
				matched = true;
				result = this._typeMaker.array(((TArray)t).getContent());
			}
		}
		return result;
	}
	
	/**
	 * An empty list gives an int array with no constraint. Otherwise the first element supplies
	 * the starting proposition and its variable name, and all the elements the array kind.
	 * Example: for {v: int | v > 0} and {w: int | w < 5} with fresh name a, the result is a
	 * refinement over INT_ARRAY with proposition a[0] > 0 and a[1] < 5.
	 */
	public SimpleType commonSupertype(final List<SimpleType> types) {
		SimpleType result = null;
		final String newName = this._freshVariableGenerator.fresh();
		TArray _tArray = null;
		if(types.isEmpty()){
			return this._typeMaker.array(this._typeMaker.INT);
		}
		SimpleType _head = IterableExtensions.<SimpleType>head(types);
		final BaseType base = _head.getBase();
		boolean matched = false;
		// elements that all share one base make an array of it, so integers give INT_ARRAY
		if(!matched){
			if(IterableExtensions.forall(types, t -> base.equals(t.getBase()))){
				matched = true;
				_tArray = new TArray(base);
			}
		}
		// any other mix, such as integer and float elements, falls back to a float array
		if(!matched){
			matched = true;
			_tArray = this._typeMaker.FLOAT_ARRAY;
		}
		final TArray baseType = _tArray;
		int count = 0;
		final SimpleExpression prop = _head.getProposition();
		final String name = _head.getName();
		IntLit _exp = this._expressionMaker.exp(Integer.valueOf(count));
		final ArrayRef zero = this._expressionMaker.arr(newName, _exp);
		// Each proposition has its own refinement variable replaced, so elements with different
		// variable names still land on the right index.
		final SimpleExpression sum = this._variableReplacer.replace(prop, name, zero);
		SimpleExpression _xblockexpression = null;
		{
			SimpleExpression result2 = sum;
			Iterable<SimpleType> _tail = IterableExtensions.<SimpleType>tail(types);
			for (final SimpleType t : _tail) {
				{
					// count is raised before use, so the tail gets indices 1, 2 and onward after
					// index 0 for the head.
					count++;
					final SimpleExpression prop2 = t.getProposition();
					final String name2 = t.getName();
					IntLit _exp_1 = this._expressionMaker.exp(Integer.valueOf(count));
					final ArrayRef index = this._expressionMaker.arr(newName, _exp_1);
					final SimpleExpression item = this._variableReplacer.replace(prop2, name2, index);
					// Conjunctions nest to the left, as ((p0 and p1) and p2).
					result2 = this._expressionMaker.operator_and(result2, item);
				}
			}
			_xblockexpression = result2;
		}
		final SimpleExpression prop_total = _xblockexpression;
		result = this._typeMaker.refinement(newName, baseType, prop_total);
		return result;
	}
}
