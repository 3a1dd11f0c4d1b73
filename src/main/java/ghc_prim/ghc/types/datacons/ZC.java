/*
 * A list cons cell: x1 is the head and x2 the tail closure, and tag 2 marks it as the list type's
 * second constructor.
 */
package ghc_prim.ghc.types.datacons;

import eta.runtime.stg.Closure;
import ghc_prim.ghc.types.tycons.ZMZN;

public final class ZC extends ZMZN {
  public Closure x1;
  public Closure x2;

  public ZC(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }

  @Override
  public int getTag() {
    return 2;
  }
}
