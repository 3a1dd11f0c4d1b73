package base.ghc.real.datacons;

import base.ghc.real.tycons.RealFrac;
import eta.runtime.stg.Closure;

/**
 * The RealFrac dictionary: the Real and Fractional superclasses.
 */
public final class DZCRealFrac extends RealFrac {
  public Closure x1;
  public Closure x2;

  public DZCRealFrac(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
