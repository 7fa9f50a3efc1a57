package auth.user;

import com.google.firebase.auth.MultiFactor;

/**
 * The second factors of one user.
 */
public final class MultiFactorSupportImpl extends MultiFactor {
    private final FirebaseUserImpl user;

    /**
     * Wraps one user; it keeps no factor list of its own.
     */
    public MultiFactorSupportImpl(FirebaseUserImpl user) {
        this.user = user;
    }
}
