/*
 * Decides whether a simplified expression evaluates to a float and, from that, picks the dotted
 * Why3 spelling of an operator. fixOp asks isFloat about the left operand only. isFloat recurses
 * down left operands and resolves variables through the shared symbol table, comparing their base
 * type with the TypeMaker FLOAT constant.
 */
package obdelin.why3;

import com.google.common.base.Objects;

import java.util.HashSet;

import obdelin.makers.TypeMaker;
import obdelin.simplifications.BaseType;
import obdelin.simplifications.FloatLit;
import obdelin.simplifications.Operation;
import obdelin.simplifications.SimpleExpression;
import obdelin.simplifications.SimpleType;
import obdelin.simplifications.VarRef;
import obdelin.utils.PluginUtil;
import obdelin.utils.SymbolTable;

import org.eclipse.xtext.xbase.lib.Extension;
import org.eclipse.xtext.xbase.lib.InputOutput;

/**
 * Various utility functions to fix issues with using float arithmetic in Why3
 */
@SuppressWarnings("all")
@PluginUtil
public class FloatFixer {
  @Extension
  public SymbolTable _symbolTable;
  
  @Extension
  public TypeMaker _typeMaker;
  
  /**
   * For (2.0 * n) - k, the recursion descends left twice to the FloatLit and returns true,
   * whatever the types of n and k.
   */
  public boolean isFloat(final SimpleExpression e) {
    boolean _switchResult = false;
    boolean _matched = false;
    if (!_matched) {
      if (e instanceof Operation) {
        _matched=true;
        boolean _xifexpression = false;
        // Objects.equal tolerates a null operator, which falls to false; comparison operators give
        // false here even on float operands.
        if ((((Objects.equal(((Operation)e).getOp(), "+") || Objects.equal(((Operation)e).getOp(), "-")) || Objects.equal(((Operation)e).getOp(), "*")) || Objects.equal(((Operation)e).getOp(), "/"))) {
          // an arithmetic operation is a float when its left operand is
          _xifexpression = this.isFloat(((Operation)e).getLeft());
        } else {
          _xifexpression = false;
        }
        _switchResult = _xifexpression;
      }
    }
    if (!_matched) {
      if (e instanceof VarRef) {
        _matched=true;
        boolean _xblockexpression = false;
        {
          HashSet<String> _domain = this._symbolTable.getDomain();
          // Writes the symbol table's domain and the variable name to standard output each time a
          // variable is checked.
          InputOutput.<String>println(((_domain + " ") + ((VarRef)e).getName()));
          SimpleType _get = this._symbolTable.get(((VarRef)e).getName());
          BaseType _base = _get.getBase();
          // Base types are compared with equals against the TypeMaker FLOAT constant.
          _xblockexpression = Objects.equal(_base, this._typeMaker.FLOAT);
        }
        _switchResult = _xblockexpression;
      }
    }
    if (!_matched) {
      if (e instanceof FloatLit) {
        _matched=true;
        _switchResult = true;
      }
    }
    // Any other expression kind, such as a non-float literal, is not a float.
    if (!_matched) {
      _switchResult = false;
    }
    return _switchResult;
  }
  
  /**
   * Float-ness comes only from the left operand, so a * b with float a gives "*." regardless of b.
   */
  public String fixOp(final Operation e) {
    String _switchResult = null;
    final String s = e.getOp();
    boolean _matched = false;
    // String.hashCode of a one-character string is its char code, so case 45 is "-"; the equals
    // check then confirms the match.
    switch (s.hashCode()) {
      case 45:
        if (s.equals("-")) {
          _matched=true;
          String _xblockexpression = null;
          {
            String _xifexpression = null;
            boolean _isFloat = this.isFloat(e.getLeft());
            if (_isFloat) {
              String _xifexpression_1 = null;
              // Fewer than two params selects the unary form, so -x on float x yields "-._" while
              // x - y yields "-.".
              int _length = e.getParams().length;
              boolean _lessThan = (_length < 2);
              if (_lessThan) {
                _xifexpression_1 = "-._";
              } else {
                _xifexpression_1 = "-.";
              }
              _xifexpression = _xifexpression_1;
            } else {
              _xifexpression = "-";
            }
            _xblockexpression = _xifexpression;
          }
          _switchResult = _xblockexpression;
        }
    }
    // Every other operator gets a trailing dot when the left side is float, including comparisons
    // ("<" becomes "<."); otherwise it is returned unchanged.
    if (!_matched) {
      String _xblockexpression = null;
      {
        String _xifexpression = null;
        boolean _isFloat = this.isFloat(e.getLeft());
        if (_isFloat) {
          String _op_1 = e.getOp();
          _xifexpression = (_op_1 + ".");
        } else {
          _xifexpression = e.getOp();
        }
        _xblockexpression = _xifexpression;
      }
      _switchResult = _xblockexpression;
    }
    return _switchResult;
  }
}
