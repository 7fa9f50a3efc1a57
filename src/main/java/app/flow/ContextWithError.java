package app.flow;

import ff.g_2;

import nf.p_2;

/**
 * Carries a throwable next to a context; every context operation forwards to the delegate, so the
 * cause plays no part in lookups.
 */
public final class ContextWithError implements g_2 {
  public final Throwable cause;
  private final g_2 delegate;

  public ContextWithError(Throwable cause, g_2 delegate) {
    this.cause = cause;
    this.delegate = delegate;
  }

  @Override
  public Object fold(Object initial, p_2 operation) {
    return delegate.fold(initial, operation);
  }

  @Override
  public g_2.b_2 get(g_2.c_2 key) {
    return delegate.get(key);
  }

  @Override
  public g_2 minusKey(g_2.c_2 key) {
    return delegate.minusKey(key);
  }

  @Override
  public g_2 plus(g_2 context) {
    // The result is the delegate's, so the cause is not carried over to the combined context.
    return delegate.plus(context);
  }
}
