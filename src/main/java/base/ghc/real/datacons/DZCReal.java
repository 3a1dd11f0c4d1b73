package base.ghc.real.datacons;

import base.ghc.real.tycons.Real;
import eta.runtime.stg.Closure;

/**
 * The Real dictionary: the Num and Ord superclasses, toRational.
 */
public final class DZCReal extends Real {
  public Closure x1;
  public Closure x2;
  public Closure x3;

  public DZCReal(Closure x1, Closure x2, Closure x3) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
  }
}
