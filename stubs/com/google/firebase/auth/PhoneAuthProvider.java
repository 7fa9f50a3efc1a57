/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Phone sign-in only: PhoneAuthProvider "sends" a 6-digit code that it keeps, and sign-in
 * succeeds only with that code.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class PhoneAuthProvider {
    private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> [phone number, code] of each code sent. */
    private static final Map<String, String[]> SENT = new HashMap<>();
    private static String lastSentCode;

    /**
     * A resending token is ignored here.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler handler = new Handler(Looper.getMainLooper());
        String phone = options.phoneNumber;
        if (phone == null || !E164.matcher(phone).matches()) {
            FirebaseException error = new FirebaseException("The format of the phone number provided is incorrect. "
                    + "Please enter the phone number in a format that can be parsed into E.164 format. E.164 phone "
                    + "numbers are written in the format [+][country code][subscriber number including area code]. "
                    + "[ Invalid format. ]");
            handler.post(() -> options.callbacks.onVerificationFailed(error));
            return;
        }
        // No SMS goes out; the code is only kept here.
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (SENT) {
            SENT.put(verificationId, new String[]{phone, code});
            lastSentCode = code;
        }
        handler.post(() -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /**
     * The phone number a credential signs in, or null when its code is not the one sent.
     */
    static String verify(PhoneAuthCredential credential) {
        synchronized (SENT) {
            String[] sent = SENT.get(credential.verificationId);
            if (sent == null || !sent[1].equals(credential.smsCode)) return null;
            SENT.remove(credential.verificationId);
            return sent[0];
        }
    }

    /**
     * The code of the last message "sent", as the user would read it on the phone.
     */
    public static String getLastSentCode() {
        synchronized (SENT) {
            return lastSentCode;
        }
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        /**
         * Never called here; the real SDK calls it on instant verification.
         */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }
}
