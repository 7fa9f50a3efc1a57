/*
 * Parcelable holder that splits multi-factor entries into phone factors, kept as primary, and TOTP
 * factors, kept as secondary, and can merge them back into one list. splitByType builds it from a
 * mixed list, writeToParcel stores the two lists under SafeParcel field ids 1 and 2, and
 * combineFactors rebuilds a single list with phone entries first.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.google.firebase.auth.TotpMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A data class to help tracking two types of factor info in
 * one parcelable object.
 */
public final class FactorInfoList extends AbstractSafeParcelable {
    private final List primaryFactors;
    private final List secondaryFactors;

    FactorInfoList(List primary, List secondary) {
        // Null lists become empty ones, so writeToParcel and combineFactors never have to handle
        // null.
        primaryFactors = primary == null ? new ArrayList() : primary;
        secondaryFactors = secondary == null ? new ArrayList() : secondary;
    }

    /**
     * Returns null, not an empty holder, when the input is null or empty, so callers must
     * null-check. Elements that are neither PhoneMultiFactorInfo nor TotpMultiFactorInfo are
     * dropped silently.
     */
    public static FactorInfoList splitByType(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        List primary = new ArrayList();
        List secondary = new ArrayList();
        // Input order is kept within each type; for example [totp A, phone B, totp C] gives
        // primary [B] and secondary [A, C].
        for (var factor : list) {
            if (factor instanceof PhoneMultiFactorInfo) {
                primary.add(factor);
            } else if (factor instanceof TotpMultiFactorInfo) {
                secondary.add(factor);
            }
        }
        return new FactorInfoList(primary, secondary);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int parcelOffset = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, primaryFactors, false);
        SafeParcelWriter.writeTypedList(parcel, 2, secondaryFactors, false);
        SafeParcelWriter.finishObjectHeader(parcel, parcelOffset);
    }

    public static final Parcelable.Creator<FactorInfoList> CREATOR =
            new FactorInfoListCreator();

    public final List combineFactors() {
        // A new list is built on each call, so callers can change it without touching the stored
        // lists; the example above comes back as [B, A, C].
        List combined = new ArrayList();
        for (var p : primaryFactors) {
            combined.add(p);
        }
        for (var s : secondaryFactors) {
            combined.add(s);
        }
        return combined;
    }
}
