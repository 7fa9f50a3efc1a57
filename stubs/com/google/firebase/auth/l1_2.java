/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

/** An OAuth credential of any provider. */
public class l1_2 extends AuthCredential {
    public static final Parcelable.Creator<l1_2> CREATOR = new Parcelable.Creator<l1_2>() {
        @Override
        public l1_2 createFromParcel(Parcel parcel) {
            return new l1_2(parcel.readString(), parcel.readString());
        }

        @Override
        public l1_2[] newArray(int size) {
            return new l1_2[size];
        }
    };
    private final String providerId;
    private final String token;

    public l1_2(String providerId, String token) {
        this.providerId = providerId;
        this.token = token;
    }

    /** The sign-in request for this credential. */
    public static zzahr T(l1_2 credential, String tenantId) {
        return new zzahr(credential.providerId, credential.token, tenantId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(providerId);
        parcel.writeString(token);
    }
}
