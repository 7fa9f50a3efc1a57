/*
 * Robolectric tests for the auth user layer. User metadata and the Firebase user must survive JSON
 * and Parcel round trips. Multi-factor lists split by type and recombine in a fixed order, and
 * credentials map to sign-in requests. The attestation result builder must have value semantics,
 * and reCAPTCHA retry happens only for a rejected token.
 */
package auth.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.android.gms.internal.firebase_auth_api.zzahr;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.zze;
import com.google.firebase.auth.TotpMultiFactorInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AuthUserTest {

    /**
     * Writes the value into a fresh Parcel, rewinds to position 0 and reads it back with creator.
     * Without the rewind the read would start after the written data, and the cast to T depends on
     * creator matching the value's type.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    /**
     * Builds a three-part dot-separated token whose middle part is the claims JSON in URL-safe
     * Base64 without padding or line breaks. The tests depend only on that payload.
     */
    private static String jwt(String claims) {
        return "h." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".s";
    }

    @Test
    public void userMetadataJsonAndParcel() throws Exception {
        // Timestamps are in milliseconds; the getters show the constructor takes last sign-in
        // first and creation second.
        UserMetadata metadata = new UserMetadata(1700000000000L, 1600000000000L);
        UserMetadata fromJson = UserMetadata.fromJson(new JSONObject(metadata.toJson().toString()));
        assertEquals(1700000000000L, fromJson.getLastSignInTimestamp());
        assertEquals(1600000000000L, fromJson.getCreationTimestamp());
        // JSON holding only a creation timestamp yields null, so the last sign-in value is
        // required for a result.
        assertNull(UserMetadata.fromJson(new JSONObject("{\"creationTimestamp\":1}")));
        UserMetadata parcelled = roundTrip(metadata, UserMetadata.CREATOR);
        assertEquals(1700000000000L, parcelled.getLastSignInTimestamp());
        assertEquals(1600000000000L, parcelled.getCreationTimestamp());
    }

    @Test
    public void firebaseUserFromProvidersAndParcel() {
        // The entry with provider id "firebase" supplies the user's uid and phone. The provider
        // list checked below holds only the other entry, "phone".
        FirebaseUserImpl user = new FirebaseUserImpl(FirebaseApp.getInstance(), Arrays.asList(
                new ProviderUserInfo("phone", "p-uid", null, null, null, "+911234567890", false, null),
                new ProviderUserInfo("firebase", "uid-7", null, "Ravi", null, "+911234567890", false, null)));
        assertEquals("uid-7", user.getUid());
        assertEquals("+911234567890", user.getPhoneNumber());
        assertEquals(Collections.singletonList("phone"), user.zzg());
        assertFalse(user.T());
        user.W(new zzagl(jwt("{\"firebase\":{\"tenant\":\"shop-1\",\"sign_in_provider\":\"phone\"}}"), "access"));
        assertEquals("shop-1", user.R());
        user.setMetadata(new UserMetadata(5, 4));
        user.a0(Arrays.asList(new PhoneMultiFactorInfo("f1"), new TotpMultiFactorInfo("f2")));

        // The copy must keep uid, phone, tenant, both provider entries, metadata, both factors and
        // the same FirebaseApp instance, so every value set above is covered by the parcel format.
        FirebaseUserImpl copy = roundTrip(user, FirebaseUserImpl.CREATOR);
        assertEquals("uid-7", copy.getUid());
        assertEquals("+911234567890", copy.getPhoneNumber());
        assertEquals("shop-1", copy.R());
        assertEquals(2, copy.getUserProviders().size());
        assertEquals(5, ((UserMetadata) copy.N()).getLastSignInTimestamp());
        assertEquals(2, copy.getAllFactors().size());
        assertSame(FirebaseApp.getInstance(), copy.V());
        // FirebaseAuth.getInstance must resolve to this package's FirebaseAuthInstance.
        assertTrue(FirebaseAuth.getInstance() instanceof FirebaseAuthInstance);
    }

    @Test
    public void factorInfoListSplitsAndCombines() {
        // An empty factor list yields null, not an empty holder.
        assertNull(FactorInfoList.splitByType(Collections.emptyList()));
        FactorInfoList list = FactorInfoList.splitByType(Arrays.asList(new TotpMultiFactorInfo("totp"), new PhoneMultiFactorInfo("phone")));
        // Phone factors come before TOTP factors whatever the input order: TOTP was passed first
        // here yet comes out second.
        List combined = list.combineFactors();
        assertEquals("phone", ((PhoneMultiFactorInfo) combined.get(0)).getUid());
        assertEquals("totp", ((TotpMultiFactorInfo) combined.get(1)).getUid());
        // Both the order and the count of factors survive parcelling.
        List copy = roundTrip(list, FactorInfoList.CREATOR).combineFactors();
        assertEquals("phone", ((PhoneMultiFactorInfo) copy.get(0)).getUid());
        assertEquals(2, copy.size());
    }

    @Test
    public void credentialsBecomeSignInRequests() {
        // A Google credential becomes a request with provider id "google.com", carrying its id
        // token and the given tenant.
        zzahr google = CredentialRequests.buildRequest(new GoogleAuthCredential("id-token"), "tenant");
        assertEquals("google.com", google.getProviderId());
        assertEquals("id-token", google.getToken());
        assertEquals("tenant", google.getTenantId());
        // Other provider ids pass through unchanged, and a null tenant is accepted.
        assertEquals("oidc.shop", CredentialRequests.buildRequest(new zze("oidc.shop", "t"), null).getProviderId());
        // An AuthCredential subclass the builder does not recognise is refused with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> CredentialRequests.buildRequest(new com.google.firebase.auth.AuthCredential() {
            @Override
            public void writeToParcel(Parcel parcel, int flags) {
            }
        }, null));
    }

    @Test
    public void attestationResultBuilder() {
        // Tokens never set read back as null.
        AttestationResult result = AttestationResult.builder().setPlayIntegrityToken("play").setRecaptchaV2Token("v2").build();
        assertEquals("play", result.getPlayIntegrityToken());
        assertNull(result.getRecaptchaEnterpriseToken());
        // Equality and hashCode do not depend on the order of setter calls.
        assertEquals(result, AttestationResult.builder().setRecaptchaV2Token("v2").setPlayIntegrityToken("play").build());
        assertEquals(result.hashCode(), AttestationResult.builder().setRecaptchaV2Token("v2").setPlayIntegrityToken("play").build().hashCode());
        // A different play integrity token with no v2 token makes the results unequal.
        assertNotEquals(result, AttestationResult.builder().setPlayIntegrityToken("other").build());
        // toString lists the three fields in a fixed order, v2, play integrity, then enterprise,
        // printing null for unset ones.
        assertEquals("AttestationResult{recaptchaV2Token=v2, playIntegrityToken=play, recaptchaEnterpriseToken=null}", result.toString());
    }

    @Test
    public void recaptchaRetriesOnlyARejectedToken() throws Exception {
        String[] asked = new String[1];
        // The client records the tenant and refresh flag it was asked with and always answers
        // "fresh-token".
        RecaptchaClient client = (tenantId, refresh, action) -> {
            asked[0] = tenantId + ":" + refresh;
            return Tasks.forResult("fresh-token");
        };
        // The last argument is the sign-in step that runs with whatever token task it is handed.
        RecaptchaRetryContinuation retry = new RecaptchaRetryContinuation("tenant", client, null, task -> Tasks.forResult("signed-in with " + task.getResult()));
        Task rejected = Tasks.forException(new FirebaseException("INVALID_RECAPTCHA_TOKEN"));
        // A failure whose message is INVALID_RECAPTCHA_TOKEN makes the retry ask the client for a
        // refreshed token for the same tenant and then rerun the sign-in with it.
        Task again = (Task) retry.then(rejected);
        // Idling the main looper lets the chained tasks finish before the assertions read their
        // results.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("tenant:true", asked[0]);
        assertEquals("signed-in with fresh-token", again.getResult());

        asked[0] = null;
        Task other = Tasks.forException(new FirebaseException("NETWORK_ERROR"));
        // Any other failure comes back as the same task object, and the client is never called.
        assertSame(other, retry.then(other));
        assertNull(asked[0]);
    }
}
