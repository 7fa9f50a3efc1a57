package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

/**
 * Cancellation used to stop a flow early; coroutineOwner records which collector raised it.
 */
public final class AbortFlowException extends CancellationException {
  /**
   * Transient so it is skipped when the exception is serialized.
   */
  public final transient FlowCollector coroutineOwner;

  public AbortFlowException(FlowCollector owner) {
    super("Flow was aborted, no more elements needed");
    this.coroutineOwner = owner;
  }

  // Used for control flow only, so no stack trace is captured
  @Override
  public Throwable fillInStackTrace() {
    this.setStackTrace(new StackTraceElement[0]);
    return this;
  }
}
