/*
 * Selects between two closures according to a third. The static bool method forces the condition
 * and evaluates one of the two branches. The nested bool class exposes that method as a
 * three-argument function value, reachable through bool() and its shared INSTANCE.
 */
package base.data;

import eta.runtime.apply.Function3;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.types.datacons.False;

public class Bool {
  public static Closure bool() { return bool.INSTANCE;}

  public static Closure bool(final StgContext context, final Closure closure0, final Closure closure1,
                             final Closure closure2) {
    final Closure closure3 = closure2.evaluate(context);
    // Only a False constructor picks closure0; any other evaluated value picks closure1, so the
    // first argument is the false branch and the second the true one.
    if (closure3 instanceof False) {
      return closure0.evaluate(context);
    } else {
      return closure1.evaluate(context);
    }
  }

  public static final class bool extends Function3 {
    @Override
    public final Closure apply3(final StgContext context, final Closure closure0,
                                final Closure closure1, final Closure closure2) {
      if (context.trampoline) {
        Stg.apply3Tail(context, this, closure0, closure1, closure2);
      }
      return Bool.bool(context, closure0, closure1, closure2);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Bool.bool(context, context.R1, context.R2, context.R3);
    }

    public static bool INSTANCE = new bool();
  }
}
