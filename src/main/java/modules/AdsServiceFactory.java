/*
 * Dagger factory for the Object that RepositoryModule.provideAdsService returns; each get()
 * returns that result unchanged and holds no state besides the module.
 */
package modules;


import dagger.internal.Factory;

public final class AdsServiceFactory implements Factory<Object> {
    private final RepositoryModule module;

    private AdsServiceFactory(RepositoryModule module) {
        this.module = module;
    }

    public static AdsServiceFactory create(RepositoryModule module) {
        return new AdsServiceFactory(module);
    }

    @Override
    public Object get() {
        return module.provideAdsService();
    }
}
