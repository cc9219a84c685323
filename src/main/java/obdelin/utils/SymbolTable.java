/*
 * Maps variable names to types in nested scopes, kept as a stack of hash maps whose first element
 * is the innermost scope. Callers open and close scopes with beginScope and endScope. They can
 * also wrap a check in one of the scoped overloads, which open a scope, run a Boolean-returning
 * function and pop the scope again.
 */
package obdelin.utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import obdelin.makers.TypeMaker;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.Functions;

@PluginUtil
public class SymbolTable {
	
	@Extension
	public TypeMaker tm;
	@Extension
	public PrettyPrint pp;
	@Extension
	public FreshVariableGenerator fvg;
	
	/**
	 * Holds at least one map as long as begin and end calls stay balanced, since the constructor
	 * pushes the outermost scope.
	 */
	private LinkedList<Map<String, SimpleType>> table=new LinkedList<Map<String, SimpleType>>();
	
	public SymbolTable(){
	  {
	    beginScope();
	  }
	}
	
	/**
	 * Writes only into the innermost scope, replacing any earlier binding of v there, and always
	 * returns true.
	 */
	public boolean put(final String v, final SimpleType t) {
	    boolean _xblockexpression = false;
	    {
	      this.table.getFirst().put(v, t);
	      _xblockexpression = true;
	    }
	    return _xblockexpression;
	  }
	  
	  /**
	   * Searches from the innermost scope outward, so an inner binding shadows an outer one; an
	   * unbound name gives null.
	   */
	  public SimpleType get(final String v) {
	    {
	      SimpleType r = null;
	      for(final Map<String, SimpleType> scope : this.table) {
	        {
	          r = scope.get(v);
	          if ((r != null)) {
	            return r;
	          }
	        }
	      }
	      return null;
	    }
	  }
	  
	  /**
	   * Gathers names from every scope into one set, so a shadowed name appears once.
	   */
	  public HashSet<String> getDomain(){
		  HashSet<String> result = new HashSet<String>();
		  for(Map<String,SimpleType> map : table){
			  Set<String> keys = map.keySet();
			  result.addAll(keys);
		  }
		  return result;
	  }
	  
	  public void beginScope() {
		    HashMap<String, SimpleType> _hashMap = new HashMap<String, SimpleType>();
		    this.table.addFirst(_hashMap);
	  }
	  
	  /**
	   * LinkedList.removeFirst throws NoSuchElementException once every scope, the outermost
	   * included, has been popped.
	   */
	  public Map<String, SimpleType> endScope() {
	    return this.table.removeFirst();
	  }
	  
	  public Boolean scoped(final Functions.Function0<? extends Boolean> func) {
	    Boolean _xblockexpression = null;
	    {
	      this.beginScope();
	      final Boolean r = func.apply();
	      this.endScope();
	      _xblockexpression = r;
	    }
	    return _xblockexpression;
	  }
	  
	  /**
	   * Adds an assumption with no user-visible name: a type built from e and tm.INT is bound
	   * under a key from fvg.fresh, with a second fresh name, so the function sees it through get
	   * and getDomain.
	   */
	  public Boolean scoped(final SimpleExpression e, final Functions.Function0<? extends Boolean> func) {
	    Boolean _xblockexpression = null;
	    {
	      this.beginScope();
	      final String key = this.fvg.fresh();
	      final String name = this.fvg.fresh();
	      final SimpleType d = new SimpleType(null, name, this.tm.INT, e);
	      this.put(key, d);
	      final Boolean r = func.apply();
	      this.endScope();
	      _xblockexpression = r;
	    }
	    return _xblockexpression;
	  }
	  
	  public Boolean scoped(final String name, final SimpleType d, final Functions.Function0<? extends Boolean> func) {
	    Boolean _xblockexpression = null;
	    {
	      this.beginScope();
	      this.put(name, d);
	      final Boolean r = func.apply();
	      this.endScope();
	      _xblockexpression = r;
	    }
	    return _xblockexpression;
	  }
}
