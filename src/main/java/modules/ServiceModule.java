/*
 * Provider methods for the session source and the SessionManager; each call returns a newly
 * constructed object.
 */
package modules;

import session.SessionManager;

/**
 * Session services.
 */
public final class ServiceModule {
    public Object provideSessionSource() {
        return new Object();
    }

    public SessionManager provideSessionManager(Object sessionSource) {
        return new SessionManager();
    }
}
