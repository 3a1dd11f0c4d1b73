/*
 * Checks the integer logarithm primitives, which put their results in the I1 and I2 registers of
 * the context, for Szh and Jzh inputs. It also checks roundingMode# applied one argument at a
 * time.
 */
package integer.ghc.integer.logarithms;

import eta.runtime.stg.StgContext;

import integer.ghc.integer.type.datacons.Jzh;
import integer.ghc.integer.type.datacons.Szh;

import java.math.BigInteger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Values.raisedMessage;

class InternalsTest {

  @Test
  void logarithmsOfSmallAndBigIntegers() {
    StgContext ctx = new StgContext();
    Internals.integerLog2IsPowerOf2zh(ctx, new Szh(1024));
    // 1024 = 2^10 and 2^100 + 1 both leave their log in I1; I2 tells the exact power, 1, from the
    // other, 0.
    assertEquals("10 1", ctx.I1 + " " + ctx.I2);
    Internals.integerLog2IsPowerOf2zh().apply1(ctx, new Jzh(BigInteger.ONE.shiftLeft(100).add(BigInteger.ONE)));
    assertEquals("100 0", ctx.I1 + " " + ctx.I2);
    // The log is floored: 512 <= 1000 < 1024 gives 9.
    Internals.integerLog2zh().apply1(ctx, new Szh(1000));
    assertEquals(9, ctx.I1);
    Internals.integerLog2zh(ctx, new Jzh(BigInteger.ONE.shiftLeft(70)));
    assertEquals(70, ctx.I1);
    // A word is unsigned: 0x80000000 is 2^31.
    Internals.wordLog2zh().applyN(ctx, 0x80000000);
    assertEquals(31, ctx.I1);
    // 10^30 lies between 2^99 and 2^100, so the floored log is 99.
    Internals.log2Integerzh().applyO(ctx, BigInteger.TEN.pow(30));
    assertEquals(99, ctx.I1);
  }

  /**
   * roundingMode# is a (Closure, int) function: applied one argument at a time, it is entered with
   * R1 and I1 loaded.
   */
  @Test
  void roundingModeComparesTheLowBitsWithHalf() {
    StgContext ctx = new StgContext();
    // With 2 as the second argument, the three inputs differ only in their low bits. The results
    // 0, 1 and 2 rank them as below, at and above half.
    Internals.roundingModezh().apply1(ctx, new Szh(0b1011)).applyN(ctx, 2);
    assertEquals(0, ctx.I1);
    Internals.roundingModezh().apply1(ctx, new Szh(0b1100)).applyN(ctx, 2);
    assertEquals(1, ctx.I1);
    Internals.roundingModezh().apply1(ctx, new Szh(0b1101)).applyN(ctx, 2);
    assertEquals(2, ctx.I1);
    // A Jzh matches no case of roundingMode#, so it raises the pattern-match error.
    assertEquals("GHC/Integer/Logarithms/Internals.hs:(37,1)-(44,35): "
        + "Non-exhaustive patterns in function roundingMode#",
        raisedMessage(ctx, () -> Internals.roundingModezh(ctx, new Jzh(BigInteger.TEN.pow(20)), 3)));
  }
}
