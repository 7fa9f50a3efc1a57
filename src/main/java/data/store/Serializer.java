/*
 * Supplies a default value and reads or writes values on streams through suspending calls. A read
 * can throw DataStoreException.
 */
package data.store;

import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {
    Object defaultValue();

    Object readFrom(InputStream inputStream, kotlin.coroutines.Continuation continuation) throws DataStoreException;

    Object writeTo(Object value, OutputStream outputStream, kotlin.coroutines.Continuation continuation);
}
