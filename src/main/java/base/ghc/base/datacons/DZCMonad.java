/*
 * Stores the two methods by position, so swapping constructor arguments swaps the methods.
 */
package base.ghc.base.datacons;

import base.ghc.base.tycons.Monad;
import eta.runtime.stg.Closure;

/**
 * The Monad dictionary: >>=, return.
 */
public final class DZCMonad extends Monad {
  public Closure x1;
  public Closure x2;

  public DZCMonad(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
