package base.ghc.real.datacons;

import base.ghc.real.tycons.Fractional;
import eta.runtime.stg.Closure;

/**
 * The Fractional dictionary: the Num superclass.
 */
public final class DZCFractional extends Fractional {
  public Closure x1;

  public DZCFractional(Closure x1) {
    this.x1 = x1;
  }
}
