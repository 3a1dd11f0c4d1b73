/*
 * Each selector evaluates a dictionary, casts it to DZCIntegral, DZCReal, DZCRealFrac or
 * DZCFractional and evaluates one field; a dictionary of another class throws ClassCastException.
 * Integer's Real dictionary reuses the Num and Ord dictionaries from Num.java, and its Integral
 * dictionary wraps the Real one; each is built on first request and cached in a volatile field.
 * Division by zero goes through divZZeroError, which raises DivideByZero with the ArithException
 * dictionary, whose show returns one fixed text.
 */
package base.ghc;

import base.ghc.exception.datacons.DZCException;
import base.ghc.exception.datacons.DivideByZero;
import base.ghc.real.datacons.DZCFractional;
import base.ghc.real.datacons.DZCIntegral;
import base.ghc.real.datacons.DZCReal;
import base.ghc.real.datacons.DZCRealFrac;
import base.ghc.real.datacons.ZCzv;
import base.ghc.show.datacons.DZCShow;

import eta.base.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;

import integer.ghc.integer.Type;
import integer.ghc.integer.type.datacons.Szh;

/**
 * The Real, Integral, Fractional and RealFrac selectors, Integer's Real and Integral instances,
 * and the divide-by-zero error with the ArithException instance it raises with.
 */
public class Real {
  /**
   * Each stays null until its builder first runs; $fIntegral_Integer fills realInteger along the
   * way if it is still empty.
   */
  private static volatile Closure realInteger;
  private static volatile Closure integralInteger;
  private static volatile Closure exceptionArithException;

  public static Closure $p1Integral(StgContext context, Closure dict) {
    return ((DZCIntegral) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure mod(StgContext context, Closure dict) {
    return ((DZCIntegral) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure $p1Real(StgContext context, Closure dict) {
    return ((DZCReal) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure $p2Real(StgContext context, Closure dict) {
    return ((DZCReal) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure toRational(StgContext context, Closure dict) {
    return ((DZCReal) dict.evaluate(context)).x3.evaluate(context);
  }

  /**
   * The RealFrac and Fractional selectors follow the same evaluate, cast and read pattern; no
   * instances of those classes are built here.
   */
  public static Closure $p1RealFrac(StgContext context, Closure dict) {
    return ((DZCRealFrac) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure $p2RealFrac(StgContext context, Closure dict) {
    return ((DZCRealFrac) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure $p1Fractional(StgContext context, Closure dict) {
    return ((DZCFractional) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure $fReal_Integer() {
    // Calls into Num.java for the Num and Ord dictionaries, so those are built and cached there
    // first if absent.
    if (realInteger == null) {
      realInteger = new DZCReal(Num.$fNum_Integer(), Num.$fOrd_Integer(),
          $fReal_Integer_$ctoRational());
    }
    return realInteger;
  }

  public static Closure $fIntegral_Integer() {
    if (integralInteger == null) {
      // Requests $fReal_Integer first, which may in turn build the Num, Ord and Eq dictionaries.
      integralInteger = new DZCIntegral($fReal_Integer(), $fIntegral_Integer_$cmod());
    }
    return integralInteger;
  }

  public static Closure $fReal_Integer_$ctoRational() {
    return $fReal_Integer_$ctoRational.INSTANCE;
  }

  /**
   * n :% 1
   */
  public static Closure $fReal_Integer_$ctoRational(StgContext context, Closure n) {
    // Trace: n evaluating to 7 gives ZCzv(7, Szh(1)); n is evaluated here, and the 1 is built
    // fresh on each call.
    return new ZCzv(n.evaluate(context), new Szh(1));
  }

  public static final class $fReal_Integer_$ctoRational extends Function1 {
    public static $fReal_Integer_$ctoRational INSTANCE = new $fReal_Integer_$ctoRational();

    @Override
    public final Closure apply1(StgContext context, Closure n) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, n);
      }
      return $fReal_Integer_$ctoRational(context, n);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fReal_Integer_$ctoRational(context, context.R1);
    }
  }

  public static Closure $fIntegral_Integer_$cmod() {
    return $fIntegral_Integer_$cmod.INSTANCE;
  }

  // The result takes the divisor's sign.
  public static final class $fIntegral_Integer_$cmod extends Function2 {
    public static $fIntegral_Integer_$cmod INSTANCE = new $fIntegral_Integer_$cmod();

    @Override
    public final Closure apply2(StgContext context, Closure n, Closure d) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, n, d);
      }
      // Both entry points pass n and then d to Type.modInteger unchanged.
      return Type.modInteger(context, n, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Type.modInteger(context, context.R1, context.R2);
    }
  }

  public static Closure divZZeroError() {
    return divZZeroError.INSTANCE;
  }

  /**
   * Raises DivideByZero each time it is evaluated; it never gets a value.
   */
  public static final class divZZeroError extends CAF {
    /**
     * Shared INSTANCE; divZZeroError() returns this same object each time.
     */
    public static divZZeroError INSTANCE = new divZZeroError();

    @Override
    public final Closure thunkEnter(StgContext context) {
      // DivideByZero.INSTANCE is raised with the cached ArithException dictionary, through the
      // same throw_ that Err.error uses.
      return Exception.throw_(context, $fException_ArithException(), DivideByZero.INSTANCE);
    }
  }

  public static Closure $fException_ArithException() {
    if (exceptionArithException == null) {
      // Built once into the volatile field; its DZCShow wraps the fixed-text show closure.
      exceptionArithException =
          new DZCException(new DZCShow($fShow_ArithException_$cshow()));
    }
    return exceptionArithException;
  }

  public static Closure $fShow_ArithException_$cshow() {
    return $fShow_ArithException_$cshow.INSTANCE;
  }

  // DivideByZero is the only ArithException written.
  public static Closure $fShow_ArithException_$cshow(StgContext context, Closure e) {
    // e is evaluated only to force it, so a failing argument raises before any text is returned;
    // its value is otherwise unused.
    e.evaluate(context);
    return Utils.jstringToString(context, "divide by zero");
  }

  public static final class $fShow_ArithException_$cshow extends Function1 {
    public static $fShow_ArithException_$cshow INSTANCE = new $fShow_ArithException_$cshow();

    @Override
    public final Closure apply1(StgContext context, Closure e) {
      // The usual trampoline guard: Stg.apply1Tail gets this closure and e first when
      // context.trampoline is set.
      if (context.trampoline) {
        Stg.apply1Tail(context, this, e);
      }
      return $fShow_ArithException_$cshow(context, e);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fShow_ArithException_$cshow(context, context.R1);
    }
  }
}
