/*
 * Parcelable FirebaseUser that holds a zzagl proto, the provider records (with the one whose id is
 * "firebase" kept apart as firebaseProvider), the app name used for the FirebaseApp lookup,
 * metadata, an anonymous flag, a default zze credential, multi-factor info and an extra info list.
 * The public constructor fills the provider lists through U, and later updates arrive through W,
 * Y, a0 and the setters. T caches whether the user counts as single-provider, and X pins that
 * cache to false. writeToParcel stores every field under fixed SafeParcel field ids 1 to 13.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.MultiFactor;
import com.google.firebase.auth.zze;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FirebaseUserMetadata;
import com.google.firebase.auth.GetTokenResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents a Firebase user.
 *
 */
public class FirebaseUserImpl extends FirebaseUser {
    public static final Parcelable.Creator<FirebaseUserImpl> CREATOR = new FirebaseUserImplCreator();
    private zzagl userInfoProto;
    private ProviderUserInfo firebaseProvider;
    private String appName;
    private String userClassName;
    private List userProviders;
    private List providerIds;
    private String version;
    /**
     * Tri-state cache for T: null or TRUE means recompute on the next call, and FALSE is kept
     * until it is replaced through the package constructor.
     */
    private Boolean singleProviderCache;
    private UserMetadata metadata;
    private boolean anonymous;
    private zze defaultOAuthCredential;
    /**
     * May be null, because FactorInfoList.splitByType returns null for a null or empty list;
     * getAllFactors and writeToParcel both allow for this.
     */
    private FactorInfoList secondFactors;
    private List extraInfos;
    FirebaseUserImpl(
            zzagl userInfoProto,
            ProviderUserInfo firebaseProvider,
            String appName,
            String userClassName,
            List userProviders,
            List providerIds,
            String version,
            Boolean singleProviderCache,
            UserMetadata metadata,
            boolean anonymous,
            zze defaultOAuthCredential,
            FactorInfoList secondFactors,
            List extraInfos
    ) {
        this.userInfoProto = userInfoProto;
        this.firebaseProvider = firebaseProvider;
        this.appName = appName;
        this.userClassName = userClassName;
        this.userProviders = userProviders;
        this.providerIds = providerIds;
        this.version = version;
        this.singleProviderCache = singleProviderCache;
        this.metadata = metadata;
        this.anonymous = anonymous;
        this.defaultOAuthCredential = defaultOAuthCredential;
        this.secondFactors = secondFactors;
        this.extraInfos = extraInfos;
    }


    @Override
    public FirebaseUserMetadata N() {
        return this.metadata;
    }

    @Override
    public MultiFactor O() {
        return new MultiFactorSupportImpl(this);
    }

    @Override
    public String P() {
        return this.firebaseProvider.P();
    }

    @Override
    public List Q() {
        return this.userProviders;
    }

    @Override
    public String R() {
        // Returns the "tenant" entry of the "firebase" claim map parsed from the proto's zzc
        // string; the result is null when there is no proto, no zzc value or no "firebase" claim.
        if (this.userInfoProto == null || this.userInfoProto.zzc() == null) {
            return null;
        }
        GetTokenResult claims = TokenParser.parse(this.userInfoProto.zzc());
        Map firebaseClaims = (Map) claims.getClaims().get("firebase");
        return firebaseClaims == null ? null : (String) firebaseClaims.get("tenant");
    }

    @Override
    public String S() {
        return this.firebaseProvider.Q();
    }

    @Override
    public boolean T() {
        // Recomputed while the cache is null or TRUE; the sign-in provider stays "" when there is
        // no proto, and that does not count as custom.
        if (this.singleProviderCache == null || this.singleProviderCache) {
            String signInProviderId = "";
            if (this.userInfoProto != null) {
                GetTokenResult claims = TokenParser.parse(this.userInfoProto.zzc());
                if (claims != null) {
                    signInProviderId = claims.getSignInProvider();
                }
            }
            // For example, two providers give false, one provider with sign-in provider "custom"
            // gives false, and one provider signed in any other way gives true.
            this.singleProviderCache = (
                    this.Q().size() <= 1 &&
                            (signInProviderId == null || !signInProviderId.equals("custom"))
            );
        }
        return this.singleProviderCache;
    }

