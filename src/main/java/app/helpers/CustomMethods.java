package app.helpers;

import android.util.Log;

/**
 * Static helpers the screens, adapters and services share.
 */
public class CustomMethods {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
