package app.flow;

import ag.c_2;

public abstract class FlowExceptions {
  // Rethrows the exception unless it was raised for the given owner
  public static final void checkOwnership(AbortFlowException exception, c_2 owner) {
    // Compared by identity, so only the exact owner object swallows the exception.
    if (exception.coroutineOwner != owner) {
      throw exception;
    }
  }
}
