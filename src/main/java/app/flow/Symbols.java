/*
 * Defines three named Symbol constants, each a single shared static instance.
 */
package app.flow;

import kotlinx.coroutines.internal.Symbol;

public abstract class Symbols {
  public static final Symbol NULL = new Symbol("NULL");
  public static final Symbol UNINITIALIZED = new Symbol("UNINITIALIZED");
  public static final Symbol DONE = new Symbol("DONE");
}
