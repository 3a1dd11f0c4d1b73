/*
 * Provides mutable references built on the STRef data constructor, which wraps a runtime MutVar.
 * Creation puts the value into a fresh MutVar inside an STRef. Reads, writes and equality are
 * forwarded to the STRef class, while atomic modification goes straight to the runtime's
 * atomicModifyMutVar on the unwrapped MutVar. Each operation is a static worker plus a singleton
 * closure class whose apply and enter methods feed it arguments from parameters or from R1 and R2.
 * newIORef and atomicModifyIORef only forward to their numbered workers.
 */
package base.ghc;

import eta.runtime.apply.Function2;
import eta.runtime.apply.Function3;
import eta.runtime.io.MutVar;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Classes;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.classes.datacons.DZCEq;
import ghc_prim.ghc.types.datacons.False;

public class IORef {

  /**
   * Cached Eq dictionary, null until $fEq_IORef first runs; volatile so other threads see the
   * stored instance.
   */
  private static volatile Closure eqIORefDict;

  public static Closure $fEq_IORef() {
    if (eqIORefDict == null) {
      // The first entry is the STRef comparison, and the second is the negating closure below,
      // which reads the first entry back out of this dictionary.
      eqIORefDict = new DZCEq(STRef.$fEq_STRef_$czeze(), $fEq_IORef_$czsze());
    }
    return eqIORefDict;
  }

  // ---------------------------------------------------------------

  public static Closure $fEq_IORef_$czsze() {
    return $fEq_IORef_$czsze.INSTANCE;
  }

