/*
 * Rebuilds a FactorInfoList from a SafeParcel-encoded parcel. It reads the fields that fall inside
 * the object's bounds in whatever order they come, keeps the phone and TOTP lists, and passes both
 * to the constructor.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.List;

/**
 * Reads a FactorInfoList: phone factors (#1), then TOTP factors (#2).
 */
public final class FactorInfoListCreator implements Parcelable.Creator<FactorInfoList> {
    @Override
    public FactorInfoList createFromParcel(Parcel parcel) {
        // This is the end position of this object in the parcel; the loop reads headers only while
        // the position is below it.
        int size = SafeParcelReader.validateObjectHeader(parcel);
        // Both lists stay null when the parcel carries no field 1 or 2, and are passed to the
        // constructor as null.
        List primary = null;
        List secondary = null;
        while (parcel.dataPosition() < size) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    primary = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                case 2:
                    secondary = SafeParcelReader.createTypedList(parcel, header, TotpMultiFactorInfo.CREATOR);
                    break;
                default:
                    // Fields with other ids are stepped over by their stored length, so a parcel
                    // with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, size);
        return new FactorInfoList(primary, secondary);
    }

    @Override
    public FactorInfoList[] newArray(int size) {
        return new FactorInfoList[size];
    }
}
