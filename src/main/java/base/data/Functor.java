/*
 * Offers three functor helpers built on base.ghc.Base. zl$zg returns what Base.fmap gives for its
 * argument, while $zg and void_ obtain a two-argument closure from Base.zl$ and apply it. Each
 * static worker has a nested singleton wrapper whose apply and enter methods forward to it, with
 * enter reading arguments from registers R1 to R3.
 */
package base.data;

import base.ghc.Base;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.apply.Function3;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

public class Functor {
  public static Closure zl$zg() { return zl$zg.INSTANCE;}

  /**
   * Only the first argument is taken here; the closure returned by Base.fmap is left for the
   * caller to apply further.
   */
  public static Closure zl$zg(final StgContext context, final Closure closure) {
    return Base.fmap(context, closure);
  }

  public static final class zl$zg extends Function1 {
    @Override
    public final Closure apply1(final StgContext context, final Closure closure) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, closure);
      }
      return Functor.zl$zg(context, closure);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Functor.zl$zg(context, context.R1);
    }

    public static zl$zg INSTANCE = new zl$zg();
  }

  public static Closure $zg() { return $zg.INSTANCE;}

  public static Closure $zg(final StgContext context, final Closure closure0,
                            final Closure closure1, final Closure closure2) {
    // The trampoline flag is saved with getAndSetTrampoline and restored once Base.zl$ returns, so
    // the final apply2 runs under the caller's original setting.
    final boolean origTrampoline = context.getAndSetTrampoline();
    final Closure closure3 = Base.zl$(context, closure0);
    context.trampoline = origTrampoline;
    // Arguments are swapped: closure2 goes first and closure1 second to the closure that Base.zl$
    // produced from closure0.
    return closure3.apply2(context, closure2, closure1);
  }

  public static final class $zg extends Function3 {
    @Override
    public final Closure apply3(final StgContext context, final Closure closure0,
                                final Closure closure1, final Closure closure2) {
      if (context.trampoline) {
        Stg.apply3Tail(context, this, closure0, closure1, closure2);
      }
      return Functor.$zg(context, closure0, closure1, closure2);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Functor.$zg(context, context.R1, context.R2, context.R3);
    }

    public static $zg INSTANCE = new $zg();
  }

  public static Closure void_() { return void_.INSTANCE;}

  public static Closure void_(final StgContext context, final Closure closure0, final Closure closure1) {
    final boolean origTrampoline = context.getAndSetTrampoline();
    final Closure closure2 = Base.zl$(context, closure0);
    context.trampoline = origTrampoline;
    // The unit tuple from DZ0T takes the first argument slot that $zg fills with closure2, and
    // closure1 goes second, following the same pattern with a fixed value.
    return closure2.apply2(context, ghc_prim.ghc.Tuple.DZ0T(), closure1);
  }

  public static final class void_ extends Function2 {
    @Override
    public final Closure apply2(final StgContext context, final Closure closure0,
                                final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, closure0, closure1);
      }
      return Functor.void_(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Functor.void_(context, context.R1, context.R2);
    }

    public static void_ INSTANCE = new void_();
  }
}
