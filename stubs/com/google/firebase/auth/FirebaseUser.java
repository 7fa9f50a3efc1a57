/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * The signed-in user; auth.user.FirebaseUserImpl is the one the stand-in signs in. The letter
 * methods keep the names the auth.user files use.
 */
package com.google.firebase.auth;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.firebase.FirebaseApp;

import java.util.List;

public abstract class FirebaseUser extends AbstractSafeParcelable implements UserInfo {

    public String getUid() {
        return P();
    }

    public String getPhoneNumber() {
        return S();
    }

    /** The metadata. */
    public abstract FirebaseUserMetadata N();

    /** The second factors. */
    public abstract MultiFactor O();

    /** The uid, from the "firebase" provider. */
    public abstract String P();

    /** The providers' views of the user. */
    public abstract List Q();

    /** The tenant id. */
    public abstract String R();

    /** The phone number, from the "firebase" provider. */
    public abstract String S();

    /** Whether the user is anonymous. */
    public abstract boolean T();

    /** Sets the providers. */
    public abstract FirebaseUser U(List providers);

    /** The app the user belongs to. */
    public abstract FirebaseApp V();

    /** Sets the tokens. */
    public abstract void W(zzagl tokens);

    /** Marks the user as not anonymous. */
    public abstract FirebaseUser X();

    /** Sets the extra infos. */
    public abstract void Y(List infos);

    /** The tokens. */
    public abstract zzagl Z();

    /** Sets the second factors. */
    public abstract void a0(List factors);

    /** The extra infos. */
    public abstract List b0();

    /** The ID token. */
    public abstract String zzd();

    /** The access token. */
    public abstract String zze();

    /** The ids of the providers other than "firebase". */
    public abstract List zzg();
}
