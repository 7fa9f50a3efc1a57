/*
 * Stand-in for a Firebase Auth internal (com.google.firebase:firebase-auth is not served): tells
 * the errors of a rejected reCAPTCHA token.
 */
package com.google.android.gms.internal.firebase_auth_api;

import com.google.firebase.FirebaseException;

public class zzadg {
    /** Whether the error is a rejected reCAPTCHA token. */
    public static boolean zzc(Exception e) {
        return e instanceof FirebaseException && String.valueOf(e.getMessage()).contains("INVALID_RECAPTCHA_TOKEN");
    }
}
