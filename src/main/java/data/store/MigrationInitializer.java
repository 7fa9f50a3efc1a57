package data.store;

import androidx.datastore.core.DataMigrationInitializer;

/**
 * Turns the migrations into the store's first init task.
 */
final class MigrationInitializer {
    /**
     * An alias of the androidx companion, not a new object.
     */
    static final DataMigrationInitializer.Companion Companion = DataMigrationInitializer.Companion;

    private MigrationInitializer() {
    }
}
