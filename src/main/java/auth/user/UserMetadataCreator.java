/*
 * Rebuilds a UserMetadata from a SafeParcel-encoded parcel, reading the last sign-in time from
 * field 1 and the creation time from field 2.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a UserMetadata: last sign-in (#1), then creation time (#2).
 */
public final class UserMetadataCreator implements Parcelable.Creator<UserMetadata> {
    @Override
    public UserMetadata createFromParcel(Parcel parcel) {
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // A field missing from the parcel leaves its time at 0.
        long lastSignIn = 0;
        long creation = 0;
        while (parcel.dataPosition() < size) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    lastSignIn = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    creation = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Other ids are skipped by their stored length.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, size);
        // The constructor takes the last sign-in time first and the creation time second, the same
        // order as the field ids.
        return new UserMetadata(lastSignIn, creation);
    }

    @Override
    public UserMetadata[] newArray(int size) {
        return new UserMetadata[size];
    }
}
