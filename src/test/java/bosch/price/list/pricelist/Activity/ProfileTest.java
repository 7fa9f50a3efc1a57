/*
 * Drives the home screen's profile tab and the profile editing screen under Robolectric. It checks
 * where each menu entry navigates, and it checks that a new user's details reach the test server.
 * Every test starts from AppTestHelper.reset, and setUp also downloads data so the home screen has
 * a catalogue to show. profileTab is the shared step: it clicks the profile menu, drains the main
 * looper, then reads the fragment in the home container. The first test walks the tab logged out,
 * then logged in, then through a logout followed by a quick tab switch. The second fills the form,
 * trips both validation alerts, supplies a photo through the picker result and reads the saved
 * user back.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.helpers.AppState;
import app.helpers.SessionUtils;
import app.home.ProfileFragment;
import bosch.price.list.pricelist.R;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
        AppTestHelper.downloadData();
    }

    private static ProfileFragment profileTab(HomeActivity home) {
        home.findViewById(R.id.menu_profile).performClick();
        // Without draining the looper, the fragment change queued by the click has not been
        // committed yet, so the lookup below would still see the previous fragment or null.
        shadowOf(Looper.getMainLooper()).idle();
        return (ProfileFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeActivity_container);
    }

    @Test
    public void profileTabMenu() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the app info has a privacy policy, because the privacy policy row clicked
        // below is expected to pass that value on as the web page's url extra.
        AppTestHelper.waitFor("app info", () -> AppState.appInfo.getPrivacyPolicy() != null);
        ProfileFragment tab = profileTab(home);
        // While logged out, both the profile row and the subscription row lead to the login screen
        // rather than to their own screens.
        tab.getView().findViewById(R.id.profileFragment_layout_profile).performClick();
        assertEquals(LoginActivity.class.getName(), AppTestHelper.nextStarted().getComponent().getClassName());
        tab.getView().findViewById(R.id.profileFragment_view_subscription).performClick();
        assertEquals(LoginActivity.class.getName(), AppTestHelper.nextStarted().getComponent().getClassName());
        tab.getView().findViewById(R.id.profileFragment_view_privacyPolicy).performClick();
        Intent web = AppTestHelper.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/privacy", web.getStringExtra("url"));
        tab.getView().findViewById(R.id.profileFragment_view_share).performClick();
        // The share row starts a chooser, which is read directly from the application's shadow.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // Logged in: the profile screen, then logout back to the launcher
        AppTestHelper.logIn("tab");
        // A fresh HomeActivity is built after logIn so that the tab reads the logged-in session
        // from the start.
        HomeActivity loggedIn = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ProfileFragment tab2 = profileTab(loggedIn);
        tab2.getView().findViewById(R.id.profileFragment_layout_profile).performClick();
        // Once logged in, the same profile row opens the profile screen instead of the login
        // screen.
        assertEquals(ProfileActivity.class.getName(), AppTestHelper.nextStarted().getComponent().getClassName());
        tab2.getView().findViewById(R.id.profileFragment_view_logout).performClick();
        // Two seconds of looper time are run so that any delayed part of the logout has finished
        // before the session is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SplashActivity.class.getName(), AppTestHelper.nextStarted().getComponent().getClassName());
        assertFalse(SessionUtils.isLoggedIn(loggedIn));
        // A cleared uid reads back as an empty string, not as null.
        assertEquals("", SessionUtils.getUid(loggedIn));
        assertTrue(loggedIn.isFinishing());

        // Logout, then another tab before the session is cleared
        AppTestHelper.logIn("tab");
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        profileTab(again).getView().findViewById(R.id.profileFragment_view_logout).performClick();
        // Switching to the home tab straight after the logout click must not cancel the pending
        // logout; once the looper runs, the session is still cleared.
        again.findViewById(R.id.menu_home).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(SessionUtils.isLoggedIn(again));
    }

    @Test
    public void newUserProfileIsCreatedOnTheServer() throws Exception {
        // Signed in with OTP, no profile yet
        String uid = "uid-newcomer";
        // The session and AppState.uid are both given the same uid. This matches a user who is
        // signed in but has no profile on the server yet.
        SessionUtils.setUid(RuntimeEnvironment.getApplication(), uid);
        SessionUtils.setLoginStatus(RuntimeEnvironment.getApplication(), true);
        AppState.uid = uid;
        // The isNewUser extra marks the screen for profile creation, and the end of the test
        // confirms the result on the server.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class).putExtra("isNewUser", true);
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        // Each field is a reusable input view, so its EditText is found inside it by the shared
        // inner id.
        EditText name = profile.findViewById(R.id.profileActivity_view_userName).findViewById(R.id.inputField_et_input);
        EditText shop = profile.findViewById(R.id.profileActivity_view_shopName).findViewById(R.id.inputField_et_input);
        EditText email = profile.findViewById(R.id.profileActivity_view_userEmail).findViewById(R.id.inputField_et_input);

        // A two-letter name is rejected before the email is looked at, so the first alert is about
        // the name.
        name.setText("Al");
        profile.findViewById(R.id.profileActivity_button).performClick();
        assertEquals("Invalid ! / Please fill your valid name", AppTestHelper.alert(profile));
        name.setText("Ravi Kumar");
        shop.setText("Ravi Diesel");
        // An address with nothing after the at sign passes the name check but fails the email
        // check.
        email.setText("ravi@");
        profile.findViewById(R.id.profileActivity_button).performClick();
        assertEquals("Invalid ! / Please fill your valid email Id", AppTestHelper.alert(profile));
        email.setText("ravi@example.com");

        // No photo yet: the picker opens
        profile.findViewById(R.id.profileActivity_button).performClick();
        // With valid text but no photo yet, the button opens an image chooser for a result instead
        // of saving.
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        File photo = File.createTempFile("photo", ".png");
        // A real PNG from the app's resources is copied to a temp file, so the screen receives a
        // readable image URI.
        Files.copy(Paths.get("src/main/res/drawable/logo_square.png"), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        profile.findViewById(R.id.profileActivity_button).performClick();
        // Saving is asynchronous, so the test polls until an alert starting with Success appears.
        AppTestHelper.waitFor("saved", () -> AppTestHelper.alert(profile) != null && AppTestHelper.alert(profile).startsWith("Success"));
        // Name, email and a profile photo entry are read back from the server's stored user, while
        // the shop name is checked on AppState.user.
        JsonObject user = AppTestHelper.server().user(uid);
        assertEquals("Ravi Kumar", user.getAsJsonObject("userDetails").get("userName").getAsString());
        assertEquals("ravi@example.com", user.getAsJsonObject("userDetails").get("userEmail").getAsString());
        assertTrue(user.getAsJsonObject("userDetails").has("userProfile"));
        assertEquals("Ravi Diesel", AppState.user.getUserDetails().getShopName());
    }
}