    @Override
    public final synchronized FirebaseUser U(List list) {
        Preconditions.checkNotNull(list);
        // Both lists are rebuilt from scratch, but firebaseProvider is not cleared first, so a
        // list without a "firebase" entry keeps the earlier one when it is set. Every entry must
        // be a ProviderUserInfo, or the cast throws ClassCastException.
        this.userProviders = new ArrayList(list.size());
        this.providerIds = new ArrayList(list.size());
        for (int i = 0; i < list.size(); ++i) {
            UserInfo provider = (UserInfo) list.get(i);
            if (provider.getProviderId().equals("firebase")) {
                this.firebaseProvider = (ProviderUserInfo) provider;
            } else {
                this.providerIds.add(provider.getProviderId());
            }
            this.userProviders.add((ProviderUserInfo) provider);
        }
        // With no "firebase" entry, the first provider in the list stands in; an empty list at
        // this point throws IndexOutOfBoundsException.
        if (this.firebaseProvider == null) {
            this.firebaseProvider = (ProviderUserInfo) this.userProviders.get(0);
        }
        return this;
    }

    @Override
    public final FirebaseApp V() {
        // The app name taken in the public constructor is what the lookup needs.
        return FirebaseApp.getInstance(this.appName);
    }

    @Override
    public final void W(zzagl proto) {
        this.userInfoProto = Preconditions.checkNotNull(proto);
    }

    @Override
    public final FirebaseUser X() {
        // Setting FALSE stops T from recomputing, so T returns false from now on.
        this.singleProviderCache = Boolean.FALSE;
        return this;
    }

    @Override
    public final void Y(List list) {
        // Null is stored as an empty list, so b0 and the parcel writer never see null here.
        this.extraInfos = list == null ? new ArrayList() : list;
    }

    @Override
    public final zzagl Z() {
        return this.userInfoProto;
    }

    @Override
    public final void a0(List list) {
        // An empty or null list leaves secondFactors null rather than empty.
        this.secondFactors = FactorInfoList.splitByType(list);
    }

    @Override
    public final List b0() {
        return this.extraInfos;
    }

    public final FirebaseUserImpl setVersion(String version) {
        this.version = version;
        return this;
    }

    public final void setDefaultOAuthCredential(zze credential) {
        this.defaultOAuthCredential = credential;
    }

    public final void setMetadata(UserMetadata metadata) {
        this.metadata = metadata;
    }

    public final void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public final zze getDefaultOAuthCredential() {
        return this.defaultOAuthCredential;
    }

    public final List getAllFactors() {
        // Returns a new empty list when no factors are stored, otherwise phone factors followed by
        // TOTP factors.
        return secondFactors != null ? secondFactors.combineFactors() : new ArrayList();
    }

    @Override
    public String getProviderId() {
        return this.firebaseProvider.getProviderId();
    }

    /**
     * The app must not be null. U requires a non-null list, and the list must also hold at least
     * one entry unless it contains a "firebase" entry.
     */
    public FirebaseUserImpl(FirebaseApp firebaseApp, List providerList) {
        Preconditions.checkNotNull(firebaseApp);
        this.appName = firebaseApp.getName();
        this.userClassName = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.version = "2";
        this.U(providerList);
    }

    public final List getUserProviders() {
        return this.userProviders;
    }

    public final boolean isAnonymous() {
        return this.anonymous;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // The field ids act as keys for whatever reads these parcels through CREATOR, so they must
        // not be renumbered; null parcelables and lists are left out because writeNull is false.
        SafeParcelWriter.writeParcelable(parcel, 1, this.Z(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, this.firebaseProvider, flags, false);
        SafeParcelWriter.writeString(parcel, 3, this.appName, false);
        SafeParcelWriter.writeString(parcel, 4, this.userClassName, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.userProviders, false);
        SafeParcelWriter.writeStringList(parcel, 6, this.zzg(), false);
        SafeParcelWriter.writeString(parcel, 7, this.version, false);
        // Calling T here can recompute the single-provider cache as a side effect, so writing a
        // parcel may change singleProviderCache.
        SafeParcelWriter.writeBooleanObject(parcel, 8, this.T(), false);
        SafeParcelWriter.writeParcelable(parcel, 9, this.N(), flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.anonymous);
        SafeParcelWriter.writeParcelable(parcel, 11, this.defaultOAuthCredential, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.secondFactors, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 13, this.b0(), false);
        SafeParcelWriter.finishObjectHeader(parcel, dataPosition);
    }

    @Override
    public final String zzd() {
        return this.Z().zzc();
    }

    @Override
    public final String zze() {
        return this.userInfoProto.zzf();
    }

    @Override
    public final List zzg() {
        return this.providerIds;
    }
}
