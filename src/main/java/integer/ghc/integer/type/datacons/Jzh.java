package integer.ghc.integer.type.datacons;

import integer.ghc.integer.type.tycons.Integer;
import java.math.BigInteger;

/**
 * An Integer that does not fit an int.
 */
public final class Jzh extends Integer {
  public BigInteger x1;

  public Jzh(BigInteger x1) {
    this.x1 = x1;
  }

  @Override
  public int getTag() {
    return 2;
  }
}
