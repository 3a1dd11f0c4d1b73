package base.ghc;

import base.ghc.foreignptr.datacons.CFinalizers;
import base.ghc.foreignptr.datacons.NoFinalizers;
import base.ghc.ptr.datacons.FunPtr;
import base.ghc.ptr.datacons.Ptr;

import eta.runtime.io.MutVar;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.ZC;

public class ForeignPtr {

  public static Closure DNoFinalizzers() {
    return NoFinalizers.INSTANCE;
  }

  /**
   * Adds the C finalizer at finalizer, for the pointer at address, to the finalizers held by
   * finalizers. The finalizers are only recorded, never run; withEnv and env (a C finalizer's
   * environment) and value are not kept.
   */
  public static Closure $wa3(StgContext context, MutVar finalizers, long finalizer, int withEnv,
      long env, long address, Closure value) {
    synchronized (finalizers) {
      Closure old = finalizers.value.evaluate(context);
      Closure list = old instanceof CFinalizers ? ((CFinalizers) old).x1 : Types.DZMZN();
      finalizers.set(new CFinalizers(
          new ZC(new Z2T(new FunPtr(finalizer), new Ptr(address)), list)));
    }
    return Tuple.DZ0T();
  }
}
