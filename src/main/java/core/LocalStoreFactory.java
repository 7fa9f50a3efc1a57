/*
 * Dagger factory for LocalStore: each get() reads the source and dispatcher providers and builds a
 * new LocalStore from both, caching nothing between calls.
 */
package core;

import dispatch.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStoreFactory implements Factory<LocalStore> {
    private final Provider<Object> sourceProvider;
    private final Provider<Dispatcher> dispatcherProvider;

    private LocalStoreFactory(Provider<Object> sourceProvider, Provider<Dispatcher> dispatcherProvider) {
        this.sourceProvider = sourceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LocalStoreFactory create(Provider<Object> sourceProvider, Provider<Dispatcher> dispatcherProvider) {
        return new LocalStoreFactory(sourceProvider, dispatcherProvider);
    }

    @Override
    public LocalStore get() {
        // The source goes first and the dispatcher second, matching the LocalStore constructor.
        return new LocalStore(sourceProvider.get(), dispatcherProvider.get());
    }
}
