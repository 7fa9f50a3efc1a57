package handlers;

import data.store.CorruptionHandler;
import data.store.DataStoreException;

import kotlin.coroutines.Continuation;

/**
 * The handler used when none is given: a corrupt file is not replaced, the read fails with the
 * exception.
 */
public final class DefaultCorruptionHandler implements CorruptionHandler {

    @Override
    public Object handle(DataStoreException dataStoreException, Continuation continuation) {
        // Never returns normally. The given exception is rethrown unchanged, not wrapped, and the
        // type argument keeps handle() free of a throws clause.
        return DefaultCorruptionHandler.<RuntimeException>sneakyThrow(dataStoreException);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> Object sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
