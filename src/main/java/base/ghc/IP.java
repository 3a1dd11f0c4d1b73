/*
 * Provides a single one-argument function, ip, that forces its argument and returns the evaluated
 * result.
 */
package base.ghc;

import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

public class IP {

  public static Closure ip() {
    return ip.INSTANCE;
  }

  public static final class ip extends Function1 {
    public static ip INSTANCE = new ip();
    @Override
    public final Closure apply1(StgContext ctx, Closure arg1) {
      if (ctx.trampoline) {
        Stg.apply1Tail(ctx, this, arg1);
      }
      return ip(ctx, arg1);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return ip(ctx, ctx.R1);
    }
  }

  /**
   * No wrapping or copying takes place: the result is whatever val evaluates to.
   */
  public static Closure ip(StgContext ctx, Closure val) {
    return val.evaluate(ctx);
  }

}
