package base.ghc.real.datacons;

import base.ghc.real.tycons.Integral;
import eta.runtime.stg.Closure;

/**
 * The Integral dictionary: the Real superclass, mod.
 */
public final class DZCIntegral extends Integral {
  public Closure x1;
  public Closure x2;

  public DZCIntegral(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
