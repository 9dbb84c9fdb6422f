package app.factories;

/**
 * Base of the parts that ComponentRegistry makes when no prototype is set:
 * each part is copied with clone().
 */
public abstract class BasicPart implements Cloneable {
 public Object clone () {
  try {
   // A shallow field copy. It cannot throw, because this class implements Cloneable.
   return super.clone();
  } catch (CloneNotSupportedException exception) {
   throw new IllegalStateException(exception);
  }
 }
}
