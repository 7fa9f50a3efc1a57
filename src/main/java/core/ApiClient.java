package core;

import android.app.Application;

/**
 * The API client of the application. Provided by the app.inject graph.
 */
public final class ApiClient {
    private final Application application;

    /**
     * Holds the Application, not an Activity, so it outlives any screen.
     */
    public ApiClient(Application application) {
        this.application = application;
    }
}
