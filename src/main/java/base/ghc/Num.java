/*
 * Integer arithmetic and comparisons are delegated to integer.ghc.integer.Type. Each comparison
 * wrapper reads its answer from context.I1 and turns it into DTrue or DFalse. Each dictionary is
 * built on first request from the shared INSTANCE closures and cached in a volatile field.
 * $fOrd_Integer embeds the Eq dictionary, and Real.java embeds the Num and Ord ones, so these
 * cached objects are shared among them.
 */
package base.ghc;

import base.ghc.num.datacons.DZCNum;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.classes.datacons.DZCEq;
import ghc_prim.ghc.classes.datacons.DZCOrd;

import integer.ghc.integer.Type;

/**
 * The Num selectors and Integer's Num instance. Integer's Eq and Ord instances are here too.
 */
public class Num {
  /**
   * The three cached dictionaries; each stays null until its builder below first runs, then is
   * reused.
   */
  private static volatile Closure numInteger;
  private static volatile Closure eqInteger;
  private static volatile Closure ordInteger;

  /**
   * zp, zm and fromInteger read the DZCNum fields x1, x2 and x3; each evaluates the dictionary and
   * then the field, and a non-DZCNum dictionary throws ClassCastException.
   */
  public static Closure zp(StgContext context, Closure dict) {
    return ((DZCNum) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure zm(StgContext context, Closure dict) {
    return ((DZCNum) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure fromInteger(StgContext context, Closure dict) {
    return ((DZCNum) dict.evaluate(context)).x3.evaluate(context);
  }

  /**
   * The three function closures are passed in the order plus, minus, fromInteger.
   */
  public static Closure $fNum_Integer() {
    if (numInteger == null) {
      numInteger = new DZCNum($fNum_Integer_$czp(), $fNum_Integer_$czm(),
          $fNum_Integer_$cfromInteger());
    }
    return numInteger;
  }

  /**
   * Holds the equality and inequality closures, in that order.
   */
  public static Closure $fEq_Integer() {
    if (eqInteger == null) {
      eqInteger = new DZCEq($fEq_Integer_$czeze(), $fEq_Integer_$czsze());
    }
    return eqInteger;
  }

  /**
   * Calls $fEq_Integer first, so building the Ord dictionary also builds and caches the Eq one it
   * contains.
   */
  public static Closure $fOrd_Integer() {
    if (ordInteger == null) {
      ordInteger = new DZCOrd($fEq_Integer(), $fOrd_Integer_$czl(), $fOrd_Integer_$czg());
    }
    return ordInteger;
  }

  public static Closure $fNum_Integer_$czp() {
    return $fNum_Integer_$czp.INSTANCE;
  }

  public static Closure $fNum_Integer_$czm() {
    return $fNum_Integer_$czm.INSTANCE;
  }

  public static Closure $fNum_Integer_$cfromInteger() {
    return $fNum_Integer_$cfromInteger.INSTANCE;
  }

  public static Closure $fEq_Integer_$czeze() {
    return $fEq_Integer_$czeze.INSTANCE;
  }

  public static Closure $fEq_Integer_$czsze() {
    return $fEq_Integer_$czsze.INSTANCE;
  }

  public static Closure $fOrd_Integer_$czl() {
    return $fOrd_Integer_$czl.INSTANCE;
  }

  public static Closure $fOrd_Integer_$czg() {
    return $fOrd_Integer_$czg.INSTANCE;
  }

  /**
   * Integer addition as a two-argument function closure; both entry points end in
   * Type.plusInteger, with enter taking its arguments from context.R1 and context.R2.
   */
  public static final class $fNum_Integer_$czp extends Function2 {
    public static $fNum_Integer_$czp INSTANCE = new $fNum_Integer_$czp();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      // With context.trampoline set, Stg.apply2Tail receives this closure and both arguments
      // before the direct call below; the same guard opens every apply and enter method in this
      // file.
      if (context.trampoline) {
        Stg.apply2Tail(context, this, a, b);
      }
      return Type.plusInteger(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Type.plusInteger(context, context.R1, context.R2);
    }
  }

  /**
   * Integer subtraction, a minus b, through Type.minusInteger, with the same two entry points.
   */
  public static final class $fNum_Integer_$czm extends Function2 {
    public static $fNum_Integer_$czm INSTANCE = new $fNum_Integer_$czm();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, a, b);
      }
      return Type.minusInteger(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Type.minusInteger(context, context.R1, context.R2);
    }
  }

  // fromInteger on Integer is the identity.
  public static final class $fNum_Integer_$cfromInteger extends Function1 {
    /**
     * One shared instance, the closure that $fNum_Integer puts in its third slot.
     */
    public static $fNum_Integer_$cfromInteger INSTANCE = new $fNum_Integer_$cfromInteger();

    @Override
    public final Closure apply1(StgContext context, Closure n) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, n);
      }
      // The argument is returned evaluated, not wrapped.
      return n.evaluate(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // enter reads its single argument from context.R1.
      return context.R1.evaluate(context);
    }
  }

