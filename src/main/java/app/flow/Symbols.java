package app.flow;

import cg.h0;

/**
 * Marker objects compared by identity, telling states apart from real values, including null.
 */
public abstract class Symbols {
  public static final h0 NULL = new h0("NULL");
  public static final h0 UNINITIALIZED = new h0("UNINITIALIZED");
  public static final h0 DONE = new h0("DONE");
}
