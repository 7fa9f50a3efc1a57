/*
 * Dagger factory for the Object that RepositoryModule.provideApiService returns; each get()
 * returns that result unchanged and holds no state besides the module.
 */
package modules;


import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<Object> {
    private final RepositoryModule module;

    private ApiServiceFactory(RepositoryModule module) {
        this.module = module;
    }

    public static ApiServiceFactory create(RepositoryModule module) {
        return new ApiServiceFactory(module);
    }

    @Override
    public Object get() {
        return module.provideApiService();
    }
}
