/*
 * Parcelable and JSON-convertible record of two long timestamps, last sign-in and creation. toJson
 * and fromJson use the keys "lastSignInTimestamp" and "creationTimestamp", and the parcel stores
 * them under field ids 1 and 2.
 */
package auth.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.FirebaseUserMetadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder of user's account metadata.
 *
 */
public final class UserMetadata implements FirebaseUserMetadata {

    private long lastSignInTimestamp;
    private long creationTimestamp;

    /**
     * The last sign-in time comes first and the creation time second; both are longs, so swapping
     * them compiles without error.
     */
    public UserMetadata(long lastSignInTimestamp, long creationTimestamp) {
        this.lastSignInTimestamp = lastSignInTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    /**
     * Initializes a {@code UserMetadata} object from a JSON object.
     */
    public static UserMetadata fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // getLong throws JSONException when a key is missing or not numeric, so fromJson returns
        // null when either timestamp is absent, just as it does for a null object.
        try {
            long lastSignInTimestamp = json.getLong("lastSignInTimestamp");
            long creationTimestamp = json.getLong("creationTimestamp");
            return new UserMetadata(lastSignInTimestamp, creationTimestamp);
        } catch (JSONException e) {
            return null;
        }
    }

    public final long getCreationTimestamp() {
        return creationTimestamp;
    }

    public final long getLastSignInTimestamp() {
        return lastSignInTimestamp;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Writes the same keys that fromJson reads, so toJson followed by fromJson gives back
        // equal timestamps.
        try {
            json.put("lastSignInTimestamp", lastSignInTimestamp);
            json.put("creationTimestamp", creationTimestamp);
        } catch (JSONException e) {
        }
        return json;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 and 2 must stay in step with what CREATOR reads back.
        int parcelOffset = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, getLastSignInTimestamp());
        SafeParcelWriter.writeLong(parcel, 2, getCreationTimestamp());
        SafeParcelWriter.finishObjectHeader(parcel, parcelOffset);
    }

    public static final Parcelable.Creator<UserMetadata> CREATOR =
            new UserMetadataCreator();
}
