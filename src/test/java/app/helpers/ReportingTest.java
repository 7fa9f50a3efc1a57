/*
 * Robolectric tests for reporting and session helpers. Errors, locations and device ids sent by
 * ErrorReporter must reach the test server. SessionUtils must keep login data in the "sharedUsers"
 * preferences file.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Before
    public void setUp() {
        // Runs before every test, so each begins from AppTestHelper's reset state rather than
        // whatever the previous test left.
        AppTestHelper.reset();
    }

    @Test
    public void errorsAndLocationsReachTheServer() {
        Context context = RuntimeEnvironment.getApplication();
        // The nanoTime suffix makes the user name unique on every run.
        String uid = AppTestHelper.logIn("reporter" + System.nanoTime());
        // Counts existing errors first. The new report is then the entry at that old size, which
        // holds even if earlier entries remain.
        int errors = AppTestHelper.server().errors().size();
        ErrorReporter.report(context, "MyTAG_Test", "checkout", "gateway timed out");
        // Reporting completes asynchronously, so the test waits until the list grows before
        // reading the new entry.
        AppTestHelper.waitFor("error", () -> AppTestHelper.server().errors().size() > errors);
        Map<String, String> error = AppTestHelper.server().errors().get(errors);
        assertEquals(uid, error.get("uid"));
        assertEquals("checkout", error.get("eventName"));
        assertEquals("gateway timed out", error.get("message"));

        int locations = AppTestHelper.server().locations().size();
        ErrorReporter.saveLocation(context, uid, "411001", "Pune", "MH", "IN", "Shop 4, MG Road", "18.52", "73.85");
        AppTestHelper.waitFor("location", () -> AppTestHelper.server().locations().size() > locations);
        // The city argument is stored under the key "area".
        assertEquals("Pune", AppTestHelper.server().locations().get(locations).get("area"));

        String[] device = new String[1];
        ErrorReporter.saveDeviceId(context, uid, status -> device[0] = status);
        AppTestHelper.waitFor("device", () -> device[0] != null);
        // The callback receives "1" when the device id is saved; an empty uid makes it report "0".
        assertEquals("1", device[0]);
        ErrorReporter.saveDeviceId(context, "", status -> device[0] = status);
        AppTestHelper.waitFor("device refused", () -> "0".equals(device[0]));
    }

    @Test
    public void sessionLivesInSharedUsers() {
        Context context = RuntimeEnvironment.getApplication();
        SessionUtils.setLoginStatus(context, true);
        SessionUtils.setUid(context, "uid-9");
        assertTrue(context.getSharedPreferences("sharedUsers", Context.MODE_PRIVATE).getBoolean("loginStatus", false));
        assertEquals("uid-9", SessionUtils.getUid(context));
        SessionUtils.saveDataVersion(context, "");
        // An empty data version string is read back as 0.
        assertEquals(0, SessionUtils.getDataVersion(context));
        SessionUtils.clearPreferences(context);
        assertFalse(SessionUtils.isLoggedIn(context));
        // After clearPreferences the user is logged out and the server URL reads as an empty
        // string.
        assertEquals("", SessionUtils.getServerUrl(context));
    }
}
