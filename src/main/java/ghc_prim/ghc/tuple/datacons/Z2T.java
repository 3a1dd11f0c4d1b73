/*
 * Pair constructor: x1 holds the first component and x2 the second.
 */
package ghc_prim.ghc.tuple.datacons;

import eta.runtime.stg.Closure;

public final class Z2T extends ghc_prim.ghc.tuple.tycons.Z2T {
  public Closure x1;
  public Closure x2;

  public Z2T(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
