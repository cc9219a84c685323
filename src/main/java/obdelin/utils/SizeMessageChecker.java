/*
 * Derives the refinement type for a protocol's size parameter. A declared size datatype is
 * converted through TypeConverter. Without one, the result depends on whether the protocol
 * contains any Message.
 */
package obdelin.utils;

import obdelin.converters.TypeConverter;
import obdelin.makers.ExpressionMaker;
import obdelin.makers.TypeMaker;
import obdelin.obdeLin.Datatype;
import obdelin.obdeLin.Message;
import obdelin.obdeLin.Protocol;
import obdelin.obdeLin.VariableDeclaration;
import obdelin.simplifications.IntLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.VarRef;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;

@PluginUtil
public class SizeMessageChecker {

	@Extension
	public TypeMaker tm;
	@Extension
	public ExpressionMaker em;
	@Extension
	public TypeConverter tc;
	
	public SimpleType getSize(final Protocol p) {
		boolean sizeMissing = false;
		VariableDeclaration _vardecl = p.getVardecl();
		boolean _tripleEquals = (_vardecl == null);
		if (_tripleEquals) {
			sizeMissing = true;
		} else {
			Datatype _size = p.getSize();
			boolean _tripleEquals_1 = (_size == null);
			sizeMissing = _tripleEquals_1;
		}
		// The size counts as missing when there is no variable declaration or no size datatype, so
		// a size given without a vardecl is ignored.
		if (sizeMissing) {
			TreeIterator<EObject> _eAllContents = p.eAllContents();
			Functions.Function1<EObject, Boolean> _function = new Functions.Function1<EObject, Boolean>() {
				@Override
				public Boolean apply(final EObject it) {
					return Boolean.valueOf((it instanceof Message));
				}
			};
			// eAllContents walks every nested object, so a Message at any depth counts, and exists
			// stops at the first match.
			boolean _exists = IteratorExtensions.<EObject>exists(_eAllContents, _function);
			if (_exists) {
				// A protocol containing messages gets the type {x: int | x >= 2}; one without
				// messages gets the positive type instead.
				final VarRef vr = this.em.ref("x");
				IntLit _exp = this.em.exp(Integer.valueOf(2));
				final Operation prop = this.em.operator_greaterEqualsThan(vr, _exp);
				return this.tm.refinement("x", this.tm.INT, prop);
			} else {
				return this.tm.positive();
			}
		} else {
			Datatype _size_1 = p.getSize();
			return this.tc.convert(_size_1);
		}
	}
}
