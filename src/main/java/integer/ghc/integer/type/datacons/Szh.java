package integer.ghc.integer.type.datacons;

import integer.ghc.integer.type.tycons.Integer;

/**
 * An Integer that fits an int.
 */
public final class Szh extends Integer {
  public int x1;

  public Szh(int x1) {
    this.x1 = x1;
  }
}
