/*
 * An IOException with a message and a cause. The four-argument constructor drops the cause when
 * bit 2 of mask is set: mask 2 gives null, and mask 0 keeps it.
 */
package data.store;

import java.io.IOException;

public final class DataStoreException extends IOException {
    public DataStoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public DataStoreException(String message, Throwable cause, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(message, (mask & 2) != 0 ? null : cause);
    }
}
