/*
 * Walks the phone login under Robolectric: the number checks on the login screen, then the OTP
 * screen signing in through the FirebaseAuth and PhoneAuthProvider classes this build uses, saving
 * the device and opening home. PhoneAuthProvider.getLastSentCode gives the code the OTP screen
 * asked to send, so a test can type the right code or a wrong one. Failures are read from the
 * screen's alert bar through the alert helper.
 */
package bosch.price.list.pricelist.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukeshsolanki.OtpView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.helpers.AppState;
import app.helpers.SessionUtils;
import auth.user.FirebaseUserImpl;
import bosch.price.list.pricelist.R;
import testing.AppTestHelper;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        AppTestHelper.reset();
    }

    /**
     * Returns "title / message" from the alert bar, or null while the bar is not VISIBLE, so an
     * alert that has since been hidden does not count.
     */
    private static String alert(android.app.Activity activity) {
        View bar = activity.findViewById(R.id.alertView_layout);
        if (bar.getVisibility() != View.VISIBLE) return null;
        return ((TextView) activity.findViewById(R.id.alertView_tv_title)).getText() + " / "
                + ((TextView) activity.findViewById(R.id.alertView_tv_message)).getText();
    }

    @Test
    public void numberChecksThenOtpScreenWithCountryCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText number = login.findViewById(R.id.loginActivity_mobileNumber);
        View button = login.findViewById(R.id.loginActivity_button);

        // An empty number and a four-digit number each raise their own alert, and neither starts a
        // screen.
        button.performClick();
        assertEquals("Required ! / Fill Mobile Number", alert(login));
        number.setText("1234");
        button.performClick();
        assertEquals("Warning ! / Invalid Mobile Number", alert(login));
        assertNull(AppTestHelper.nextStarted());

        // Removing the spaces leaves the ten digits 9876543210, which the OTP screen receives with
        // +91 in front as "+919876543210".
        number.setText("98765 43210".replace(" ", ""));
        button.performClick();
        Intent otp = AppTestHelper.nextStarted();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("+919876543210", otp.getStringExtra("mobileNumber"));
    }

    @Test
    public void otpSignsInSavesTheDeviceAndOpensHome() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class).putExtra("mobileNumber", "+919876543210");
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        // Waits until a code has been sent, then types exactly that code.
        AppTestHelper.waitFor("code sent", () -> PhoneAuthProvider.getLastSentCode() != null);
        ((OtpView) activity.findViewById(R.id.otpActivity_otp)).setText(PhoneAuthProvider.getLastSentCode());
        activity.findViewById(R.id.otpActivity_button).performClick();

        Intent[] home = new Intent[1];
        AppTestHelper.waitFor("home", () -> (home[0] = AppTestHelper.nextStarted()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        // On success, home opens with showHome, FirebaseAuth holds a user with the same number,
        // the session and AppState share one uid, and the server keeps this device's Android id
        // for it.
        assertTrue(home[0].getBooleanExtra("showHome", false));
        assertTrue(FirebaseAuth.getInstance().getCurrentUser() instanceof FirebaseUserImpl);
        assertEquals("+919876543210", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        String uid = SessionUtils.getUid(activity);
        assertEquals(AppState.uid, uid);
        assertTrue(SessionUtils.isLoggedIn(activity));
        assertEquals(app.helpers.CustomMethods.getAndroidId(activity), AppTestHelper.server().device(uid));
    }

    @Test
    public void otpLengthWrongCodeAndBadNumberAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class).putExtra("mobileNumber", "+919876500000");
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        View button = activity.findViewById(R.id.otpActivity_button);
        // The button's enabled state is the sign that the code was sent.
        AppTestHelper.waitFor("code sent", () -> button.isEnabled());
        OtpView otp = activity.findViewById(R.id.otpActivity_otp);
        // Five digits are refused with the six-digit alert.
        otp.setText("12345");
        button.performClick();
        assertEquals("Incomplete OTP / Please fill your 6 digit OTP to login", alert(activity));

        // Picks a six-digit code that is sure to differ from the one sent.
        String wrong = PhoneAuthProvider.getLastSentCode().equals("000000") ? "111111" : "000000";
        otp.setText(wrong);
        button.performClick();
        AppTestHelper.waitFor("sign-in failure", () -> String.valueOf(alert(activity)).startsWith("Sign In failed"));
        // The failed attempt leaves no current user.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // Signed in, but the device can't be saved: the spinner goes, the alert stays
        SessionUtils.setServerUrl(activity, "http://127.0.0.1:9/");
        otp.setText(PhoneAuthProvider.getLastSentCode());
        button.performClick();
        AppTestHelper.waitFor("device failure", () -> "Issue / Device Id saving failed".equals(alert(activity)));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // "+91 98" is too short a number, and it is refused on the screen's own start, before any
        // code is typed.
        Intent bad = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class).putExtra("mobileNumber", "+91 98");
        OtpActivity badActivity = Robolectric.buildActivity(OtpActivity.class, bad).setup().get();
        AppTestHelper.waitFor("invalid number", () -> alert(badActivity) != null);
        assertEquals("Invalid Number ! / Please fill mobile number without country code", alert(badActivity));
    }
}
