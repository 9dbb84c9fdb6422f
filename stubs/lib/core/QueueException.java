// Stand-in for the outside lib library, which no registry serves.
package lib.core;

public class QueueException extends Exception {
 public QueueException (String message) {
  super(message);
 }
}
