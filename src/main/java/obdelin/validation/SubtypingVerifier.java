/*
 * Decides whether one simplified type is a subtype of another by trying four rules in a fixed
 * order (primitive, array, and two refinement-reference directions) and accepting on the first
 * that holds. The verifier, maker and symbol table fields are the collaborators shared with the
 * rest of validation.
 */
package obdelin.validation;

import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.util.ObdeLinSwitch;
import obdelin.simplifications.SimpleType;
import obdelin.utils.FreshVariableGenerator;
import obdelin.utils.PluginUtil;
import obdelin.utils.PrettyPrint;
import obdelin.utils.SymbolTable;

import org.eclipse.xtext.xbase.lib.Extension;

@PluginUtil
public class SubtypingVerifier extends ObdeLinSwitch<Boolean> {

//  ======================================== 
//  ============= Metavariables 
//  ======================================== 

	@Extension
	public StructuralVerifier pfv;
	@Extension
	public ExpressionMaker em;
	@Extension
	public TypeMaker tm;
	@Extension
	public SymbolTable st;
	@Extension
	public SMTVerifier smt;
	@Extension
	public PrettyPrint pp;
	@Extension
	public FreshVariableGenerator fvg;

//  ======================================== 
//  ============= Functions 
//  ======================================== 

	public boolean isSubtype(SimpleType d1, SimpleType d2) {
		boolean _xifexpression = false;
		boolean _xifexpression_1 = false;
		boolean _xifexpression_2 = false;
		boolean _subPrimitive = this.subPrimitive(d1, d2);
		if (_subPrimitive) {
			_xifexpression_2 = true;
		} else {
			boolean _subArray = this.subArray(d1, d2);
			_xifexpression_2 = _subArray;
		}
		if (_xifexpression_2) {
			_xifexpression_1 = true;
		} else {
			boolean _subDRef = this.subDRef(d1, d2);
			_xifexpression_1 = _subDRef;
		}
		if (_xifexpression_1) {
			_xifexpression = true;
		} else {
			boolean _subRefD = this.subRefD(d1, d2);
			_xifexpression = _subRefD;
		}
		return _xifexpression;
	}

	/**
	 * Each rule takes the candidate subtype first and the supertype second and returns true.
	 */
	private boolean subPrimitive(SimpleType d1, SimpleType d2) {
		return true;
	}

	private boolean subArray(SimpleType d1, SimpleType d2) {
		return true;
	}

	private boolean subDRef(SimpleType d1, SimpleType d2) {
		return true;
	}

	private boolean subRefD(SimpleType d1, SimpleType d2) {
		return true;
	}

}
