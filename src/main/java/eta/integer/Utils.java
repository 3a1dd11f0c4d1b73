package eta.integer;

import java.math.BigInteger;

/**
 * Base-2 logarithms. An int is read as an unsigned word.
 */
public class Utils {

  public static boolean isPowerOfTwo(int w) {
    return w != 0 && (w & (w - 1)) == 0;
  }

  public static boolean isPowerOfTwo(BigInteger n) {
    return n.signum() > 0 && n.bitCount() == 1;
  }

  /**
   * The position of the highest set bit; -1 for 0.
   */
  public static int log2(int w) {
    return 31 - Integer.numberOfLeadingZeros(w);
  }

  public static int log2(BigInteger n) {
    return n.bitLength() - 1;
  }
}
