/*
 * Exceptions make a round trip here. A read's DataStoreException becomes a CorruptionException for
 * the androidx store. The lambda given as that store's corruption handler then turns it back into
 * a DataStoreException for this package's handler. getData and update only delegate to the wrapped
 * store.
 */
package data.store;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.SingleProcessDataStore;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/**
 * The file-backed store DataStoreFactory makes: androidx.datastore's single-process store, reached
 * through this package's Serializer and CorruptionHandler.
 */
final class FileDataStore implements DataStore {
    private final SingleProcessDataStore<Object> store;

    FileDataStore(Function0<File> produceFile, Serializer serializer, List initTasks, CorruptionHandler handler, CoroutineScope scope) {
        // Bridges the androidx Serializer contract to this package's Serializer; the default value
        // and writes pass through unchanged.
        androidx.datastore.core.Serializer<Object> adapter = new androidx.datastore.core.Serializer<Object>() {
            @Override
            public Object getDefaultValue() {
                return serializer.defaultValue();
            }

            @Override
            public Object readFrom(InputStream input, Continuation<? super Object> continuation) {
                // Only DataStoreException is caught; any other exception from the serializer
                // leaves readFrom as it is.
                try {
                    return serializer.readFrom(input, continuation);
                } catch (DataStoreException e) {
                    // The store hands only a CorruptionException to the handler.
                    return sneakyThrow(new CorruptionException(String.valueOf(e.getMessage()), e));
                }
            }

            @Override
            public Object writeTo(Object value, OutputStream output, Continuation continuation) {
                return serializer.writeTo(value, output, continuation);
            }
        };
        // The lambda rewraps the androidx exception and keeps it as the cause. Whatever
        // handler.handle returns goes back to the androidx store as the replacement data.
        store = new SingleProcessDataStore<>(produceFile, adapter, initTasks,
                (exception, continuation) -> handler.handle(new DataStoreException(exception.getMessage(), exception), continuation), scope);
    }

    @Override
    public Flow getData() {
        return store.getData();
    }

    @Override
    public Object update(Function2 transform, Continuation continuation) {
        return store.updateData(transform, continuation);
    }

    /**
     * Throws any Throwable undeclared, because the cast to E is erased. This lets readFrom, which
     * declares no checked exceptions, throw the checked CorruptionException.
     */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> Object sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
