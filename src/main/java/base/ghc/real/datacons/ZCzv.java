package base.ghc.real.datacons;

import base.ghc.real.tycons.Ratio;
import eta.runtime.stg.Closure;

/**
 * A ratio n :% d: numerator, denominator.
 */
public final class ZCzv extends Ratio {
  public Closure x1;
  public Closure x2;

  public ZCzv(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
