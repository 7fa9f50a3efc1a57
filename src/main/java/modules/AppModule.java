/*
 * Each method builds a new instance per call, so the module keeps no state.
 */
package modules;

import core.AdsCache;
import logging.Logger;

/**
 * Ad caching.
 */
public final class AppModule {
    public AdsCache provideAdsCache(Logger logger) {
        return new AdsCache();
    }

    public Object provideAdsCacheModule(AdsCache adsCache) {
        return new Object();
    }
}
