package auth.user;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.FacebookAuthCredential;
import com.google.firebase.auth.zze;
import com.google.firebase.auth.PlayGamesAuthCredential;
import com.google.firebase.auth.TwitterAuthCredential;
import com.google.firebase.auth.GithubAuthCredential;

/**
 * Helper class to build requests from credentials.
 */
public abstract class CredentialRequests {
    /**
     * Given a credential, builds the corresponding request.
     */
    public static zzahr buildRequest(AuthCredential credential, String tenantId) {
        Preconditions.checkNotNull(credential);
        // Checks run in this order and the first matching type wins, so a credential extending two
        // listed types gets the earlier one's request. zze builds through T instead of Q.
        if (GoogleAuthCredential.class.isAssignableFrom(credential.getClass())) {
            return GoogleAuthCredential.Q(
                    (GoogleAuthCredential) credential, tenantId
            );
        }

        if (FacebookAuthCredential.class.isAssignableFrom(credential.getClass())) {
            return FacebookAuthCredential.Q(
                    (FacebookAuthCredential) credential, tenantId
            );
        }

        if (TwitterAuthCredential.class.isAssignableFrom(credential.getClass())) {
            return TwitterAuthCredential.Q(
                    (TwitterAuthCredential) credential, tenantId
            );
        }

        if (GithubAuthCredential.class.isAssignableFrom(credential.getClass())) {
            return GithubAuthCredential.Q(
                    (GithubAuthCredential) credential, tenantId
            );
        }

        if (PlayGamesAuthCredential.class.isAssignableFrom(credential.getClass())) {
            return PlayGamesAuthCredential.Q(
                    (PlayGamesAuthCredential) credential, tenantId
            );
        }

        if (zze.class.isAssignableFrom(credential.getClass())) {
            return zze.T(
                    (zze) credential, tenantId
            );
        }

        // Any other credential type is rejected rather than sent.
        throw new IllegalArgumentException("Unsupported credential type.");
    }
}
