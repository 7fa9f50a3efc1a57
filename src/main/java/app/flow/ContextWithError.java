/*
 * Wraps a coroutine context together with a captured Throwable. Every CoroutineContext operation
 * is forwarded unchanged to the delegate, so the wrapper adds only the public cause field.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ContextWithError implements CoroutineContext {
  public final Throwable cause;
  private final CoroutineContext delegate;

  public ContextWithError(Throwable cause, CoroutineContext delegate) {
    this.cause = cause;
    this.delegate = delegate;
  }

  @Override
  public Object fold(Object initial, Function2 operation) {
    return delegate.fold(initial, operation);
  }

  @Override
  public CoroutineContext.Element get(CoroutineContext.Key key) {
    return delegate.get(key);
  }

  /**
   * minusKey and plus return the delegate's own result, so the cause is not carried into a derived
   * context.
   */
  @Override
  public CoroutineContext minusKey(CoroutineContext.Key key) {
    return delegate.minusKey(key);
  }

  @Override
  public CoroutineContext plus(CoroutineContext context) {
    return delegate.plus(context);
  }
}
