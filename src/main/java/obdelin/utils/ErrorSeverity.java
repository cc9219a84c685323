/*
 * Two levels that tag each recorded ValidationError.
 */
package obdelin.utils;

@SuppressWarnings("all")
public enum ErrorSeverity {
  ERROR,
  
  WARNING;
}
