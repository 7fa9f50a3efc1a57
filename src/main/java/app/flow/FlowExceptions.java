package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowExceptions {
  // Rethrows the exception unless it was raised for the given owner
  public static final void checkOwnership(AbortFlowException exception, FlowCollector owner) {
    // Compared by identity, so only the exact owner object swallows the exception.
    if (exception.coroutineOwner != owner) {
      throw exception;
    }
  }
}
