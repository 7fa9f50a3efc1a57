/*
 * Dagger factory for the Object that RepositoryModule.provideHttpService returns; each get()
 * returns that result unchanged and holds no state besides the module.
 */
package modules;


import dagger.internal.Factory;

public final class HttpServiceFactory implements Factory<Object> {
    private final RepositoryModule module;

    private HttpServiceFactory(RepositoryModule module) {
        this.module = module;
    }

    public static HttpServiceFactory create(RepositoryModule module) {
        return new HttpServiceFactory(module);
    }

    @Override
    public Object get() {
        return module.provideHttpService();
    }
}
