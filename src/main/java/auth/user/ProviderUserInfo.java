/*
 * Holds one provider's view of a user: ids, contact details, the email-verified flag and raw data.
 * It writes itself into a parcel as SafeParcel fields 1 to 8, and CREATOR reads them back. The
 * field ids, not the constructor's parameter order, fix where each value goes.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.UserInfo;

/**
 * A user as one provider knows it; "firebase" is the provider of the signed-in user. Parcel
 * field ids follow ProviderUserCreator.
 */
public final class ProviderUserInfo extends AbstractSafeParcelable implements UserInfo {
    /**
     * Used by FirebaseUserImplCreator for fields 2 and 5, so any change to the ids written below
     * must be made in the reader as well.
     */
    public static final Parcelable.Creator<ProviderUserInfo> CREATOR = new ProviderUserCreator();
    private final String providerId;
    private final String uid;
    private final String photoUrl;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    private final boolean emailVerified;
    private final String rawData;

    /**
     * Parameter order differs from the parcel order: photoUrl comes third here but is written as
     * field 5, and email comes fifth here but is written as field 3.
     */
    public ProviderUserInfo(String providerId, String uid, String photoUrl, String displayName, String email,
                            String phoneNumber, boolean emailVerified, String rawData) {
        this.providerId = providerId;
        this.uid = uid;
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
        this.rawData = rawData;
    }

    @Override
    public String getProviderId() {
        return providerId;
    }

    /** The uid. */
    public String P() {
        return uid;
    }

    /** The phone number. */
    public String Q() {
        return phoneNumber;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes a header and returns its offset; finishObjectHeader later fills in the length so
        // a reader can find the end of this object.
        int offset = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string is left out of the parcel, so the reader
        // keeps its default for that id.
        SafeParcelWriter.writeString(parcel, 1, providerId, false);
        SafeParcelWriter.writeString(parcel, 2, uid, false);
        SafeParcelWriter.writeString(parcel, 3, email, false);
        SafeParcelWriter.writeString(parcel, 4, displayName, false);
        SafeParcelWriter.writeString(parcel, 5, photoUrl, false);
        SafeParcelWriter.writeString(parcel, 6, phoneNumber, false);
        // A boolean is always written, so field 7 is present even when false.
        SafeParcelWriter.writeBoolean(parcel, 7, emailVerified);
        SafeParcelWriter.writeString(parcel, 8, rawData, false);
        SafeParcelWriter.finishObjectHeader(parcel, offset);
    }
}
