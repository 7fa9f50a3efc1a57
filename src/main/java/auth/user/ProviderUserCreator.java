/*
 * Parcelable.Creator that rebuilds a ProviderUserInfo from a SafeParcel. It reads field headers
 * until the object's end position, maps ids 1 to 8 to the provider id, uid, email, display name,
 * photo URL, phone number, email-verified flag and raw data, then passes them to the constructor.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProviderUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        String providerId = null;
        String uid = null;
        String email = null;
        String displayName = null;
        String photoUrl = null;
        String phoneNumber = null;
        String rawData = null;
        boolean isEmailVerified = false;

        // Fields may arrive in any order, and a field that is absent keeps its default: null for
        // strings and false for the flag.
        while (parcel.dataPosition() < parcelSize) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    providerId = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    uid = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    photoUrl = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    isEmailVerified = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    rawData = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids, for example a field 9, are skipped by their encoded length, so
                    // parcels with extra fields still read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Throws if reading did not stop exactly at the object's end, which catches a size that
        // does not match the contents.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // The constructor order differs from the field ids: photoUrl (id 5) comes third,
        // displayName (id 4) fourth and email (id 3) fifth.
        return new ProviderUserInfo(
                providerId, uid, photoUrl, displayName, email, phoneNumber, isEmailVerified, rawData
        );
    }

    @Override
    public final Object[] newArray(int size) {
        return new ProviderUserInfo[size];
    }
}
