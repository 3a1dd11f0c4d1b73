/*
 * Supplies the lazy append zpzp, its appendThunk continuation, and field selectors for the
 * DZCFunctor, DZCMonad and DZCMonadPlus dictionaries. zpzp evaluates only the head of its first
 * argument. Each appendThunk calls zpzp again on the remaining x2 and ys when forced, so copying
 * advances one ZC per force.
 */
package base.ghc;

import base.ghc.base.datacons.DZCFunctor;
import base.ghc.base.datacons.DZCMonad;
import base.ghc.base.datacons.DZCMonadPlus;
import base.ghc.base.datacons.Nothing;

import eta.runtime.apply.Function2;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk2;

import ghc_prim.ghc.types.datacons.ZC;

public class Base {

  public static Closure DNothing() {
    return Nothing.INSTANCE;
  }

  public static Closure zpzp() {
    return zpzp.INSTANCE;
  }

  /**
   * xs ++ ys. Only the first cell is built here; the rest of the list is appended on demand.
   */
  public static Closure zpzp(StgContext context, Closure xs, Closure ys) {
    // Trace: with xs holding 1 then 2 and ys holding 3, the result is a ZC with 1 and a thunk.
    // Forcing that gives a ZC with 2 and another thunk, and forcing that finds no ZC and evaluates
    // ys.
    Closure list = xs.evaluate(context);
    if (list instanceof ZC) {
      ZC cons = (ZC) list;
      return new ZC(cons.x1, new appendThunk(cons.x2, ys));
    }
    // Any value other than a ZC yields ys evaluated, and ys itself is never copied.
    return ys.evaluate(context);
  }

  public static final class zpzp extends Function2 {
    public static zpzp INSTANCE = new zpzp();

    @Override
    public final Closure apply2(StgContext context, Closure xs, Closure ys) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, xs, ys);
      }
      return zpzp(context, xs, ys);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return zpzp(context, context.R1, context.R2);
    }
  }

  /**
   * Holds the unconsumed part of the first list and the whole second one; its entry calls zpzp on
   * them.
   */
  public static final class appendThunk extends UpdatableThunk2 {
    public appendThunk(Closure x1, Closure x2) {
      super(x1, x2);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return zpzp(context, x1, x2);
    }
  }

  /**
   * Each selector below evaluates the dictionary, casts it to the named record class and evaluates
   * one field; a dictionary of another class throws ClassCastException.
   */
  public static Closure fmap(StgContext context, Closure dict) {
    return ((DZCFunctor) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure zl$(StgContext context, Closure dict) {
    return ((DZCFunctor) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure zgzgze(StgContext context, Closure dict) {
    return ((DZCMonad) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure return__3(StgContext context, Closure dict) {
    return ((DZCMonad) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure $p2MonadPlus(StgContext context, Closure dict) {
    return ((DZCMonadPlus) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure mzzero(StgContext context, Closure dict) {
    return ((DZCMonadPlus) dict.evaluate(context)).x2.evaluate(context);
  }
}
