package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.SessionUtils;
import bosch.price.list.pricelist.Activity.HomeActivity;
import bosch.price.list.pricelist.Activity.ItemsActivity;
import bosch.price.list.pricelist.RetrofitModel.AppInfo;
import bosch.price.list.pricelist.RetrofitModel.User;
import server.ApiServer;

/**
 * The server stand-in on a free port, with the Firebase Realtime Database stand-in pointing at it.
 */
public final class AppTestHelper {
    /**
     * One server for every test in the JVM. It is started on first use and never stopped.
     */
    private static ApiServer server;

    /**
     * Port 0 lets the system pick a free port. The system property is set only once the server
     * runs, so the app never sees a URL with nothing behind it.
     */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = new ApiServer(0, Paths.get("stubs/server/data.json"));
                server.start();
                Path database = Files.createTempFile("firebase-database", ".json");
                Files.write(database, ("{\"ApiUrl\":{\"serverUrl\":\"" + server.url() + "\"}}").getBytes(StandardCharsets.UTF_8));
                System.setProperty("firebase.database.json", database.toString());
            } catch (IOException e) {
                // Wrapped so that callers need no throws clause.
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds, while the network answers. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Idles the main looper, then checks the condition, then sleeps 20 ms so other threads can
        // post. A condition that already holds returns after a single idle; after 15 s the test
        // fails.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, so that answers on their way arrive. */
    public static void settle() {
        // Runs a fixed second with no condition to stop it sooner.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // The activity comes back resumed and visible.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen of the app that was started, or null; system dialogs are passed over. */
    public static Intent nextStarted() {
        Intent intent;
        // Each call takes intents off the queue, including the ones it skips.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Clears the process-wide state one test leaves behind, and saves the server's URL. */
    public static void reset() {
        // uid becomes "" rather than null, as at a fresh start.
        AppState.user = new User();
        AppState.appInfo = new AppInfo();
        AppState.uid = "";
        AppState.isPlanActive = false;
        AppState.isSearching = false;
        HomeActivity.isPending = false;
        HomeActivity.planActiveOnResume = false;
        ItemsActivity.isPlanActive = false;
        FirebaseAuth.getInstance().signOut();
        // Calling server() here starts the server if no test has done so yet.
        SessionUtils.setServerUrl(RuntimeEnvironment.getApplication(), server().url());
    }

    /** Calls the server stand-in as the app would; fields are name, value pairs. */
    public static JsonObject post(String path, String... fields) {
        try {
            StringBuilder body = new StringBuilder("packageName=bosch.price.list.pricelist&version=1");
            // Only values are URL-encoded, not names. An odd count of fields throws at fields[i +
            // 1]. For example, post("saveDevice", "uid", "u 1") sends
            // packageName=bosch.price.list.pricelist&version=1&uid=u+1.
            for (int i = 0; i < fields.length; i += 2) {
                body.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server().url() + path).openConnection();
            // Writing to the output stream turns the default GET into a POST.
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // An error status makes getInputStream throw, which surfaces as IllegalStateException.
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user with a profile on the server and this device, logged in on the app. */
    public static String logIn(String name) {
        // For example, logIn("a") gives "uid-a".
        String uid = "uid-" + name;
        post("updateProfile", "uid", uid, "userName", name, "shopName", name + " Motors", "userEmail", "", "profile", "");
        // Registers this device's id for the user, so the server knows it.
        post("saveDevice", "uid", uid, "androidId", CustomMethods.getAndroidId(RuntimeEnvironment.getApplication()));
        SessionUtils.setUid(RuntimeEnvironment.getApplication(), uid);
        SessionUtils.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        AppState.uid = uid;
        return uid;
    }

    /** Buys the first plan for the user and has the server see it paid. */
    public static void payPlan(String uid) {
        // Throws when the answer lacks orderDetails.orderResult.orderId.
        String orderId = post("createRazorPayOrder", "paymentType", "plan", "planId", "1", "paymentAccountId", "2", "uid", uid)
                .getAsJsonObject("orderDetails").getAsJsonObject("orderResult").get("orderId").getAsString();
        // Marked paid before verify, so that the verify call finds the order paid.
        server().markOrderPaid(orderId);
        post("verifyRazorPayPayment", "orderId", orderId);
    }

    /** Downloads the catalogue through DataDownloadActivity, as HomeActivity has it done. */
    public static void downloadData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), bosch.price.list.pricelist.Activity.DataDownloadActivity.class)
                .putExtra("dataVersionText", "3");
        start(intent);
        Intent[] home = new Intent[1];
        // Done once the download screen starts any next screen.
        waitFor("download", () -> (home[0] = nextStarted()) != null);
    }

    /** The alert bar's "title / message" when it shows, else null. */
    public static String alert(Activity activity) {
        android.view.View bar = activity.findViewById(bosch.price.list.pricelist.R.id.alertView_layout);
        // The layout must contain the alert bar; otherwise bar is null and this line throws.
        if (bar.getVisibility() != android.view.View.VISIBLE) return null;
        return ((android.widget.TextView) activity.findViewById(bosch.price.list.pricelist.R.id.alertView_tv_title)).getText() + " / "
                + ((android.widget.TextView) activity.findViewById(bosch.price.list.pricelist.R.id.alertView_tv_message)).getText();
    }
}
