package base.ghc.arr.datacons;

import eta.runtime.io.Array;
import eta.runtime.stg.Closure;

/**
 * A mutable array: lower bound, upper bound, size, elements.
 */
public final class STArray extends base.ghc.arr.tycons.STArray {
  public Closure x1;
  public Closure x2;
  public int x3;
  public Array x4;

  public STArray(Closure x1, Closure x2, int x3, Array x4) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
  }
}
