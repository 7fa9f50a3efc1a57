/*
 * Immutable value holding three optional attestation tokens, created by
 * AttestationResultBuilderImpl and read through the AttestationResult getters. Equality and
 * hashing are value-based over all three tokens, with null treated as a value of its own.
 */
package auth.user;

final class AttestationResultImpl extends AttestationResult {
    private final String recaptchaV2Token;
    private final String playIntegrityToken;
    private final String recaptchaEnterpriseToken;

    AttestationResultImpl(
            String recaptchaV2Token, String playIntegrityToken, String recaptchaEnterpriseToken
    ) {
        this.recaptchaV2Token = recaptchaV2Token;
        this.playIntegrityToken = playIntegrityToken;
        this.recaptchaEnterpriseToken = recaptchaEnterpriseToken;
    }

    @Override
    public final String getPlayIntegrityToken() {
        return playIntegrityToken;
    }

    @Override
    public final String getRecaptchaEnterpriseToken() {
        return recaptchaEnterpriseToken;
    }

    @Override
    public final String getRecaptchaV2Token() {
        return recaptchaV2Token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // Any AttestationResult is accepted, not only this class, and the other side is read
        // through its getters; each token must be null on both sides or equal by String.equals.
        if (obj instanceof AttestationResult) {
            AttestationResult oAttestationResult = (AttestationResult) obj;
            return (
                    this.recaptchaV2Token == null ? oAttestationResult.getRecaptchaV2Token() == null : this.recaptchaV2Token.equals(
                            oAttestationResult.getRecaptchaV2Token()
                    )
            ) && (
                    this.playIntegrityToken == null ? oAttestationResult.getPlayIntegrityToken() == null : this.playIntegrityToken.equals(
                            oAttestationResult.getPlayIntegrityToken()
                    )
            ) && (
                    this.recaptchaEnterpriseToken == null ? oAttestationResult.getRecaptchaEnterpriseToken() == null : this.recaptchaEnterpriseToken.equals(
                            oAttestationResult.getRecaptchaEnterpriseToken()
                    )
            );
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and the total multiplied by 1000003 between fields, so a null
        // field adds 0 and swapping two token values usually changes the hash; the int
        // multiplication wraps on overflow.
        int hashCode = 1000003;
        hashCode ^= this.recaptchaV2Token == null ? 0 : this.recaptchaV2Token.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.playIntegrityToken == null ? 0 : this.playIntegrityToken.hashCode();
        hashCode *= 1000003;
        hashCode ^= this.recaptchaEnterpriseToken == null ? 0 : this
                .recaptchaEnterpriseToken.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        // Produces AttestationResult{recaptchaV2Token=..., playIntegrityToken=...,
        // recaptchaEnterpriseToken=...} with every token value written out, and a null token
        // printed as the text null.
        return "AttestationResult{" +
                "recaptchaV2Token=" + recaptchaV2Token + ", " +
                "playIntegrityToken=" + playIntegrityToken + ", " +
                "recaptchaEnterpriseToken=" + recaptchaEnterpriseToken + "}";
    }
}
