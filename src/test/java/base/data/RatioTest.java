/*
 * Tests Ratio.approxRational with a RealFrac Rational dictionary built in the test from BigInteger
 * helpers. Rationals are ZCzv pairs kept in lowest terms with a positive denominator; sums and
 * comparisons cross-multiply, and each case checks the result's numerator and denominator as text.
 */
package base.data;

import base.ghc.num.datacons.DZCNum;
import base.ghc.real.datacons.DZCFractional;
import base.ghc.real.datacons.DZCReal;
import base.ghc.real.datacons.DZCRealFrac;
import base.ghc.real.datacons.ZCzv;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.classes.datacons.DZCEq;
import ghc_prim.ghc.classes.datacons.DZCOrd;

import integer.ghc.integer.Type;

import java.math.BigInteger;
import java.util.function.IntPredicate;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Values.fun1;
import static support.Values.fun2;

class RatioTest {

  private static Closure rational(long n, long d) {
    return normal(BigInteger.valueOf(n), BigInteger.valueOf(d));
  }

  private static Closure normal(BigInteger n, BigInteger d) {
    // Dividing by the gcd times the denominator's sign normalises: 6 and -4 give g = 2 * -1 = -2
    // and so -3 :% 2, 0 and 5 give g = 5 and so 0 :% 1, and a zero denominator makes g = 0, so
    // divide throws ArithmeticException.
    BigInteger g = n.gcd(d).multiply(BigInteger.valueOf(d.signum()));
    return new ZCzv(Type.fromBigInteger(n.divide(g)), Type.fromBigInteger(d.divide(g)));
  }

  private static BigInteger[] parts(StgContext c, Closure r) {
    // Evaluates r and reads its numerator x1 and denominator x2 as BigIntegers.
    ZCzv ratio = (ZCzv) r.evaluate(c);
    return new BigInteger[] {Type.toBigInteger(c, ratio.x1), Type.toBigInteger(c, ratio.x2)};
  }

  private static Closure sum(StgContext c, Closure a, Closure b, int sign) {
    BigInteger[] x = parts(c, a), y = parts(c, b);
    // a/b plus or minus c/d is (a*d plus or minus c*b) / (b*d), then normalised; sign 1 adds and
    // -1 subtracts.
    BigInteger n = x[0].multiply(y[1]).add(y[0].multiply(x[1]).multiply(BigInteger.valueOf(sign)));
    return normal(n, x[1].multiply(y[1]));
  }

  private static Closure comparison(IntPredicate holds) {
    return fun2((c, a, b) -> {
      BigInteger[] x = parts(c, a), y = parts(c, b);
      // Compares a/b with c/d through a*d against c*b, which holds because normal keeps every
      // denominator positive.
      return holds.test(x[0].multiply(y[1]).compareTo(y[0].multiply(x[1])))
          ? Types.DTrue() : Types.DFalse();
    });
  }

  // The RealFrac Rational dictionary, as a caller hands it in.
  private static final Closure realFracRational;

  static {
    // This Num has three closures: addition, subtraction, and one that maps an Integer n to n :%
    // 1.
    Closure num = new DZCNum(fun2((c, a, b) -> sum(c, a, b, 1)), fun2((c, a, b) -> sum(c, a, b, -1)),
        fun1((c, n) -> new ZCzv(n, Type.fromBigInteger(BigInteger.ONE))));
    Closure eq = new DZCEq(comparison(o -> o == 0), comparison(o -> o != 0));
    Closure ord = new DZCOrd(eq, comparison(o -> o < 0), comparison(o -> o > 0));
    // The Real dictionary's third closure just evaluates its argument, as the values are already
    // rationals.
    realFracRational = new DZCRealFrac(new DZCReal(num, ord, fun1((c, r) -> r.evaluate(c))),
        new DZCFractional(num));
  }

  private static java.lang.String approx(Closure x, Closure eps) {
    StgContext ctx = new StgContext();
    // Each call runs in a fresh context.
    BigInteger[] r = parts(ctx, Ratio.approxRational().apply3(ctx, realFracRational, x, eps));
    return r[0] + " :% " + r[1];
  }

  /**
   * The simplest rational within eps of x, through each branch of simplest and simplest'.
   */
  @Test
  void approxRationalFindsTheSimplestRational() {
    assertEquals("1 :% 2", approx(rational(1, 2), rational(1, 10)));
    // 3.14159 within 0.001 gives 201/64 = 3.140625, which is 0.000965 away.
    assertEquals("201 :% 64", approx(rational(314159, 100000), rational(1, 1000)));
    // A negative x gives the mirrored result.
    assertEquals("-201 :% 64", approx(rational(-314159, 100000), rational(1, 1000)));
    // The range 1/10 plus or minus 1/5 is -1/10 to 3/10, which holds 0, so the answer is 0 :% 1.
    assertEquals("0 :% 1", approx(rational(1, 10), rational(1, 5)));
    // With eps 0 the only candidate is x itself.
    assertEquals("5 :% 3", approx(rational(5, 3), rational(0, 1)));
    // The range 2.5 to 3.5 holds the integer 3, which comes back as 3 :% 1.
    assertEquals("3 :% 1", approx(rational(3, 1), rational(1, 2)));
  }
}
