/*
 * Holds the two Eq method closures of a dictionary in x1 and x2, set once by the constructor.
 */
package ghc_prim.ghc.classes.datacons;

import eta.runtime.stg.Closure;
import ghc_prim.ghc.classes.tycons.Eq;

/**
 * The Eq dictionary: ==, /=.
 */
public final class DZCEq extends Eq {
  public Closure x1;
  public Closure x2;

  public DZCEq(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
