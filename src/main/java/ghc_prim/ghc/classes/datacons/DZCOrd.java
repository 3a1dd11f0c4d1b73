/*
 * Holds an Ord dictionary: x1 is the Eq dictionary, and x2 and x3 are the two comparison closures.
 */
package ghc_prim.ghc.classes.datacons;

import eta.runtime.stg.Closure;
import ghc_prim.ghc.classes.tycons.Ord;

/**
 * The Ord dictionary: the Eq superclass, <, >.
 */
public final class DZCOrd extends Ord {
  public Closure x1;
  public Closure x2;
  public Closure x3;

  public DZCOrd(Closure x1, Closure x2, Closure x3) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
  }
}
