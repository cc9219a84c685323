/*
 * The base of a simplified type: TInt, TFloat or TArray. Base types are compared by value and key
 * hash maps, so equal structures are equal.
 */
package obdelin.simplifications;

public abstract class BaseType {
}
