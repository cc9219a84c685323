/*
 * Gathers validation errors and warnings as ValidationError records in one list, each tied to a
 * model object and a feature. The two-argument overloads attach the message to the given object's
 * container and containing feature instead of to the object itself. Every report method returns
 * true for a warning and false for an error, as computed in signal.
 */
package obdelin.utils;

import com.google.common.base.Objects;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

@PluginUtil
@SuppressWarnings("all")
public class ErrorManager {
  /**
   * getErrors hands out this same list, so callers see later reports, and any change they make is
   * shared.
   */
  private List<ValidationError> errorlist;
  
  public ErrorManager() {
    LinkedList<ValidationError> _linkedList = new LinkedList<ValidationError>();
    this.errorlist = _linkedList;
  }
  
  /**
   * With a null object nothing is stored, yet the severity result is still returned: error("x",
   * null, sf) records nothing and returns false.
   */
  private boolean signal(final String str, final ErrorSeverity sev, final EObject e, final EStructuralFeature sf) {
    boolean _xblockexpression = false;
    {
      if ((e != null)) {
        this.errorlist.add(new ValidationError(sev, e, sf, str));
      }
      _xblockexpression = Objects.equal(sev, ErrorSeverity.WARNING);
    }
    return _xblockexpression;
  }
  
  public boolean error(final String str, final EObject e, final EStructuralFeature sf) {
    return this.signal(str, ErrorSeverity.ERROR, e, sf);
  }
  
  /**
   * For a root object eContainer is null, so signal drops the message.
   */
  public boolean error(final String str, final EObject e) {
    boolean _xifexpression = false;
    if ((e != null)) {
      EObject _eContainer = e.eContainer();
      EStructuralFeature _eContainingFeature = e.eContainingFeature();
      _xifexpression = this.signal(str, ErrorSeverity.ERROR, _eContainer, _eContainingFeature);
    } else {
      _xifexpression = this.signal(str, ErrorSeverity.ERROR, null, null);
    }
    return _xifexpression;
  }
  
  public boolean warning(final String str, final EObject e, final EStructuralFeature sf) {
    return this.signal(str, ErrorSeverity.WARNING, e, sf);
  }
  
  public boolean warning(final String str, final EObject e) {
    boolean _xifexpression = false;
    if ((e != null)) {
      EObject _eContainer = e.eContainer();
      EStructuralFeature _eContainingFeature = e.eContainingFeature();
      _xifexpression = this.signal(str, ErrorSeverity.WARNING, _eContainer, _eContainingFeature);
    } else {
      _xifexpression = this.signal(str, ErrorSeverity.WARNING, null, null);
    }
    return _xifexpression;
  }
  
  public List<ValidationError> getErrors() {
    return this.errorlist;
  }
}
