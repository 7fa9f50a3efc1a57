/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.firebase_auth_api.zzahr;

/** An OAuth credential of any provider. */
public class zze extends AuthCredential {
    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>() {
        @Override
        public zze createFromParcel(Parcel parcel) {
            return new zze(parcel.readString(), parcel.readString());
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
        }
    };
    private final String providerId;
    private final String token;

    public zze(String providerId, String token) {
        this.providerId = providerId;
        this.token = token;
    }

    /** The sign-in request for this credential. */
    public static zzahr T(zze credential, String tenantId) {
        return new zzahr(credential.providerId, credential.token, tenantId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(providerId);
        parcel.writeString(token);
    }
}
