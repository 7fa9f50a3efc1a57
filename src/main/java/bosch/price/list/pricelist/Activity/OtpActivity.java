/*
 * Verifies a phone number with a Firebase SMS code and, on success, records the signed-in user
 * before opening HomeActivity. On creation it reads the mobile number from the launching intent,
 * requests a code and starts a 60-second resend countdown. The callbacks object built in the
 * constructor stores the verification id and resend token when the code is sent, then enables
 * Verify. Automatic verification and a typed 6-digit code both lead to signIn. On success the uid
 * goes into AppState and the session, and the device-id save result decides whether HomeActivity
 * opens. Every failure reuses one message dialog whose button only hides it.
 */
package bosch.price.list.pricelist.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bosch.price.list.pricelist.R;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mukeshsolanki.OtpView;

import java.util.concurrent.TimeUnit;

import listeners.StatusListener;

import ui.ActionButton;
import views.AlertDialogView;
import dialogs.LoadingDialog;

import app.helpers.AppState;
import app.helpers.CustomMethods;
import app.helpers.ErrorReporter;
import app.helpers.SessionUtils;

public class OtpActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String MyTAG_OTP = "MyTAG_OTP";

    private final Context context = this;

    /**
     * The anonymous callbacks read messageDialog, context and mobileNumber only when Firebase
     * invokes them. By that time init has already assigned those fields, so building the object in
     * the constructor is fine.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * Written only by the OtpView completion listener. onClick rejects anything that is not
     * exactly 6 characters, including this initial empty value.
     */
    private String otp = "";
    private ActionButton submitButton;
    private FirebaseAuth auth;
    private LoadingDialog loadingDialog;
    /**
     * Stays empty until onCodeSent fills it. onClick treats null or empty here, or a null
     * resendToken, as "no code has been sent yet".
     */
    private String verificationId = "";
    private String mobileNumber;
    private AlertDialogView messageDialog;
    private PhoneAuthProvider.ForceResendingToken resendToken;
    private TextView resendText;
    /**
     * False while the countdown runs, and only the timer's onFinish sets it true. Taps on
     * resendText during the 60 seconds therefore do nothing.
     */
    private boolean canResend = false;

    public OtpActivity() {
        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                CustomMethods.log(MyTAG_OTP, "mCallbacks onVerificationCompleted");
                signIn(credential);
            }

            @Override
            public void onCodeSent(String verification, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                CustomMethods.log(MyTAG_OTP, "onCodeSent code send success");
                // The stored id is what lets onClick turn the typed code into a credential. The
                // token saved below is what resendOtp needs to force a new SMS.
                verificationId = verification;
                CustomMethods.showToast(context, "OTP Sent");
                resendToken = forceResendingToken;
                // Verify has been disabled since init, or since resendOtp, and only becomes usable
                // from this point.
                enableButton();
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {

                CustomMethods.log(MyTAG_OTP, "mCallbacks onVerificationFailed");

                // Default label for the dialog button; only the invalid-number branch replaces it
                // with "OK".
                String buttonText = "Retry";
                if (e instanceof FirebaseAuthInvalidCredentialsException) {
                    CustomMethods.log(MyTAG_OTP, "mCallbacks Invalid Otp");
                    messageDialog.setMessage("Verification failed !", "We are sorry, Your OTP is invalid.");
                } else if (e instanceof FirebaseTooManyRequestsException) {
                    CustomMethods.log(MyTAG_OTP, "mCallbacks try too many times");
                    messageDialog.setMessage("Verification failed !", "We are sorry, you tried too many times, please tray again after 1 hour.");
                } else if (e.getMessage().equals("The format of the phone number provided is incorrect. Please enter the phone number in a format that can be parsed into E.164 format. E.164 phone numbers are written in the format [+][country code][subscriber number including area code]. [ Invalid format. ]")) {
                    CustomMethods.log(MyTAG_OTP, "mCallbacks mobile number invalid");
                    messageDialog.setMessage("Invalid Number !", "Please fill mobile number without country code");
                    buttonText = "OK";
                } else {
                    CustomMethods.log(MyTAG_OTP, "mCallbacks error : " + e.getLocalizedMessage());
                    messageDialog.setMessage("Verification failed !", "We are sorry, there is some error to send or verify OTP.");
                }
                messageDialog.setButtonText(buttonText);
                // After a failure, Verify comes back only when a later resend reaches onCodeSent.
                disableButton();
                // Every verification failure is reported, together with the number that was tried.
                ErrorReporter.report(context, MyTAG_OTP, "mCallbacks", "onVerificationFailed : mobile : " + mobileNumber + " error : " + e.getMessage());
                messageDialog.setVisible(true);
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        CustomMethods.log(MyTAG_OTP, "onCreate start");
        // init must run before receiveIntent, because sendOtp and startCountDown use auth and
        // resendText.
        init();
        receiveIntent();
    }

    private void init() {
        CustomMethods.log(MyTAG_OTP, "init start");

        auth = FirebaseAuth.getInstance();

        OtpView otpInput = findViewById(R.id.otpActivity_otp);

        // The completed code is only stored here; verification waits for the Verify tap.
        otpInput.setOtpCompletionListener(this::setOtp);

        submitButton = new ActionButton(context, findViewById(R.id.otpActivity_button));
        submitButton.setText("Verify");
        submitButton.setIcon(R.drawable.ic_next, R.color.colorWhite);
        submitButton.getButton().setOnClickListener(this);

        // Kept disabled until onCodeSent confirms that a code exists to verify against.
        disableButton();

        resendText = findViewById(R.id.otpActivity_tv_count_resend);
        resendText.setOnClickListener(this);

        loadingDialog = new LoadingDialog(context);
        messageDialog = new AlertDialogView(context);
        messageDialog.setup(R.color.colorText, R.color.colorWarningInternetNo, "Send Report !");
        // The dialog's button is routed to this activity's onClick, which simply hides the dialog.
        // Each caller sets the title, message and button text before showing it.
        messageDialog.getButton().setOnClickListener(this);

    }

    private void setOtp(String otp) {
        this.otp = otp;
    }

    @Override
    public void onClick(View v) {
        CustomMethods.log(MyTAG_OTP, "onClick called");
        if (v == submitButton.getButton()) {
            CustomMethods.log(MyTAG_OTP, "onClick button click");
            CustomMethods.log(MyTAG_OTP, "buttonClick start");
            // Needs both a non-empty verificationId and a resendToken, and both are set only by
            // onCodeSent. For example, a tap before the SMS is sent goes to the else branch and is
            // reported as "Verification Id null".
            if (verificationId != null && resendToken != null && !verificationId.isEmpty()) {

                CustomMethods.log(MyTAG_OTP, "buttonClick mVerification and mResendToken found");
                // The code must be exactly 6 characters; entering "12345" shows the Incomplete OTP
                // dialog.
                if (otp.length() == 6) {
                    CustomMethods.log(MyTAG_OTP, "buttonClick otp equal to- 6");
                    signIn(PhoneAuthProvider.getCredential(verificationId, otp));
                } else {
                    CustomMethods.log(MyTAG_OTP, "buttonClick otp less then 6");
                    messageDialog.setMessage("Incomplete OTP", "Please fill your 6 digit OTP to login");
                    messageDialog.setButtonText("OK");
                    messageDialog.setVisible(true);
                }
            } else {

                CustomMethods.log(MyTAG_OTP, "buttonClick mVerification and mResendToken null");
                ErrorReporter.report(context, MyTAG_OTP, "buttonClick", "mobile : " + mobileNumber + " : Verification Id null");
                messageDialog.setMessage("Error", "Please send OTP again and fill your valid OTP");
                messageDialog.setButtonText("Retry");
                messageDialog.setVisible(true);
            }

        } else if (v == resendText) {
            if (canResend) {
                CustomMethods.log(MyTAG_OTP, "onClick resent otp click");
                // The countdown restarts first, so canResend is false again at once and a second
                // tap cannot trigger another resend during the next 60 seconds.
                startCountDown();
                resendOtp(mobileNumber);
            }

        } else if (v == messageDialog.getButton()) {
            CustomMethods.log(MyTAG_OTP, "onClick alert button");
            messageDialog.setVisible(false);
        }
    }

    private void disableButton() {
        submitButton.setEnabled(false);
    }

    private void enableButton() {
        submitButton.setEnabled(true);
    }

    private void receiveIntent() {
        if (getIntent() != null) {
            CustomMethods.log(MyTAG_OTP, "receiveIntent intent not null");
            mobileNumber = getIntent().getStringExtra("mobileNumber");
            CustomMethods.log(MyTAG_OTP, "receiveIntent intent receive mobile number : " + mobileNumber);
            // The code request and the countdown start together. The timer's 60 seconds match the
            // 60-second timeout given to Firebase.
            sendOtp(mobileNumber);
            startCountDown();
        }
    }

    private void sendOtp(String mobileNumber) {
        CustomMethods.log(MyTAG_OTP, "sendOtp mobile number : " + mobileNumber);
        // setActivity binds the verification flow to this activity. Results come back through
        // verificationCallbacks.
        PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(auth)
                        .setPhoneNumber(mobileNumber)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(verificationCallbacks)
                        .build());
    }

    private void resendOtp(String mobileNumber) {
        CustomMethods.log(MyTAG_OTP, "resendOtp mobile number : " + mobileNumber);
        // Verify stays disabled until the new request reaches onCodeSent.
        disableButton();
        PhoneAuthProvider.verifyPhoneNumber(
                PhoneAuthOptions.newBuilder(auth)
                        .setPhoneNumber(mobileNumber)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(verificationCallbacks)
                        .setForceResendingToken(resendToken)
                        .build());
    }

    private void signIn(PhoneAuthCredential credential) {

        CustomMethods.log(MyTAG_OTP, "signIn start");
        // The loading dialog stays up on success until onDeviceIdReceived decides the next step.
        // The failure paths hide it.
        loadingDialog.setVisible(true);

        // When the task fails, both listeners fire. The else branch of onSignInComplete and
        // onSignInFailure each hide the loading dialog, send a report and show the same message.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this::onSignInComplete)
                .addOnFailureListener(this::onSignInFailure);
    }

    private void onSignInComplete(Task<AuthResult> task) {
        CustomMethods.log(MyTAG_OTP, "signIn complete");

        if (task.isSuccessful()) {
            CustomMethods.log(MyTAG_OTP, "signIn task isSuccessful");
            // getResult is read only after isSuccessful, so the user null check is the only case
            // left to handle here.
            if (task.getResult().getUser() != null) {
                CustomMethods.log(MyTAG_OTP, "task.isSuccessful() user found");

                AppState.firebaseUser = task.getResult().getUser();
                CustomMethods.log(MyTAG_OTP, "task.isSuccessful() user save to ConstantValues.mUser");

                AppState.uid = task.getResult().getUser().getUid();
                SessionUtils.setUid(context, AppState.uid);
                CustomMethods.log(MyTAG_OTP, "task.isSuccessful() uid save to ConstantValues.UID");

                SessionUtils.setLoginStatus(context, true);
                // The choice between opening HomeActivity and showing an error is handed to
                // deviceIdCallback once the device id save reports back.
                ErrorReporter.saveDeviceId(context, AppState.uid, deviceIdCallback);

            } else {
                CustomMethods.log(MyTAG_OTP, "task.isSuccessful() user null");
                loadingDialog.setVisible(false);
                SessionUtils.setLoginStatus(context, false);
                CustomMethods.log(MyTAG_OTP, "task.isSuccessful() set user login to false to local database");

                ErrorReporter.report(context, MyTAG_OTP, "signIn", "User not logged in");
                messageDialog.setMessage("Sign In failed", "Sorry, please close your app and re-login again");
                messageDialog.setButtonText("Retry");
                messageDialog.setVisible(true);
            }
        } else {
            loadingDialog.setVisible(false);
            // An invalid code changes only the log line; the user sees the same generic message
            // either way.
            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                CustomMethods.log(MyTAG_OTP, "task failed invalid otp task exception");
            }
            CustomMethods.log(MyTAG_OTP, "task failed task exception : " + task.getException());
            SessionUtils.setLoginStatus(context, false);

            ErrorReporter.report(context, MyTAG_OTP, "signIn", "task-exception : mobile : " + mobileNumber + " error : " + task.getException());
            messageDialog.setMessage("Sign In failed", "Invalid OTP or some other error");
            messageDialog.setButtonText("Retry");
            messageDialog.setVisible(true);
        }
    }

    private void onDeviceIdReceived(String token) {
        CustomMethods.log(MyTAG_OTP, "valueInterfaceDeviceId value : " + token);
        // Only the exact string "1" opens HomeActivity, and any other value shows the "Device Id
        // saving failed" dialog. CLEAR_TOP removes activities above an existing HomeActivity in
        // the task, and this activity is not finished here.
        if (token.equals("1")) {
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showHome", true);
            startActivity(intent);
        } else {
            CustomMethods.log(MyTAG_OTP, "valueInterfaceDeviceId show dialog");
            loadingDialog.setVisible(false);
            messageDialog.setMessage("Issue", "Device Id saving failed");
            messageDialog.setButtonText("Send Report !");
            messageDialog.setVisible(true);
        }
    }

    private void onSignInFailure(Exception e) {
        loadingDialog.setVisible(false);
        CustomMethods.log(MyTAG_OTP, "signIn onFailure exception : " + e.getLocalizedMessage());
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            CustomMethods.log(MyTAG_OTP, "signIn onFailure Invalid OTP Code");
        }
        CustomMethods.log(MyTAG_OTP, "signIn onFailure user login to false to local database");

        SessionUtils.setLoginStatus(context, false);
        ErrorReporter.report(context, MyTAG_OTP, "signIn", "addOnFailureListener : mobile : " + mobileNumber + " error : " + e.getMessage());
        messageDialog.setMessage("Sign In failed", "Invalid OTP or some other error");
        messageDialog.setButtonText("Retry");
        messageDialog.setVisible(true);
    }

    private void startCountDown() {
        CustomMethods.log(MyTAG_OTP, "startCountDown start");
        // Locks resend and colours the text green while counting. onFinish switches the colour
        // back and unlocks resend.
        canResend = false;
        CustomMethods.setTextColorFromRes(context, resendText, R.color.colorGreen);
        // Runs for 60000 ms and ticks every 1000 ms. Each tick writes the remaining time through
        // formatDuration, so with 45000 ms left the label shows that value formatted.
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = CustomMethods.formatDuration(millisUntilFinished);
                CustomMethods.setTextValue(resendText, time);
            }

            @Override
            public void onFinish() {
                CustomMethods.log(MyTAG_OTP, "startCountDown onFinish");
                canResend = true;
                CustomMethods.setTextValue(resendText, "Resend OTP");
                CustomMethods.setTextColorFromRes(context, resendText, R.color.colorFixedStart);
            }
        }.start();
    }

    /**
     * Field initialisers run before the constructor body whatever their position in the class, so
     * this listener exists before any sign-in. It forwards the saveDeviceId status to
     * onDeviceIdReceived.
     */
    private final StatusListener deviceIdCallback = deviceId -> onDeviceIdReceived(deviceId);
}
