package modules;

import core.AdsConfig;
import store.Store;

/**
 * Ad settings; the builder must be given it.
 */
public final class AdsModule {
    /**
     * Both methods return a new instance on every call.
     */
    public Store provideAdsStore() {
        return new Store();
    }

    public AdsConfig provideAdsConfig() {
        return new AdsConfig();
    }
}
