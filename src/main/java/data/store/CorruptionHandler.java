/*
 * A suspending handler, written in Kotlin calling form, that turns a DataStoreException into a
 * result object.
 */
package data.store;

public interface CorruptionHandler {
    Object handle(DataStoreException dataStoreException, kotlin.coroutines.Continuation continuation);
}
