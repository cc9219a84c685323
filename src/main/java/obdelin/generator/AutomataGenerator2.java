/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package obdelin.generator;

public class AutomataGenerator2 {
}
