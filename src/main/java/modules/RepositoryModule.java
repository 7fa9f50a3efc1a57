/*
 * Three provider methods that each build a new plain Object on every call; the module holds no
 * state.
 */
package modules;


/**
 * The API's services.
 */
public final class RepositoryModule {
    public Object provideApiService() {
        return new Object();
    }

    public Object provideAdsService() {
        return new Object();
    }

    public Object provideHttpService() {
        return new Object();
    }
}
