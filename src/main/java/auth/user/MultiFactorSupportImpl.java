package auth.user;

import com.google.firebase.auth.b0_2;

/**
 * The second factors of one user.
 */
public final class MultiFactorSupportImpl extends b0_2 {
    private final FirebaseUserImpl user;

    public MultiFactorSupportImpl(FirebaseUserImpl user) {
        this.user = user;
    }
}
