package data.store;

/**
 * Receives the exception from a failed read. DataStoreFactory.create substitutes
 * DefaultCorruptionHandler when none is given.
 */
public interface CorruptionHandler {
    Object handle(DataStoreException dataStoreException, ff.d_2 continuation);
}
