// Stand-in for the outside lib library, which no registry serves.
package lib.logging;

public class LogManager {
 public Logger getLogger (String name) {
  return new Logger(name);
 }
}
