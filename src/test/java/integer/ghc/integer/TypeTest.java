/*
 * Checks Integer arithmetic at the edge between the Szh and Jzh forms, plus the signs of quotRem
 * and mod and division by zero.
 */
package integer.ghc.integer;

import base.ghc.Real;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import integer.ghc.integer.type.datacons.Jzh;
import integer.ghc.integer.type.datacons.Szh;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Values.integer;
import static support.Values.longValue;
import static support.Values.raisedMessage;

class TypeTest {

  @Test
  void resultsCrossTheIntBoundaryBothWays() {
    StgContext ctx = new StgContext();
    // 2147483647 + 1 = 2147483648 does not fit an int, so the sum comes back as a Jzh. Negating it
    // gives -2147483648, which fits, so it returns to an Szh.
    Closure big = Type.plusInteger(ctx, integer(Integer.MAX_VALUE), integer(1));
    assertTrue(big instanceof Jzh);
    assertEquals(2147483648L, longValue(ctx, big));
    Closure negated = Type.negateInteger(ctx, big);
    assertTrue(negated instanceof Szh);
    assertEquals(Integer.MIN_VALUE, ((Szh) negated).x1);
    // (2^40 + 1)(2^40 - 1) = 2^80 - 1. The sum below is 2^40 - 2^40 + 5 = 5, small again, so it is
    // an Szh.
    Closure product = Type.timesInteger(ctx, integer((1L << 40) + 1), integer((1L << 40) - 1));
    assertEquals("1208925819614629174706175", Type.toBigInteger(ctx, product).toString());
    Closure sum = Type.plusInteger(ctx, integer(1L << 40), integer(-(1L << 40) + 5));
    assertTrue(sum instanceof Szh);
  }

  @Test
  void quotRemTruncatesAndModTakesTheDivisorsSign() {
    StgContext ctx = new StgContext();
    // quotRemInteger returns the quotient and leaves the remainder in R1: -7 by 2 truncates to -3
    // with remainder -1.
    assertEquals(-3, longValue(ctx, Type.quotRemInteger(ctx, integer(-7), integer(2))));
    assertEquals(-1, longValue(ctx, ctx.R1));
    Closure mod = Real.mod(ctx, Real.$fIntegral_Integer());
    // mod takes the divisor's sign: -7 = -3 * 3 + 2 gives 2, and 7 = -3 * (-3) - 2 gives -2.
    assertEquals(2, longValue(ctx, mod.apply2(ctx, integer(-7), integer(3))));
    assertEquals(-2, longValue(ctx, mod.apply2(ctx, integer(7), integer(-3))));
    assertEquals("divide by zero",
        raisedMessage(ctx, () -> Type.quotRemInteger(ctx, integer(1), integer(0))));
    assertEquals("divide by zero", raisedMessage(ctx, () -> mod.apply2(ctx, integer(1), integer(0))));
  }
}
