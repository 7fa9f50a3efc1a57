/*
 * Declares an ownership check and per-owner retrieval of continuations.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class FlowSink {
    public abstract boolean isOwner(Object owner);

    public abstract Continuation[] collectItems(Object owner);

}
