/*
 * Dagger factory for Database: each get() reads the source provider and wraps that value in a new
 * Database, caching nothing between calls.
 */
package core;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<Database> {
    private final Provider<Object> sourceProvider;

    private DatabaseFactory(Provider<Object> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static DatabaseFactory create(Provider<Object> sourceProvider) {
        return new DatabaseFactory(sourceProvider);
    }

    @Override
    public Database get() {
        return new Database(sourceProvider.get());
    }
}
