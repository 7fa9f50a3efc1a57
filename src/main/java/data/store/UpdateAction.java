/*
 * A suspending action that takes a two-argument transform block and a continuation.
 */
package data.store;

import kotlin.jvm.functions.Function2;

public interface UpdateAction {
    Object transform(Function2 block, kotlin.coroutines.Continuation continuation);
}
