/*
 * Dagger factory for ApiClient: create stores the Application provider, and each get() reads that
 * provider and builds a new ApiClient from its value.
 */
package core;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiClient> {
    private final Provider<Application> applicationProvider;

    private ApiClientFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static ApiClientFactory create(Provider<Application> applicationProvider) {
        return new ApiClientFactory(applicationProvider);
    }

    @Override
    public ApiClient get() {
        // Nothing is cached here, so two get() calls give two distinct clients.
        return new ApiClient(applicationProvider.get());
    }
}
