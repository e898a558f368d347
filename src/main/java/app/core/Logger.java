/*
 * Logging hooks whose bodies are empty, so calls to log and logError have no effect.
 */
package app.core;

public class Logger {

    public static void log(String message) {
    }

    public static void logError(String message) {
    }
}
