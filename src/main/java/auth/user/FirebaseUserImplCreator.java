/*
 * Rebuilds a FirebaseUserImpl from a SafeParcel-encoded parcel. It visits each field header up to
 * the object's end, fills the matching local by field id, and then passes all thirteen locals to
 * the constructor in one fixed order. Nested values (tokens, provider infos, metadata, second
 * factors) are read by their own CREATORs, such as ProviderUserInfo.CREATOR and
 * UserMetadataCreator through UserMetadata.CREATOR. A field missing from the parcel keeps its
 * default here.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzagl;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.zze;

import java.util.List;

/**
 * Reads a FirebaseUserImpl from the field ids 1 to 13 that its writeToParcel writes.
 */
public final class FirebaseUserImplCreator implements Parcelable.Creator<FirebaseUserImpl> {
    @Override
    public FirebaseUserImpl createFromParcel(Parcel parcel) {
        // The end position of this object; the loop below stops when the parcel reaches it.
        int size = SafeParcelReader.validateObjectHeader(parcel);
        zzagl tokens = null;
        ProviderUserInfo firebaseProvider = null;
        String appName = null;
        String userClassName = null;
        List userProviders = null;
        List providerIds = null;
        String version = null;
        // Boolean rather than boolean, so a parcel without field 8 yields null rather than false.
        Boolean singleProvider = null;
        UserMetadata metadata = null;
        // A plain boolean: when field 10 is absent the user counts as not anonymous.
        boolean anonymous = false;
        zze defaultOAuthCredential = null;
        FactorInfoList secondFactors = null;
        List extraInfos = null;
        // Fields may come in any order, since each one is placed by its id and not by its
        // position.
        while (parcel.dataPosition() < size) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    tokens = SafeParcelReader.createParcelable(parcel, header, zzagl.CREATOR);
                    break;
                case 2:
                    firebaseProvider = SafeParcelReader.createParcelable(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 3:
                    appName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userClassName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    userProviders = SafeParcelReader.createTypedList(parcel, header, ProviderUserInfo.CREATOR);
                    break;
                case 6:
                    providerIds = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 7:
                    version = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    singleProvider = SafeParcelReader.readBooleanObject(parcel, header);
                    break;
                case 9:
                    metadata = SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR);
                    break;
                case 10:
                    anonymous = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    defaultOAuthCredential = SafeParcelReader.createParcelable(parcel, header, zze.CREATOR);
                    break;
                case 12:
                    secondFactors = SafeParcelReader.createParcelable(parcel, header, FactorInfoList.CREATOR);
                    break;
                case 13:
                    extraInfos = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
                    break;
                default:
                    // Ids other than 1 to 13 are skipped by their stored length instead of
                    // failing.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the last field did not end exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, size);
        // The arguments follow the constructor's parameter order, not the field ids. Swapping two
        // values of the same type, such as appName and userClassName, would compile and still mix
        // them up.
        return new FirebaseUserImpl(tokens, firebaseProvider, appName, userClassName, userProviders, providerIds, version,
                singleProvider, metadata, anonymous, defaultOAuthCredential, secondFactors, extraInfos);
    }

    @Override
    public FirebaseUserImpl[] newArray(int size) {
        return new FirebaseUserImpl[size];
    }
}
