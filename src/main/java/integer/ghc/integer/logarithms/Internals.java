/*
 * Computes base-2 integer logarithms and a rounding classification for the runtime's Integer
 * values. Each worker evaluates its argument and dispatches on the small form Szh (an int) or the
 * big form Jzh (a BigInteger), delegating to Utils. Results come back as unboxed ints in the
 * StgContext registers I1 and I2, with a null return. The nested singleton closures expose each
 * worker as a function value, taking arguments from apply calls or, when entered, from R1, I1 or
 * O1.
 */
package integer.ghc.integer.logarithms;

import base.control.exception.Base;

import eta.integer.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import integer.ghc.integer.type.datacons.Jzh;
import integer.ghc.integer.type.datacons.Szh;

import java.math.BigInteger;

public class Internals {

  /**
   * Each accessor hands out the shared INSTANCE of the nested class with the same name, so no
   * closure is allocated per call.
   */
  public static Closure integerLog2IsPowerOf2zh() {
    return integerLog2IsPowerOf2zh.INSTANCE;
  }

  public static Closure integerLog2zh() {
    return integerLog2zh.INSTANCE;
  }

  public static Closure wordLog2zh() {
    return wordLog2zh.INSTANCE;
  }

  public static Closure log2Integerzh() {
    return log2Integerzh.INSTANCE;
  }

  public static Closure roundingModezh() {
    return roundingModezh.INSTANCE;
  }

  /**
   * Produces two results: I1 gets Utils.log2 of the value, and I2 gets 1 when Utils.isPowerOfTwo
   * holds and 0 otherwise, because the registers hold ints rather than booleans.
   */
  public static Closure integerLog2IsPowerOf2zh(final StgContext ctx,
      final Closure n) {
    Closure scrut;
    int lg;
    int isPower;

    // The argument may be an unevaluated thunk, so it is evaluated first; the instanceof test
    // below only sees the resulting constructor.
    scrut = n.evaluate(ctx);

    if (scrut instanceof Szh) {
      Szh small = (Szh) scrut;
      int x1 = small.x1;

      isPower = Utils.isPowerOfTwo(x1) ? 1 : 0;
      lg = Utils.log2(x1);
    } else {
      Jzh big = (Jzh) scrut;
      BigInteger x1 = big.x1;

      isPower = Utils.isPowerOfTwo(x1) ? 1 : 0;
      lg = Utils.log2(x1);
    }

    ctx.I1 = lg;
    ctx.I2 = isPower;

    return null;
  }

  /**
   * Small values are handled inline, while big ones go to log2Integerzh, which fills I1 the same
   * way, so both paths end with the result in I1 and a null return.
   */
  public static Closure integerLog2zh(final StgContext ctx, final Closure n) {
    Closure scrut;

    scrut = n.evaluate(ctx);
    if (scrut instanceof Szh) {
      Szh small = (Szh) scrut;
      int x1 = small.x1;

      ctx.I1 = Utils.log2(x1);
      return null;
    } else {
      Jzh big = (Jzh) scrut;
      BigInteger x1 = big.x1;

      return log2Integerzh(ctx, x1);
    }
  }

  public static Closure wordLog2zh(final StgContext ctx, final int w) {
    ctx.I1 = Utils.log2(w);
    return null;
  }

  public static Closure log2Integerzh(final StgContext ctx, final BigInteger x) {
    ctx.I1 = Utils.log2(x);
    return null;
  }

