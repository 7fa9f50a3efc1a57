package auth.user;

/**
 * The tokens that attest a request: Play Integrity, reCAPTCHA Enterprise or reCAPTCHA v2.
 */
public abstract class AttestationResult {

    /**
     * Instances come only from the builder; callers never name the implementing class.
     */
    public static AttestationResultBuilder builder() {
        return new AttestationResultBuilderImpl();
    }

    public abstract String getPlayIntegrityToken();

    public abstract String getRecaptchaEnterpriseToken();

    public abstract String getRecaptchaV2Token();
}
