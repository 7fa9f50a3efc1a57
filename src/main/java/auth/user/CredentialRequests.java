package auth.user;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.a0_2;
import com.google.firebase.auth.j_2;
import com.google.firebase.auth.l1_2;
import com.google.firebase.auth.m0_2;
import com.google.firebase.auth.p0_2;
import com.google.firebase.auth.z_2;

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
        // listed types gets the earlier one's request. l1_2 builds through T instead of Q.
        if (a0_2.class.isAssignableFrom(credential.getClass())) {
            return a0_2.Q(
                    (a0_2) credential, tenantId
            );
        }

        if (j_2.class.isAssignableFrom(credential.getClass())) {
            return j_2.Q(
                    (j_2) credential, tenantId
            );
        }

        if (p0_2.class.isAssignableFrom(credential.getClass())) {
            return p0_2.Q(
                    (p0_2) credential, tenantId
            );
        }

        if (z_2.class.isAssignableFrom(credential.getClass())) {
            return z_2.Q(
                    (z_2) credential, tenantId
            );
        }

        if (m0_2.class.isAssignableFrom(credential.getClass())) {
            return m0_2.Q(
                    (m0_2) credential, tenantId
            );
        }

        if (l1_2.class.isAssignableFrom(credential.getClass())) {
            return l1_2.T(
                    (l1_2) credential, tenantId
            );
        }

        // Any other credential type is rejected rather than sent.
        throw new IllegalArgumentException("Unsupported credential type.");
    }
}
