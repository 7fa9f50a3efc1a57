/*
 * FirebaseAuthSettings subclass exposing an id token, an access token and two flags through
 * read-only accessors. Both flags start false, and hasBothTokens is true only when neither token
 * is null.
 */
package auth.user;

import com.google.firebase.auth.FirebaseAuthSettings;

public final class TokenHolder extends FirebaseAuthSettings {
    private String idToken;
    private String accessToken;
    private boolean temporary = false;
    private boolean verified = false;

    public final String getIdToken() {
        return this.idToken;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final boolean hasBothTokens() {
        return this.idToken != null && this.accessToken != null;
    }

    public final boolean isTemporary() {
        return this.temporary;
    }
}
