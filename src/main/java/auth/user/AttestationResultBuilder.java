package auth.user;

/**
 * Builder for {@link AttestationResult}.
 */
public abstract class AttestationResultBuilder {

    /**
     * Sets reCAPTCHA Enterprise token to the {@link AttestationResult}.
     */
    public abstract AttestationResultBuilder setRecaptchaEnterpriseToken(String token);

    /**
     * Sets reCAPTCHA v2 token to the {@link AttestationResult}.
     */
    public abstract AttestationResultBuilder setRecaptchaV2Token(String token);

    /**
     * Sets Play Integrity token to the {@link AttestationResult}.
     */
    public abstract AttestationResultBuilder setPlayIntegrityToken(String token);

    /**
     * Builds {@link AttestationResult}
     */
    public abstract AttestationResult build();
}
