/*
 * Exercises the push message service with a fresh logged-in user for each test. Messages are built
 * as string key-value pairs in a bundle and passed to onMessageReceived. Chat messages go to an
 * open chat screen, and payment messages update the plan and send a local broadcast. Any other
 * type posts a notification that opens home. A new token is expected to reach the test server
 * under the logged-in uid.
 */
package bosch.price.list.pricelist.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppState;
import app.helpers.SessionUtils;
import app.home.HomeFragment;
import bosch.price.list.pricelist.Activity.ChatActivity;
import bosch.price.list.pricelist.R;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class FcmTest {
    /**
     * Set up after login in setUp, so the service sees the logged-in session.
     */
    private FCMMessagingService service;
    private String uid;

    @Before
    public void setUp() {
        AppTestHelper.reset();
        // The nanosecond suffix gives each test a distinct uid, so a token stored on the server by
        // an earlier test cannot satisfy a later check.
        uid = AppTestHelper.logIn("push" + System.nanoTime());
        service = Robolectric.setupService(FCMMessagingService.class);
    }

    /**
     * Reads the arguments as alternating keys and values; an odd count makes the last key read
     * past the end and throw ArrayIndexOutOfBoundsException.
     */
    private static RemoteMessage message(String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return new RemoteMessage(bundle);
    }

    private static Notification posted() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The service is expected to post under notification id 101; any other id makes this
        // return null.
        return shadowOf(manager).getNotification(101);
    }

    @Test
    public void messageTypes() {
        // A chat message reaches the open chat screen live
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        RecyclerView list = chat.findViewById(R.id.chatActivity_layout_recyclerView);
        AppTestHelper.waitFor("history", () -> list.getAdapter() != null);
        // The unread count is set to a nonzero value first, so the later check that it is zero
        // shows the live message reset it.
        HomeFragment.unreadChatCount = 4;
        service.onMessageReceived(message("type", "message", "id", "77", "messageType", "add", "message", "Yes, in stock",
                "gallery", "", "galleryType", "", "chatStatus", "Sent", "isMessageSent", "0", "isMessage", "1", "time", "10:00 AM"));
        // Polled because the message reaches the adapter asynchronously.
        AppTestHelper.waitFor("live message", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(0, HomeFragment.unreadChatCount);

        // Any other type: a notification that opens home
        service.onMessageReceived(new RemoteMessage(bundleOf("type", "offer", "gcm.n.e", "1", "gcm.n.title", "New prices",
                "gcm.n.body", "Nozzle prices updated")));
        Notification notification = posted();
        assertNotNull(notification);
        assertEquals("New prices", notification.extras.getString(Notification.EXTRA_TITLE));
        // The intent saved inside the PendingIntent shows which screen a tap on the notification
        // opens.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("bosch.price.list.pricelist.Activity.HomeActivity", opens.getComponent().getClassName());
    }

    /**
     * Pairs keys and values in the same way as message, but returns the bundle itself.
     */
    private static Bundle bundleOf(String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        return bundle;
    }

    @Test
    public void paymentPushActivatesAndTellsThePaymentScreen() {
        List<Intent> received = new ArrayList<>();
        // Registered on the local broadcast manager, so only in-process broadcasts with the
        // payment action are collected.
        LocalBroadcastManager.getInstance(service).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("FCM_Service_Payment"));
        service.onMessageReceived(message("type", "payment", "statusTitle", "Payment Success", "statusDescription", "Plan active",
                "activated", "1", "advance", "0", "paymentInfo", "order_9", "amount", "199", "validity", "30 days",
                "startTime", "1 Jan 2027", "expireTime", "31 Jan 2027"));
        // Local broadcasts are delivered through the main looper, so it is drained before the
        // received intents are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
        assertEquals("order_9", received.get(0).getStringExtra("paymentInfo"));
        assertTrue(received.get(0).getBooleanExtra("isActivated", false));
        // Activation is checked in three places: the broadcast extra, AppState, and the stored
        // session user together with its amount.
        assertTrue(AppState.isPlanActive);
        assertTrue(SessionUtils.getUser(service).isActivated());
        assertEquals("199", SessionUtils.getUser(service).getSubscription().getAmount());
    }

    @Test
    public void newTokenReachesTheServer() {
        service.onNewToken("token-123");
        // Polled until the server's token map holds this token for the uid, because the upload
        // happens asynchronously.
        AppTestHelper.waitFor("token", () -> "token-123".equals(AppTestHelper.server().tokens().get(uid)));
    }
}
