package startup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import app.helpers.CustomMethods;

/**
 * App-wide start-up that MyApp runs before anything else.
 */
public class AppInitializer {

    private static final String TAG = "AppInitializer_TAG";

    public static void initialize(Application application) {
        // aapt merges no library manifests, so FirebaseApp is started here, from the
        // google_app_id settings in strings.xml.
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application);
        }
        CustomMethods.log(TAG, "initialize: " + application.getPackageName());
    }
}
