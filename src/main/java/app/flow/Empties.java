/*
 * Holds one shared zero-length Continuation array for empty results.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public abstract class Empties {
  public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
}
