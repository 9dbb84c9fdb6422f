/*
 * Creates one Registry when the class loads and hands that same instance, with its single
 * LogManager, to every caller.
 */
package app.core;

import lib.logging.LogManager;

/**
   Holds the services that the library shares.
*/
public class Registry
{
    private static final Registry instance = new Registry();

    private final LogManager logManager = new LogManager();

    public static Registry getInstance()
    {
        return instance;
    }

    public LogManager getLogManager()
    {
        return logManager;
    }
}
