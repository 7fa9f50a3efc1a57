/*
 * Returns a new Store on each call of provideSettings.
 */
package modules;

import android.app.Application;
import store.Store;

/**
 * Settings storage.
 */
public final class DataModule {
    public Store provideSettings(Application application) {
        return new Store();
    }
}
