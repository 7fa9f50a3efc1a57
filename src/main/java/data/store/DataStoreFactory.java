/*
 * One shared instance builds FileDataStore objects from a serializer, an optional corruption
 * handler, migrations, a coroutine scope and a function that produces the file.
 */
package data.store;

import java.util.List;

import handlers.DefaultCorruptionHandler;

import kotlinx.coroutines.CoroutineScope;

public final class DataStoreFactory {
    public static final DataStoreFactory instance = new DataStoreFactory();

    private DataStoreFactory() {
    }

    public final DataStore create(Serializer serializer, CorruptionHandler corruptionHandler, List migrations, CoroutineScope scope, kotlin.jvm.functions.Function0 produceFile) {
        CorruptionHandler handler;
        // A null handler is replaced with DefaultCorruptionHandler, so the store always receives
        // one.
        if (corruptionHandler == null) {
            handler = new DefaultCorruptionHandler();
        } else {
            handler = corruptionHandler;
        }
        // All migrations are folded into a single initializer, which is passed as a one-element
        // list.
        return new FileDataStore(produceFile, serializer, kotlin.collections.CollectionsKt.listOf(MigrationInitializer.Companion.getInitializer(migrations)), handler, scope);
    }
}
