package logging;

/**
 * Log output. Provided by the app.inject graph.
 */
public final class Logger {
}
