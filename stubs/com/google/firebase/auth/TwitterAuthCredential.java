/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

import android.os.Parcel;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

/** A twitter.com credential: the token it carries. */
public class TwitterAuthCredential extends AuthCredential {
    private final String token;

    public TwitterAuthCredential(String token) {
        this.token = token;
    }

    /** The sign-in request for this credential. */
    public static zzahr Q(TwitterAuthCredential credential, String tenantId) {
        return new zzahr("twitter.com", credential.token, tenantId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(token);
    }
}
