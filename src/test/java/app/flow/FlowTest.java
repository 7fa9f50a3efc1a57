/*
 * Tests for coroutine flow helpers: an abort exception that only its owning collector may swallow,
 * a context wrapper that carries an error while delegating lookups, and shared empty values and
 * marker symbols.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.flow.FlowCollector;

public class FlowTest {

    @Test
    public void abortIsSwallowedOnlyByItsOwner() {
        FlowCollector<Object> owner = (value, continuation) -> null;
        FlowCollector<Object> other = (value, continuation) -> null;
        AbortFlowException abort = new AbortFlowException(owner);
        // The abort exception is expected to carry no stack frames at all.
        assertEquals(0, abort.getStackTrace().length);
        FlowExceptions.checkOwnership(abort, owner);
        // checkOwnership returns quietly for the owning collector but rethrows the very same
        // exception object for any other collector.
        assertSame(abort, assertThrows(AbortFlowException.class, () -> FlowExceptions.checkOwnership(abort, other)));
    }

    @Test
    public void contextWithErrorForwardsToItsDelegate() {
        CoroutineName name = new CoroutineName("download");
        IllegalStateException cause = new IllegalStateException("failed");
        ContextWithError context = new ContextWithError(cause, name);
        assertSame(cause, context.cause);
        // ContextWithError keeps the cause in a field, while get, minusKey, plus and fold answer
        // as the wrapped CoroutineName would. Removing its only element leaves
        // EmptyCoroutineContext.
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(CoroutineName.Key));
        CoroutineContext plus = context.plus(EmptyCoroutineContext.INSTANCE);
        assertSame(name, plus);
        // fold visits the single element once, so the result is the initial "x" followed by the
        // name's string.
        assertEquals("x" + name, context.fold("x", (acc, element) -> acc + element.toString()));
    }

    @Test
    public void emptiesAndMarkers() {
        assertEquals(0, Empties.EMPTY_ARRAY.length);
        assertSame(EmptyCoroutineContext.INSTANCE, EmptyContinuation.INSTANCE.getContext());
        // resumeWith on the empty continuation must accept any value without throwing.
        EmptyContinuation.INSTANCE.resumeWith("ignored");
        assertEquals("<NULL>", Symbols.NULL.toString());
        // The markers are distinct objects, and NULL prints as "<NULL>".
        assertNotSame(Symbols.UNINITIALIZED, Symbols.DONE);
    }
}
