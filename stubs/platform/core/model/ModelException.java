// Stand-in for the outside platform library, which no registry serves.
package platform.core.model;

public class ModelException extends Exception {
 public ModelException (String message, Throwable cause) {
  super(message, cause);
 }
}
