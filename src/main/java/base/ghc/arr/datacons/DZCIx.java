/*
 * Two closures stored in constructor order and read straight from the public fields.
 */
package base.ghc.arr.datacons;

import base.ghc.arr.tycons.Ix;
import eta.runtime.stg.Closure;

/**
 * The Ix dictionary: index, rangeSize.
 */
public final class DZCIx extends Ix {
  public Closure x1;
  public Closure x2;

  public DZCIx(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
