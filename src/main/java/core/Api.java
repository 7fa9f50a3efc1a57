package core;

/**
 * The API, over its three services. Provided by the app.inject graph.
 */
public final class Api {
    private final Object apiService;
    private final Object adsService;
    private final Object httpService;

    /**
     * The services are held as Object, so any type is accepted here.
     */
    public Api(Object apiService, Object adsService, Object httpService) {
        this.apiService = apiService;
        this.adsService = adsService;
        this.httpService = httpService;
    }
}
