package startup;

import android.app.Application;

import app.helpers.CustomMethods;

/**
 * App-wide start-up that MyApp runs before anything else.
 */
public class AppInitializer {

    private static final String TAG = "AppInitializer_TAG";

    public static void initialize(Application application) {
        CustomMethods.log(TAG, "initialize: " + application.getPackageName());
    }
}
