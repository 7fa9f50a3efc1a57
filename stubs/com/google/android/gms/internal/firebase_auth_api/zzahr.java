/*
 * Stand-in for a Firebase Auth internal (com.google.firebase:firebase-auth is not served): the
 * request that signs in with a provider's credential.
 */
package com.google.android.gms.internal.firebase_auth_api;

public class zzahr {
    private final String providerId;
    private final String token;
    private final String tenantId;

    public zzahr(String providerId, String token, String tenantId) {
        this.providerId = providerId;
        this.token = token;
        this.tenantId = tenantId;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getToken() {
        return token;
    }

    public String getTenantId() {
        return tenantId;
    }
}
