/*
 * Equality, read and write for STRef values. Each operation first evaluates the reference to its
 * constructor and then works on the MutVar it wraps.
 */
package base.ghc;

import eta.runtime.apply.Function2;
import eta.runtime.io.MutVar;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.Types;

public class STRef {

  /**
   * Returns the shared function object, so the equality can be passed around as a closure.
   */
  public static Closure $fEq_STRef_$czeze() {
    return $fEq_STRef_$czeze.INSTANCE;
  }

  /**
   * Two refs are equal when they hold the same MutVar.
   */
  public static Closure $fEq_STRef_$czeze(StgContext context, Closure ref1, Closure ref2) {
    // Evaluating forces the reference to its constructor before the cast.
    MutVar v1 = ((base.ghc.stref.datacons.STRef) ref1.evaluate(context)).x1;
    MutVar v2 = ((base.ghc.stref.datacons.STRef) ref2.evaluate(context)).x1;
    // Compares by identity, so two refs in different MutVars are unequal even when they hold equal
    // values.
    return v1 == v2 ? Types.DTrue() : Types.DFalse();
  }

  public static final class $fEq_STRef_$czeze extends Function2 {
    public static $fEq_STRef_$czeze INSTANCE = new $fEq_STRef_$czeze();

    @Override
    public final Closure apply2(StgContext context, Closure ref1, Closure ref2) {
      // In trampoline mode Stg.apply2Tail is called first; otherwise the call goes straight to the
      // static method.
      if (context.trampoline) {
        Stg.apply2Tail(context, this, ref1, ref2);
      }
      return $fEq_STRef_$czeze(context, ref1, ref2);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // When entered directly, the two arguments are read from registers R1 and R2.
      return $fEq_STRef_$czeze(context, context.R1, context.R2);
    }
  }

  /**
   * The stored value, unevaluated.
   */
  public static Closure readSTRef1(StgContext context, Closure ref) {
    return ((base.ghc.stref.datacons.STRef) ref.evaluate(context)).x1.value;
  }

  public static Closure writeSTRef1(StgContext context, Closure ref, Closure value) {
    ((base.ghc.stref.datacons.STRef) ref.evaluate(context)).x1.set(value);
    // A write yields unit.
    return Tuple.DZ0T();
  }
}
