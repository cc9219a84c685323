/*
 * An array of a content base type; two arrays are equal when their contents are.
 */
package obdelin.simplifications;

import java.util.Objects;

public class TArray extends BaseType {
  private final BaseType content;

  public TArray(final BaseType content) {
    this.content = content;
  }

  public BaseType getContent() {
    return this.content;
  }

  @Override
  public boolean equals(final Object o) {
    return (o instanceof TArray) && Objects.equals(((TArray) o).content, this.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(TArray.class, this.content);
  }
}
