/*
 * Boxed Int whose raw int value sits in x1.
 */
package ghc_prim.ghc.types.datacons;

import ghc_prim.ghc.types.tycons.Int;

public final class Izh extends Int {
  public int x1;

  public Izh(int x1) {
    this.x1 = x1;
  }
}
