// Stand-in for the outside lib library, which no registry serves.
package lib.logging;

public class Logger {
 private final String name;
 Logger (String name) {
  this.name = name;
 }
 public void error (String message) {
  error(message, null);
 }
 public void error (String message, Throwable exception) {
  System.err.println(this.name + ": " + message + (exception == null ? "" : " " + exception));
 }
}