  public static final class $fEq_IORef_$czsze extends Function2 {
    public static $fEq_IORef_$czsze INSTANCE = new $fEq_IORef_$czsze();
    @Override
    public final Closure apply2(StgContext ctx, Closure o1, Closure o2) {
      if (ctx.trampoline) {
        Stg.apply2Tail(ctx, this, o1, o2);
      }
      return $fEq_IORef_$czsze(ctx, o1, o2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return $fEq_IORef_$czsze(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure $fEq_IORef_$czsze(StgContext ctx, Closure o1, Closure o2) {
    // The trampoline flag is saved, set for the nested comparison and then restored, so the caller
    // sees its own setting on return.
    boolean origTrampoline = ctx.getAndSetTrampoline();
    Closure res1 = Classes.zeze(ctx, $fEq_IORef()).apply2(ctx, o1, o2);
    ctx.trampoline = origTrampoline;
    // A False comparison result gives DTrue and anything else gives DFalse, so this always returns
    // the opposite of the STRef comparison.
    return res1 instanceof False ? Types.DTrue() : Types.DFalse();
  }

  // ---------------------------------------------------------------

  public static Closure $fEq_IORef_$czeze() {
    return $fEq_IORef_$czeze.INSTANCE;
  }

  public static final class $fEq_IORef_$czeze extends Function2 {
    public static $fEq_IORef_$czeze INSTANCE = new $fEq_IORef_$czeze();
    @Override
    public final Closure apply2(StgContext ctx, Closure o1, Closure o2) {
      if (ctx.trampoline) {
        Stg.apply2Tail(ctx, this, o1, o2);
      }
      return $fEq_IORef_$czeze(ctx, o1, o2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return $fEq_IORef_$czeze(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure $fEq_IORef_$czeze(StgContext ctx, Closure ref1, Closure ref2) {
    // Reference equality is the STRef equality, applied to the arguments as given without
    // evaluating them here.
    return STRef.$fEq_STRef_$czeze(ctx, ref1, ref2);
  }

  // ---------------------------------------------------------------

  public static Closure newIORef() {
    return newIORef.INSTANCE;
  }

  /**
   * Extends Function2 yet overrides apply1V, which takes the single initial value; enter reads
   * that value from R1.
   */
  public static final class newIORef extends Function2 {
    public static newIORef INSTANCE = new newIORef();
    @Override
    public final Closure apply1V(StgContext ctx, Closure arg1) {
      if (ctx.trampoline) {
        Stg.apply1VTail(ctx, this, arg1);
      }
      return newIORef(ctx, arg1);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return newIORef(ctx, ctx.R1);
    }
  }

  public static Closure newIORef(StgContext ctx, Closure val) {
    return newIORef1(ctx, val);
  }

  // ---------------------------------------------------------------

  public static Closure newIORef1() {
    return newIORef1.INSTANCE;
  }

  public static final class newIORef1 extends Function2 {
    public static newIORef1 INSTANCE = new newIORef1();
    @Override
    public final Closure apply1V(StgContext ctx, Closure arg1) {
      if (ctx.trampoline) {
        Stg.apply1VTail(ctx, this, arg1);
      }
      return newIORef1(ctx, arg1);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return newIORef1(ctx, ctx.R1);
    }
  }

  public static Closure newIORef1(StgContext ctx, Closure val) {
    // Each call allocates a new MutVar, so two refs made from the same value are still separate
    // cells; val is not evaluated here.
    return new base.ghc.stref.datacons.STRef(new MutVar(val));
  }

  // ---------------------------------------------------------------

  public static Closure readIORef() {
    return readIORef.INSTANCE;
  }

  public static final class readIORef extends Function2 {
    public static readIORef INSTANCE = new readIORef();
    @Override
    public final Closure apply1V(StgContext ctx, Closure arg1) {
      if (ctx.trampoline) {
        Stg.apply1VTail(ctx, this, arg1);
      }
      return readIORef(ctx, arg1);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return readIORef(ctx, ctx.R1);
    }
  }

  public static Closure readIORef(StgContext ctx, Closure ref) {
    // Reading goes through STRef.readSTRef1, so a ref created by newIORef1 is read exactly as an
    // STRef is.
    return STRef.readSTRef1(ctx, ref);
  }

  // ---------------------------------------------------------------

  public static Closure writeIORef() {
    return writeIORef.INSTANCE;
  }

  /**
   * Takes the reference and the new value through apply2V, or from R1 and R2 when entered.
   */
  public static final class writeIORef extends Function3 {
    public static writeIORef INSTANCE = new writeIORef();
    @Override
    public final Closure apply2V(StgContext ctx, Closure arg1, Closure arg2) {
      if (ctx.trampoline) {
        Stg.apply2VTail(ctx, this, arg1, arg2);
      }
      return writeIORef(ctx, arg1, arg2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return writeIORef(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure writeIORef(StgContext ctx, Closure ref, Closure a) {
    // Forwards to STRef.writeSTRef1 with the reference and value unchanged.
    return STRef.writeSTRef1(ctx, ref, a);
  }

  // ---------------------------------------------------------------

  public static Closure atomicModifyIORef() {
    return atomicModifyIORef.INSTANCE;
  }

  public static final class atomicModifyIORef extends Function3 {
    public static atomicModifyIORef INSTANCE = new atomicModifyIORef();
    @Override
    public final Closure apply2V(StgContext ctx, Closure arg1, Closure arg2) {
      if (ctx.trampoline) {
        Stg.apply2VTail(ctx, this, arg1, arg2);
      }
      return atomicModifyIORef(ctx, arg1, arg2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return atomicModifyIORef(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure atomicModifyIORef(StgContext ctx, Closure ref, Closure proc) {
    // Forwards unchanged to atomicModifyIORef1.
    return atomicModifyIORef1(ctx, ref, proc);
  }

  // ---------------------------------------------------------------

  public static Closure atomicModifyIORef1() {
    return atomicModifyIORef1.INSTANCE;
  }

  public static final class atomicModifyIORef1 extends Function3 {
    public static atomicModifyIORef1 INSTANCE = new atomicModifyIORef1();
    @Override
    public final Closure apply2V(StgContext ctx, Closure arg1, Closure arg2) {
      if (ctx.trampoline) {
        Stg.apply2VTail(ctx, this, arg1, arg2);
      }
      return atomicModifyIORef1(ctx, arg1, arg2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return atomicModifyIORef1(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure atomicModifyIORef1(StgContext ctx, Closure ref, Closure proc) {
    // Forces the reference, casts it to the STRef data constructor and passes its x1 field, the
    // MutVar stored by newIORef1, to the runtime's atomicModifyMutVar together with proc; a ref
    // that evaluates to any other constructor fails the cast.
    return eta.runtime.io.IO.atomicModifyMutVar(
        ctx, ((base.ghc.stref.datacons.STRef) ref.evaluate(ctx)).x1, proc);
  }

  // ---------------------------------------------------------------

}
