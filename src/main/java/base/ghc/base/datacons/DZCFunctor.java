/*
 * Holds two method closures by position, so a caller picks a method by reading x1 or x2.
 */
package base.ghc.base.datacons;

import base.ghc.base.tycons.Functor;
import eta.runtime.stg.Closure;

/**
 * The Functor dictionary: fmap, <$.
 */
public final class DZCFunctor extends Functor {
  public Closure x1;
  public Closure x2;

  public DZCFunctor(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
