/*
 * Mutable builder that collects up to three attestation tokens and turns them into an immutable
 * AttestationResultImpl. Each setter overwrites its field and returns this for chaining, and a
 * token never set stays null.
 */
package auth.user;

final class AttestationResultBuilderImpl extends AttestationResultBuilder {
    private String recaptchaV2Token;
    private String playIntegrityToken;
    private String recaptchaEnterpriseToken;

    @Override
    public final AttestationResultBuilder setRecaptchaEnterpriseToken(String recaptchaEnterpriseToken) {
        this.recaptchaEnterpriseToken = recaptchaEnterpriseToken;
        return this;
    }

    @Override
    public final AttestationResultBuilder setRecaptchaV2Token(String recaptchaV2Token) {
        this.recaptchaV2Token = recaptchaV2Token;
        return this;
    }

    @Override
    public final AttestationResultBuilder setPlayIntegrityToken(String playIntegrityToken) {
        this.playIntegrityToken = playIntegrityToken;
        return this;
    }

    @Override
    public final AttestationResult build() {
        // The current field values are passed into a new result, so calling a setter after build
        // does not change results already built; the three arguments are all Strings, so their
        // order must match the constructor's.
        return new AttestationResultImpl(
                this.recaptchaV2Token,
                this.playIntegrityToken,
                this.recaptchaEnterpriseToken
        );
    }
}
