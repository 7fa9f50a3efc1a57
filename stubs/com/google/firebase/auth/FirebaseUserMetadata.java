/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

import android.os.Parcelable;

/** When a user signed in last and was created. */
public interface FirebaseUserMetadata extends Parcelable {
}
