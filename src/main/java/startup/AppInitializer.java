package startup;

import android.app.Application;

import com.google.firebase.FirebaseApp;

import app.inject.AppComponent;
import app.inject.AppComponents;

import app.helpers.CustomMethods;

import modules.AdsModule;
import modules.CacheModule;
import modules.HttpModule;
import modules.StorageModule;

/**
 * App-wide start-up that MyApp runs before anything else.
 */
public class AppInitializer {

    private static final String TAG = "AppInitializer_TAG";
    // The app's dependency graph, built once per process.
    public static AppComponent appComponent;

    public static void initialize(Application application) {
        // aapt merges no library manifests, so FirebaseApp is started here, from the
        // google_app_id settings in strings.xml.
        if (FirebaseApp.getApps(application).isEmpty()) {
            // Only when no app exists yet; initializing the default app a second time throws
            // IllegalStateException.
            FirebaseApp.initializeApp(application);
        }
        // All four modules are required, or build() throws IllegalStateException naming a missing
        // one. Each call replaces the previous graph.
        appComponent = AppComponents.newBuilder()
                .storageModule(new StorageModule(application))
                .adsModule(new AdsModule())
                .httpModule(new HttpModule())
                .cacheModule(new CacheModule())
                .build();
        CustomMethods.log(TAG, "initialize: " + application.getPackageName());
    }
}
