package app.flow;

import ff.d_2;

public abstract class Empties {
  /**
   * Shared zero-length array so callers need not allocate one for an empty result.
   */
  public static final d_2[] EMPTY_ARRAY = new d_2[0];
}
