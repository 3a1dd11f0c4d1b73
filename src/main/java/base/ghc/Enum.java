/*
 * Provides the Integer Enum dictionary, whose one field is an enumFrom that yields an endless
 * chain of ZC cells. Each cell's tail is an enumFromTail holding the previous value. Forcing it
 * adds one with Type.plusInteger and calls enumFrom again, so only forced cells are ever built.
 */
package base.ghc;

import base.ghc.enum_.datacons.DZCEnum;

import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk1;

import ghc_prim.ghc.types.datacons.ZC;

import integer.ghc.integer.Type;
import integer.ghc.integer.type.datacons.Szh;

public class Enum {
  /**
   * Built on the first $fEnum_Integer call and reused afterwards.
   */
  private static volatile Closure enumInteger;

  public static Closure enumFrom(StgContext context, Closure dict) {
    return ((DZCEnum) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure $fEnum_Integer() {
    if (enumInteger == null) {
      enumInteger = new DZCEnum($fEnum_Integer_$cenumFrom());
    }
    return enumInteger;
  }

  public static Closure $fEnum_Integer_$cenumFrom() {
    return $fEnum_Integer_$cenumFrom.INSTANCE;
  }

  /**
   * The endless list n, n + 1, ...; each tail is built when it is forced.
   */
  public static Closure $fEnum_Integer_$cenumFrom(StgContext context, Closure n) {
    // n is evaluated up front, so the tail thunk holds the evaluated value rather than the
    // unforced argument.
    Closure value = n.evaluate(context);
    // Trace: n = 5 gives 5 with a tail; forcing the tail computes 5 + 1 = 6 and yields 6 with a
    // new tail, and so on.
    return new ZC(value, new enumFromTail(value));
  }

  public static final class $fEnum_Integer_$cenumFrom extends Function1 {
    public static $fEnum_Integer_$cenumFrom INSTANCE = new $fEnum_Integer_$cenumFrom();

    @Override
    public final Closure apply1(StgContext context, Closure n) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, n);
      }
      return $fEnum_Integer_$cenumFrom(context, n);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fEnum_Integer_$cenumFrom(context, context.R1);
    }
  }

  public static final class enumFromTail extends UpdatableThunk1 {
    public enumFromTail(Closure x1) {
      super(x1);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return $fEnum_Integer_$cenumFrom(context, Type.plusInteger(context, x1, new Szh(1)));
    }
  }
}
