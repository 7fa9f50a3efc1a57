/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which no registry here serves.
 * Declares, under the names the auth.user files use, the Firebase Auth types they build on.
 */
package com.google.firebase.auth;

import java.util.Map;

/** The claims of an ID token. */
public class GetTokenResult {
    private final Map<String, Object> claims;

    /**
     * No token string, unlike the real class.
     */
    public GetTokenResult(Map<String, Object> claims) {
        this.claims = claims;
    }

    /** The claims. */
    public Map<String, Object> getClaims() {
        return claims;
    }

    /** The sign-in provider named in the "firebase" claim, or null. */
    public String getSignInProvider() {
        Object firebase = claims.get("firebase");
        return firebase instanceof Map ? (String) ((Map<?, ?>) firebase).get("sign_in_provider") : null;
    }
}
