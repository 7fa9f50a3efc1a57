package dispatch;

/**
 * Background work dispatch; a new one per request. Provided by the app.inject graph.
 */
public final class Dispatcher {
}
