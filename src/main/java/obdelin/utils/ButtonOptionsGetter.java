/*
 * Derives a mode and a flag from the raw text of the first SimpleAnyTypeImpl found in a resource's
 * content tree. init sets both fields and returns the mode; mode() and vcc_annot() then report
 * them, and before init they read ALL and true.
 */
package obdelin.utils;

import com.google.common.base.Objects;
import com.google.common.collect.Iterables;

import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.impl.SimpleAnyTypeImpl;
import org.eclipse.xtext.xbase.lib.IterableExtensions;
import org.eclipse.xtext.xbase.lib.IteratorExtensions;

@SuppressWarnings("all")
public class ButtonOptionsGetter {
  /**
   * Mode codes 1 to 5, returned by init and by mode().
   */
  public final static int ALL = 1;
  
  public final static int MPI_ONLY = 2;
  
  public final static int MPI_ANOT = 3;
  
  public final static int VCC_HEADER = 4;
  
  public final static int WHY3 = 5;
  
  private int mode = ButtonOptionsGetter.ALL;
  
  /**
   * Set to false for "mpi" and "vcc" and to true for "mpi_annotated" and any unmatched text;
   * "why3", or a resource without the element, leaves it as it was.
   */
  private boolean vcc_annot = true;
  
  public int init(final Resource resource) {
    int _xblockexpression = 0;
    {
      final TreeIterator<EObject> allContents = resource.getAllContents();
      final Iterable<EObject> iterable = IteratorExtensions.<EObject>toIterable(allContents);
      final Iterable<SimpleAnyTypeImpl> filtered = Iterables.<SimpleAnyTypeImpl>filter(iterable, SimpleAnyTypeImpl.class);
      // The filter is lazy, so the walk stops at the first matching object; head yields null when
      // there is none.
      final SimpleAnyTypeImpl x = IterableExtensions.<SimpleAnyTypeImpl>head(filtered);
      boolean _notEquals = (!Objects.equal(x, null));
      if (_notEquals) {
        int _xblockexpression_1 = 0;
        {
          final String s = x.getRawValue();
          int _switchResult = 0;
          // A switch on a String needs a non-null raw value, since a null one throws
          // NullPointerException.
          switch (s) {
            case "why3":
              this.mode = ButtonOptionsGetter.WHY3;
              _switchResult = ButtonOptionsGetter.WHY3;
              break;
            case "mpi":
              this.vcc_annot = false;
              this.mode = ButtonOptionsGetter.MPI_ONLY;
              _switchResult = ButtonOptionsGetter.MPI_ONLY;
              break;
            case "vcc":
              this.vcc_annot = false;
              this.mode = ButtonOptionsGetter.VCC_HEADER;
              _switchResult = ButtonOptionsGetter.VCC_HEADER;
              break;
            case "mpi_annotated":
              this.vcc_annot = true;
              this.mode = ButtonOptionsGetter.MPI_ANOT;
              _switchResult = ButtonOptionsGetter.MPI_ANOT;
              break;
            // Any other text selects ALL; for example "Why3" lands here, because the labels match
            // case-sensitively.
            default:
              this.vcc_annot = true;
              this.mode = ButtonOptionsGetter.ALL;
              _switchResult = ButtonOptionsGetter.ALL;
              break;
          }
          _xblockexpression_1 = (_switchResult);
        }
        _xblockexpression = _xblockexpression_1;
      } else {
        // With no element found, the mode goes back to ALL.
        this.mode = ButtonOptionsGetter.ALL;
        _xblockexpression = ButtonOptionsGetter.ALL;
      }
    }
    return _xblockexpression;
  }
  
  public boolean vcc_annot() {
    return this.vcc_annot;
  }
  
  public int mode() {
    return this.mode;
  }
}
