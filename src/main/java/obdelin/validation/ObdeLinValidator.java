/*
 * Custom validation rules of the language.
 */
package obdelin.validation;

public class ObdeLinValidator extends AbstractObdeLinValidator {

}
