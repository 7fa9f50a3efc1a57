/*
 * Exposes stored data as a Kotlin Flow and applies updates through a suspending two-argument
 * transform.
 */
package data.store;

import kotlin.jvm.functions.Function2;

public interface DataStore {
    kotlinx.coroutines.flow.Flow getData();

    Object update(Function2 transform, kotlin.coroutines.Continuation continuation);
}
