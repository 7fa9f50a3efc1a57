package store;

/**
 * A key-value store (settings, ads). Provided by the app.inject graph.
 */
public final class Store {
}
