package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.ApiServer;

/**
 * The start command (not part of the test run): starts the app in Robolectric the way the system
 * would, from MyApp and the launcher activity, follows the screens it opens, then prints the screen
 * it rests on with its texts and writes a screenshot to target/screen.png.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dserver.port=8080]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {

    @Test
    public void run() throws Exception {
        // The port defaults to 8080; a value that is not a number makes parseInt throw before
        // anything starts.
        pointDatabaseAtServer(Integer.parseInt(System.getProperty("server.port", "8080")));
        Activity screen = open(new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(),
                "bosch.price.list.pricelist.Activity.SplashActivity"));
        // This is a quiet window. The loop ends once 3000 ms pass without a new activity, and each
        // screen opened restarts the window, so a chain of screens is followed as long as each one
        // opens within 3 s of the last.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            // Idling runs the tasks posted to the main looper, which is where the activities' own
            // startActivity calls take effect.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component are skipped and do not restart the window.
            if (next != null && next.getComponent() != null) {
                screen = open(next);
                quietSince = System.currentTimeMillis();
            }
            // The 50 ms pause gives background threads, such as network answers, time to post
            // their results.
            Thread.sleep(50);
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        View root = screen.getWindow().getDecorView();
        // Width and height come from the layout done during setup under the w360dp-h640dp
        // qualifiers; createBitmap throws if either is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect; FileOutputStream throws if
            // the target directory does not exist.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Uses the server stand-in on the port when one answers there, else starts one. */
    private static void pointDatabaseAtServer(int port) throws IOException {
        String url = "http://127.0.0.1:" + port + "/";
        try (Socket socket = new Socket()) {
            // The connect timeout is 500 ms. Any listener on the port counts as running, and
            // nothing checks that it is an ApiServer.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
        } catch (IOException notRunning) {
            // The data path is relative, so it resolves against the working directory.
            ApiServer server = new ApiServer(port, Paths.get("stubs/server/data.json"));
            server.start();
        }
        Path database = Paths.get("target/firebase-database.json");
        Files.write(database, ("{\"ApiUrl\":{\"serverUrl\":\"" + url + "\"}}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database.json", database.toString());
    }

    private static void printTexts(View view) {
        // A hidden view cuts off its whole subtree, whether it is INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in child order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
