/*
 * Dagger factory for SessionManager. Each get first pulls a session source from the injected
 * provider and then passes it to ServiceModule.provideSessionManager. The source is fetched on
 * every call, so the provider's own scoping decides whether managers share one source.
 */
package modules;

import session.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<SessionManager> {
    private final ServiceModule module;
    private final Provider<Object> sessionSourceProvider;

    private SessionManagerFactory(ServiceModule module, Provider<Object> sessionSourceProvider) {
        this.module = module;
        this.sessionSourceProvider = sessionSourceProvider;
    }

    public static SessionManagerFactory create(ServiceModule module, Provider<Object> sessionSourceProvider) {
        return new SessionManagerFactory(module, sessionSourceProvider);
    }

    @Override
    public SessionManager get() {
        return module.provideSessionManager(sessionSourceProvider.get());
    }
}
