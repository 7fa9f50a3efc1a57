/*
 * Dagger factory for Api: create keeps three service providers, and each get() reads all three and
 * builds a new Api from their current values.
 */
package core;


import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiFactory implements Factory<Api> {
    private final Provider<Object> apiServiceProvider;
    private final Provider<Object> adsServiceProvider;
    private final Provider<Object> httpServiceProvider;

    private ApiFactory(Provider<Object> apiServiceProvider, Provider<Object> adsServiceProvider, Provider<Object> httpServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.httpServiceProvider = httpServiceProvider;
    }

    public static ApiFactory create(Provider<Object> apiServiceProvider, Provider<Object> adsServiceProvider, Provider<Object> httpServiceProvider) {
        return new ApiFactory(apiServiceProvider, adsServiceProvider, httpServiceProvider);
    }

    @Override
    public Api get() {
        // Arguments go to the Api constructor in the order api, ads, http. All three providers are
        // typed Object, so a swapped order still compiles.
        return new Api(apiServiceProvider.get(), adsServiceProvider.get(), httpServiceProvider.get());
    }
}
