/*
 * Implements list indexing as an iterative walk over ZC cells, raising ErrorCall messages built
 * from C strings for a negative index or one past the end.
 */
package base.ghc;

import eta.runtime.apply.Function2;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.CString;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.ZC;

public class List {

  public static Closure znzn() {
    return znzn.INSTANCE;
  }

  /**
   * xs !! n: the element at index n (an Int), evaluated.
   */
  public static Closure znzn(StgContext context, Closure xs, Closure n) {
    int i = ((Izh) n.evaluate(context)).x1;
    // The sign test comes before xs is evaluated, so a negative index fails without touching the
    // list.
    if (i < 0) {
      return Err.error(context,
          CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("Prelude.!!: negative index")));
    }
    Closure list = xs.evaluate(context);
    // Trace: n = 2 over three cells takes i from 2 to 1 to 0 and returns the third element
    // evaluated; earlier elements are never evaluated, only the tails.
    while (list instanceof ZC) {
      ZC cons = (ZC) list;
      if (i == 0) {
        return cons.x1.evaluate(context);
      }
      i--;
      list = cons.x2.evaluate(context);
    }
    // Reached when the walk meets a non-ZC value before i reaches 0.
    return Err.error(context,
        CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("Prelude.!!: index too large")));
  }

  public static final class znzn extends Function2 {
    public static znzn INSTANCE = new znzn();

    @Override
    public final Closure apply2(StgContext context, Closure xs, Closure n) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, xs, n);
      }
      return znzn(context, xs, n);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return znzn(context, context.R1, context.R2);
    }
  }
}
