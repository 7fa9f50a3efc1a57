/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

/** A user as one provider knows it. */
public interface UserInfo {
    /** The provider id. */
    String getProviderId();
}
