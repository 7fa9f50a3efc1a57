/*
 * Dagger factory for Repository: create keeps providers for the room store, the Application and a
 * Dispatcher, and each get() reads all three and builds a new Repository.
 */
package core;

import android.app.Application;
import dispatch.Dispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Repository> {
    /**
     * Typed Object, so any Object provider fits here and the compiler cannot check what it
     * supplies.
     */
    private final Provider<Object> roomProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<Dispatcher> dispatcherProvider;

    private RepositoryFactory(Provider<Object> roomProvider, Provider<Application> applicationProvider, Provider<Dispatcher> dispatcherProvider) {
        this.roomProvider = roomProvider;
        this.applicationProvider = applicationProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static RepositoryFactory create(Provider<Object> roomProvider, Provider<Application> applicationProvider, Provider<Dispatcher> dispatcherProvider) {
        return new RepositoryFactory(roomProvider, applicationProvider, dispatcherProvider);
    }

    @Override
    public Repository get() {
        // Order matches the Repository constructor: room, application, dispatcher.
        return new Repository(roomProvider.get(), applicationProvider.get(), dispatcherProvider.get());
    }
}
