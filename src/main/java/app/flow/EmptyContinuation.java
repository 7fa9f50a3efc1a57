/*
 * Provides one shared continuation with an empty coroutine context whose resumeWith ignores every
 * result.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
  public static final EmptyContinuation INSTANCE = new EmptyContinuation();
  private static final CoroutineContext context = EmptyCoroutineContext.INSTANCE;

  @Override
  public CoroutineContext getContext() {
    return context;
  }

  @Override
  public void resumeWith(Object result) {
  }

  /**
   * The private constructor keeps INSTANCE the only object.
   */
  private EmptyContinuation() {
  }
}