  /**
   * Writes 0, 1 or 2 to I1 by comparing the low bits of n with 2^i. For i = 2 the mask is (2 << 2)
   * - 1 = 7 and half is 4: x1 = 13 gives low 5, so I1 = 2; x1 = 12 gives low 4, so I1 = 1; x1 = 9
   * gives low 1, so I1 = 0.
   */
  public static Closure roundingModezh(final StgContext ctx, final Closure n,
      final int i) {
    try {
      Closure scrut = n.evaluate(ctx);

      if (scrut instanceof Szh) {
        Szh small = (Szh) scrut;
        int x1 = small.x1;

        // Compare the low (i + 1) bits with 2^i as unsigned values:
        // 0 = below, 1 = equal, 2 = above.
        int low = x1 & ((2 << i) - 1);
        // For i = 31, 2 << 31 is 0 in Java, so the mask becomes -1 and keeps all 32 bits, while
        // half is the sign bit. Masking with 0xffffffffL widens both to non-negative longs, so
        // that bit compares as 2^31 rather than as a negative number.
        int half = 1 << i;

        if ((half & 0xffffffffL) > (low & 0xffffffffL)) {
          ctx.I1 = 0;
        } else if ((half & 0xffffffffL) >= (low & 0xffffffffL)) {
          ctx.I1 = 1;
        } else {
          ctx.I1 = 2;
        }

        return null;
      }

      // Only the Szh form is handled here; any other value, the Jzh form included, ends in a
      // pattern-match error that carries the source location string.
      return Base.patError(ctx, MemoryManager.loadStringUTF8(
          "GHC/Integer/Logarithms/Internals.hs:(37,1)-(44,35)|function roundingMode#"));
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown as is. The RuntimeException
    // return type only lets callers write throw rethrow(t), so the compiler sees the branch end.
    throw (T) thrown;
  }

  /**
   * When trampolining is on, the call is first handed to Stg.apply1Tail before the direct call to
   * the worker; when entered, the argument is read from R1 instead.
   */
  public static final class integerLog2IsPowerOf2zh extends Function1 {
    public static integerLog2IsPowerOf2zh INSTANCE = new integerLog2IsPowerOf2zh();

    @Override
    public final Closure apply1(final StgContext ctx, final Closure n) {
      if (ctx.trampoline) {
        Stg.apply1Tail(ctx, this, n);
      }
      return integerLog2IsPowerOf2zh(ctx, n);
    }

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return integerLog2IsPowerOf2zh(ctx, ctx.R1);
    }
  }

  public static final class integerLog2zh extends Function1 {
    public static integerLog2zh INSTANCE = new integerLog2zh();

    @Override
    public final Closure apply1(final StgContext ctx, final Closure n) {
      if (ctx.trampoline) {
        Stg.apply1Tail(ctx, this, n);
      }
      return integerLog2zh(ctx, n);
    }

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return integerLog2zh(ctx, ctx.R1);
    }
  }

  /**
   * The word argument is unboxed, so it arrives through applyN, or from I1 when the closure is
   * entered.
   */
  public static final class wordLog2zh extends Function1 {
    public static wordLog2zh INSTANCE = new wordLog2zh();

    @Override
    public final Closure applyN(final StgContext ctx, final int w) {
      if (ctx.trampoline) {
        Stg.applyNTail(ctx, this, w);
      }
      return wordLog2zh(ctx, w);
    }

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return wordLog2zh(ctx, ctx.I1);
    }
  }

  /**
   * The BigInteger travels as a plain Object, through applyO or from O1, and is cast back before
   * the worker runs.
   */
  public static final class log2Integerzh extends Function1 {

    public static log2Integerzh INSTANCE = new log2Integerzh();

    @Override
    public final Closure applyO(final StgContext ctx, final Object x) {
      if (ctx.trampoline) {
        Stg.applyOTail(ctx, this, x);
      }
      return log2Integerzh(ctx, (java.math.BigInteger) x);
    }

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }

      return log2Integerzh(ctx, (java.math.BigInteger) ctx.O1);
    }
  }

  /**
   * Only enter is overridden: the Integer closure is read from R1 and the bit index i from I1.
   */
  public static final class roundingModezh extends Function2 {
    public static roundingModezh INSTANCE = new roundingModezh();

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return roundingModezh(ctx, ctx.R1, ctx.I1);
    }
  }
}
