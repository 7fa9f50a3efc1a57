package app.flow;

import ff.d_2;
import ff.g_2;
import ff.h_2;

/**
 * Continuation that ignores every result, for callers that need one but never resume anything.
 */
final class EmptyContinuation implements d_2 {
  public static final EmptyContinuation INSTANCE = new EmptyContinuation();
  private static final g_2 context = h_2.a;

  @Override
  public g_2 getContext() {
    return context;
  }

  @Override
  public void resumeWith(Object result) {
  }

  private EmptyContinuation() {
  }
}
