/*
 * Gives the Haskell getCPUTime action and the cpuTimePrecision constant as runtime closures.
 * getCPUTime and getCPUTime1, reached through their Function1 singletons, read Utils.getCPUTime()
 * once and wrap the long in an updatable thunk that turns it into an Integer only when forced.
 * cpuTimePrecision is a CAF that builds its Integer from a two-element digit list, which is
 * assembled from lazily cached cells.
 */
package base.system;

import eta.base.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;
import eta.runtime.thunk.UpdatableThunk;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.ZC;

import integer.ghc.integer.Type;

public class CPUTime {

  /**
   * Cached cells of the precision digit list; each accessor builds its cell on first request and
   * returns the same object afterwards.
   */
  private static volatile Closure precisionDigits;
  private static volatile Closure precisionLow;
  private static volatile Closure precisionTail;
  private static volatile Closure precisionHigh;

  public static Closure getCPUTime() {
    return getCPUTime.INSTANCE;
  }

  public static Closure getCPUTime1() {
    return getCPUTime1.INSTANCE;
  }

  public static Closure cpuTimePrecision() {
    return cpuTimePrecision.INSTANCE;
  }

  /**
   * [1410065408, 4], the digits of the precision, low digit first
   */
  public static Closure precisionDigits() {
    // Building this cell calls precisionLow and precisionTail, which fill their own caches first,
    // so one call populates the whole list.
    if(precisionDigits == null)
      precisionDigits = new ZC(precisionLow(), precisionTail());
    return precisionDigits;
  }

  /**
   * 1410065408
   */
  public static Closure precisionLow() {
    if(precisionLow == null)
      precisionLow = new Izh(1410065408);
    return precisionLow;
  }

  /**
   * [4]
   */
  public static Closure precisionTail() {
    if(precisionTail == null)
      precisionTail = new ZC(precisionHigh(), Types.DZMZN());
    return precisionTail;
  }

  /**
   * 4
   */
  public static Closure precisionHigh() {
    if(precisionHigh == null)
      precisionHigh = new Izh(4);
    return precisionHigh;
  }

  // getCPUTime :: IO Integer
  public static Closure getCPUTime(StgContext context) {
    return getCPUTime1(context);
  }

  // getCPUTime' :: IO Integer
  public static Closure getCPUTime1(StgContext context) {
    {
      // The clock is read here, when the action runs; forcing the returned thunk later only
      // converts the stored long and does not read the clock again.
      return new CpuTimeValue(Utils.getCPUTime());
    }
  }

  public static final class cpuTimePrecision extends CAF {
    public static cpuTimePrecision INSTANCE = new cpuTimePrecision();

    // cpuTimePrecision :: Integer
    @Override
    public final Closure thunkEnter(StgContext context) {
      // The Integer is made from the cached digit list, and since this is a CAF it is computed on
      // first entry and then shared.
      return Type.mkInteger(context, Types.DTrue(), precisionDigits());
    }
  }

  public static final class getCPUTime extends Function1 {
    public static getCPUTime INSTANCE = new getCPUTime();

    @Override
    public final Closure applyV(StgContext context) {
      // When the context is trampolining, the call is first handed to Stg's tail helper before the
      // direct call to the static method; enter does the same with enterTail.
      if(context.trampoline) Stg.applyVTail(context, this);
      return CPUTime.getCPUTime(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return CPUTime.getCPUTime(context);
    }
  }

  public static final class getCPUTime1 extends Function1 {
    public static getCPUTime1 INSTANCE = new getCPUTime1();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return CPUTime.getCPUTime1(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return CPUTime.getCPUTime1(context);
    }
  }

  public static final class CpuTimeValue extends UpdatableThunk {
    /**
     * Raw CPU time captured when the action ran; thunkEnter converts it with int64ToInteger.
     */
    public long x1;

    public CpuTimeValue(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
        return Type.int64ToInteger(context, x1);
    }
  }
}