  public static Closure $fEq_Integer_$czeze(StgContext context, Closure a, Closure b) {
    // The comparison's result is read from context.I1 right after the call: 1 gives DTrue and
    // every other value gives DFalse, so nothing may run between the call and the read.
    Type.eqIntegerzh(context, a, b);
    return context.I1 == 1 ? Types.DTrue() : Types.DFalse();
  }

  public static Closure $fEq_Integer_$czsze(StgContext context, Closure a, Closure b) {
    // Same pattern, through Type.neqIntegerzh.
    Type.neqIntegerzh(context, a, b);
    return context.I1 == 1 ? Types.DTrue() : Types.DFalse();
  }

  public static Closure $fOrd_Integer_$czl(StgContext context, Closure a, Closure b) {
    // Less-than through Type.ltIntegerzh, read from context.I1 in the same way.
    Type.ltIntegerzh(context, a, b);
    return context.I1 == 1 ? Types.DTrue() : Types.DFalse();
  }

  public static Closure $fOrd_Integer_$czg(StgContext context, Closure a, Closure b) {
    // Greater-than through Type.gtIntegerzh; besides the Eq dictionary, $fOrd_Integer passes only
    // this closure and $fOrd_Integer_$czl.
    Type.gtIntegerzh(context, a, b);
    return context.I1 == 1 ? Types.DTrue() : Types.DFalse();
  }

  /**
   * The Function2 wrappers for the four comparisons follow; each forwards apply2's arguments, or
   * R1 and R2 on enter, to the static method of the same name.
   */
  public static final class $fEq_Integer_$czeze extends Function2 {
    public static $fEq_Integer_$czeze INSTANCE = new $fEq_Integer_$czeze();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, a, b);
      }
      return $fEq_Integer_$czeze(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fEq_Integer_$czeze(context, context.R1, context.R2);
    }
  }

  public static final class $fEq_Integer_$czsze extends Function2 {
    public static $fEq_Integer_$czsze INSTANCE = new $fEq_Integer_$czsze();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, a, b);
      }
      return $fEq_Integer_$czsze(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fEq_Integer_$czsze(context, context.R1, context.R2);
    }
  }

  public static final class $fOrd_Integer_$czl extends Function2 {
    public static $fOrd_Integer_$czl INSTANCE = new $fOrd_Integer_$czl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, a, b);
      }
      return $fOrd_Integer_$czl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fOrd_Integer_$czl(context, context.R1, context.R2);
    }
  }

  public static final class $fOrd_Integer_$czg extends Function2 {
    public static $fOrd_Integer_$czg INSTANCE = new $fOrd_Integer_$czg();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, a, b);
      }
      return $fOrd_Integer_$czg(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fOrd_Integer_$czg(context, context.R1, context.R2);
    }
  }
}
