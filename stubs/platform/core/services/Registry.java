// Stand-in for the outside platform library, which no registry serves.
package platform.core.services;

import lib.logging.LogManager;

public class Registry {
 private static final Registry instance = new Registry();
 private final LogManager logFactory = new LogManager();
 public static Registry getInstance () {
  return instance;
 }
 public LogManager getLogFactory () {
  return this.logFactory;
 }
}
