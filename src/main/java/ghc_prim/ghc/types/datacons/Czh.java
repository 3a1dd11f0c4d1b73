package ghc_prim.ghc.types.datacons;

import ghc_prim.ghc.types.tycons.Char;

/**
 * A character: its Unicode code point.
 */
public final class Czh extends Char {
  public int x1;

  public Czh(int x1) {
    this.x1 = x1;
  }
}
