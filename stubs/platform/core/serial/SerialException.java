// Stand-in for the outside platform library, which no registry serves.
package platform.core.serial;

public class SerialException extends Exception {
 public SerialException (String message) {
  super(message);
 }
}
