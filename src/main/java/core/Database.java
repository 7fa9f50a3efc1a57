package core;

/**
 * The database over its source. Provided by the app.inject graph.
 */
public final class Database {
    /**
     * Untyped: whatever the graph's source provider gives is kept as is.
     */
    private final Object source;

    public Database(Object source) {
        this.source = source;
    }
}
