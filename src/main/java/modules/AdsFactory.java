/*
 * Dagger factory for a Store from AdsModule.provideAdsStore; each get() yields a new Store, since
 * the module builds one per call.
 */
package modules;

import store.Store;

import dagger.internal.Factory;

public final class AdsFactory implements Factory<Store> {
    private final AdsModule module;

    private AdsFactory(AdsModule module) {
        this.module = module;
    }

    public static AdsFactory create(AdsModule module) {
        return new AdsFactory(module);
    }

    @Override
    public Store get() {
        return module.provideAdsStore();
    }
}
