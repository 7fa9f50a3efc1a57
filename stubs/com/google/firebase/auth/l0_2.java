/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A phone second factor, known by its uid. */
public class l0_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<l0_2> CREATOR = new Parcelable.Creator<l0_2>() {
        @Override
        public l0_2 createFromParcel(Parcel parcel) {
            return new l0_2(parcel.readString());
        }

        @Override
        public l0_2[] newArray(int size) {
            return new l0_2[size];
        }
    };
    private final String uid;

    public l0_2(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uid);
    }
}
