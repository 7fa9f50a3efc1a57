/*
 * Stand-in for a Firebase Auth internal (com.google.firebase:firebase-auth is not served): the
 * tokens a user was signed in with.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public class zzagl implements Parcelable {
    public static final Parcelable.Creator<zzagl> CREATOR = new Parcelable.Creator<zzagl>() {
        @Override
        public zzagl createFromParcel(Parcel parcel) {
            return new zzagl(parcel.readString(), parcel.readString());
        }

        @Override
        public zzagl[] newArray(int size) {
            return new zzagl[size];
        }
    };
    private final String idToken;
    private final String accessToken;

    public zzagl(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }

    /** The ID token (a JWT). */
    public String zzc() {
        return idToken;
    }

    /** The access token. */
    public String zzf() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(idToken);
        parcel.writeString(accessToken);
    }
}
