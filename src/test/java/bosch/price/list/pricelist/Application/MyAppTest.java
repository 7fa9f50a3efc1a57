/*
 * Checks that starting the application creates a high-importance notification channel whose sound
 * comes from the app's raw resources.
 */
package bosch.price.list.pricelist.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bosch.price.list.pricelist.R;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void startCreatesTheNotificationChannelWithItsSound() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this check confirms
        // that MyApp's startup is what ran.
        assertTrue(context instanceof MyApp);
        NotificationChannel channel = context.getSystemService(NotificationManager.class)
                .getNotificationChannel("ChannelId");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
        // The expected sound URI is built from the package and the numeric resource id, not from
        // the resource name.
        assertEquals("android.resource://bosch.price.list.pricelist/" + R.raw.ding_dong,
                channel.getSound().toString());
    }
}
