/*
 * Sets up process-wide state when the app starts. It runs the shared startup initializer first,
 * then registers a high-importance notification channel with a green light, vibration and a sound
 * bundled in the app. The channel is only built on API 26 and above; older versions skip that
 * part.
 */
package bosch.price.list.pricelist.Application;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import bosch.price.list.pricelist.R;

import app.helpers.CustomMethods;

import startup.AppInitializer;

public class MyApp extends Application {

    /**
     * Builds the channel and hands it to the system. The system accepts later calls with the same
     * id, so running this on every launch is harmless.
     */
    private void createNotificationChannel() {
        /*
         Create Notification Channel
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "ChannelId",
                    "Fuel_Notification",
                    NotificationManager.IMPORTANCE_HIGH
            );
            channel.setLightColor(Color.GREEN);
            channel.enableLights(true);
            channel.enableVibration(true);
            // Pattern values alternate off and on, starting with off: no delay (0 ms), vibrate for
            // 500 ms, then stay silent for 1000 ms.
            channel.setVibrationPattern(new long[]{0, 500,1000});

            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            // The android.resource URI names the raw sound by its numeric resource id under this
            // package, so the sound is always loaded from the app's own resources.
            Uri soundUri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.ding_dong);
            channel.setSound(soundUri, attributes);

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

            CustomMethods.log("MyApp_TAG", "notification channel created");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The initializer runs before the channel is created, so anything it sets up already
        // exists when the channel code runs.
        AppInitializer.initialize(this);

        createNotificationChannel();
    }
}
