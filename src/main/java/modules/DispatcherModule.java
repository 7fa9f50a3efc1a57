/*
 * Each of the three methods returns a new Object per call, so no two sources from this module are
 * the same instance.
 */
package modules;

import android.app.Application;

/**
 * Data sources.
 */
public final class DispatcherModule {
    public Object provideRoom(Application application) {
        return new Object();
    }

    public Object provideDatabaseSource(Application application) {
        return new Object();
    }

    public Object provideLocalStoreSource(Application application) {
        return new Object();
    }
}
