/*
 * Converts each argument closure to a BigInteger with toBigInteger, does the arithmetic with
 * java.math.BigInteger, and boxes the answer with fromBigInteger. The two division functions check
 * for a zero divisor before they evaluate the dividend, and in that case defer to
 * Real.divZZeroError. Besides the returned closure, results can travel through the StgContext
 * registers R1 and I1, so callers read them from the same context right after the call.
 */
package integer.ghc.integer;

import base.ghc.Real;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.ZC;

import integer.ghc.integer.type.datacons.Jzh;
import integer.ghc.integer.type.datacons.Szh;

import java.math.BigInteger;

/**
 * Integer arithmetic. An Integer is Szh when it fits an int and Jzh otherwise; every result is
 * brought back to Szh when it fits.
 */
public class Type {

  /**
   * Forces the closure first, so a thunk works too; anything that is not Szh is cast to Jzh.
   */
  public static BigInteger toBigInteger(StgContext context, Closure integer) {
    Closure value = integer.evaluate(context);
    if (value instanceof Szh) {
      return BigInteger.valueOf(((Szh) value).x1);
    }
    return ((Jzh) value).x1;
  }

  public static Closure fromBigInteger(BigInteger value) {
    // bitLength leaves out the sign bit, so below 32 means the value fits an int: 2^31 - 1 has
    // bitLength 31 and becomes Szh, 2^31 has 32 and stays Jzh, and -2^31 has 31 and fits.
    if (value.bitLength() < Integer.SIZE) {
      return new Szh(value.intValue());
    }
    return new Jzh(value);
  }

  /**
   * The Integer of 31-bit chunks, low chunk first; negative when nonNegative is False.
   */
  public static Closure mkInteger(StgContext context, Closure nonNegative, Closure chunks) {
    BigInteger result = BigInteger.ZERO;
    int shift = 0;
    Closure list = chunks.evaluate(context);
    while (list instanceof ZC) {
      ZC cons = (ZC) list;
      // Only the low 31 bits of each Int count, masked as a long so the chunk is never negative;
      // chunks [5, 1] give 5 | (1 << 31) = 2147483653.
      long chunk = ((Izh) cons.x1.evaluate(context)).x1 & 0x7fffffffL;
      // The chunks never overlap, so or-ing them in is the same as adding them.
      result = result.or(BigInteger.valueOf(chunk).shiftLeft(shift));
      shift += 31;
      list = cons.x2.evaluate(context);
    }
    // The sign is applied once, to the whole magnitude, after every chunk has been combined.
    if (nonNegative.evaluate(context) instanceof False) {
      result = result.negate();
    }
    return fromBigInteger(result);
  }

  public static Closure int64ToInteger(StgContext context, long value) {
    return fromBigInteger(BigInteger.valueOf(value));
  }

  public static Closure negateInteger(StgContext context, Closure a) {
    return fromBigInteger(toBigInteger(context, a).negate());
  }

  public static Closure plusInteger(StgContext context, Closure a, Closure b) {
    return fromBigInteger(toBigInteger(context, a).add(toBigInteger(context, b)));
  }

  public static Closure minusInteger(StgContext context, Closure a, Closure b) {
    return fromBigInteger(toBigInteger(context, a).subtract(toBigInteger(context, b)));
  }

  public static Closure timesInteger(StgContext context, Closure a, Closure b) {
    return fromBigInteger(toBigInteger(context, a).multiply(toBigInteger(context, b)));
  }

  /**
   * Truncating division: returns the quotient and leaves the remainder in R1.
   */
  public static Closure quotRemInteger(StgContext context, Closure n, Closure d) {
    BigInteger divisor = toBigInteger(context, d);
    // On a zero divisor the dividend n is never evaluated.
    if (divisor.signum() == 0) {
      return Real.divZZeroError().evaluate(context);
    }
    // divideAndRemainder truncates toward zero: -7 and 2 give quotient -3 and remainder -1.
    BigInteger[] qr = toBigInteger(context, n).divideAndRemainder(divisor);
    // R1 is written before the quotient is returned, so both halves come from this one call.
    context.R1 = fromBigInteger(qr[1]);
    return fromBigInteger(qr[0]);
  }

  /**
   * The remainder takes the divisor's sign.
   */
  public static Closure modInteger(StgContext context, Closure n, Closure d) {
    BigInteger divisor = toBigInteger(context, d);
    if (divisor.signum() == 0) {
      return Real.divZZeroError().evaluate(context);
    }
    // Modding by |d| gives a value in [0, |d|); for a negative divisor a nonzero value is moved
    // into (d, 0): 7 mod -3 is first 1, then 1 + -3 = -2, while 0 stays 0.
    BigInteger r = toBigInteger(context, n).mod(divisor.abs());
    if (divisor.signum() < 0 && r.signum() != 0) {
      r = r.add(divisor);
    }
    return fromBigInteger(r);
  }

  /**
   * The comparisons leave 1 or 0 in I1.
   */
  public static Closure eqIntegerzh(StgContext context, Closure a, Closure b) {
    context.I1 = compare(context, a, b) == 0 ? 1 : 0;
    // Returns null because the answer travels only in I1.
    return null;
  }

  public static Closure neqIntegerzh(StgContext context, Closure a, Closure b) {
    context.I1 = compare(context, a, b) != 0 ? 1 : 0;
    return null;
  }

  public static Closure ltIntegerzh(StgContext context, Closure a, Closure b) {
    context.I1 = compare(context, a, b) < 0 ? 1 : 0;
    return null;
  }

  public static Closure gtIntegerzh(StgContext context, Closure a, Closure b) {
    context.I1 = compare(context, a, b) > 0 ? 1 : 0;
    return null;
  }

  /**
   * Evaluates a before b.
   */
  private static int compare(StgContext context, Closure a, Closure b) {
    return toBigInteger(context, a).compareTo(toBigInteger(context, b));
  }
}
