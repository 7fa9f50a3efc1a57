/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Phone sign-in only: PhoneAuthProvider "sends" a 6-digit code that it keeps, and sign-in
 * succeeds only with that code.
 */
package com.google.firebase.auth;

/**
 * The real one extends AuthCredential.
 */
public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
