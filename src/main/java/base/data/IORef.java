/*
 * Implements mutable-reference operations over the MutVar held in an STRef's x1 field:
 * weak-reference creation, lazy and strict modification, atomic write and atomic modify. Each
 * worker forces its first argument, casts it to STRef and works on the MutVar directly. The nested
 * thunk and Function1_1 classes supply either the delayed value or the update function handed to
 * IO.atomicModifyMutVar. The wrapper classes extend Function3 yet override apply2V, and the
 * no-argument factory methods return their shared INSTANCE fields.
 */
package base.data;

import base.ghc.stref.datacons.STRef;
import base.ghc.weak.datacons.Weak;

import eta.runtime.apply.Function1_1;
import eta.runtime.apply.Function3;
import eta.runtime.io.IO;
import eta.runtime.io.MutVar;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk2;

import ghc_prim.ghc.tuple.datacons.Z2T;

/**
 * Each operation pairs a forwarding entry with a worker whose name ends in 1, except
 * atomicModifyIORef, which forwards to base.ghc.IORef.atomicModifyIORef1. Both wrapper classes of a
 * pair end up in the same worker body.
 */
public class IORef {
  public static Closure mkWeakIORef() { return mkWeakIORef.INSTANCE;}

  public static Closure mkWeakIORef1() { return mkWeakIORef1.INSTANCE;}

  public static Closure mkWeakIORef(final StgContext context, final Closure closure0, final Closure closure1) {
    return mkWeakIORef1(context, closure0, closure1);
  }

  public static Closure mkWeakIORef1(final StgContext context, final Closure closure0,
                                     final Closure closure1) {
    // The evaluated STRef is needed twice: its MutVar x1 and the STRef itself are the first two
    // arguments to Stg.mkWeak, with closure1 third, and the result is wrapped in a Weak
    // constructor.
    final Closure closure2 = closure0.evaluate(context);
    return new Weak(Stg.mkWeak(context, ((STRef) closure2).x1, closure2, closure1));
  }

  public static Closure modifyIORef() { return modifyIORef.INSTANCE;}

  public static Closure modifyIORef1() { return modifyIORef1.INSTANCE;}

  public static Closure modifyIORef(final StgContext context, final Closure closure0, final Closure closure1) {
    return modifyIORef1(context, closure0, closure1);
  }

  public static Closure modifyIORef1(final StgContext context, final Closure closure0,
                                     final Closure closure1) {
    // The forced first argument must be an STRef; any other closure makes the cast throw
    // ClassCastException.
    final MutVar mutVar = ((STRef) closure0.evaluate(context)).x1;
    // The new contents are a modifiedValue thunk over closure1 and the old value, so closure1 is
    // not called here. For example, with an old value of 4 and an increment function, the ref
    // holds a thunk that yields 5 only when read and forced. Repeated calls stack each new thunk
    // on the previous one.
    mutVar.set(new modifiedValue(closure1, mutVar.value));
    // The unit tuple is returned whatever was stored.
    return ghc_prim.ghc.Tuple.DZ0T();
  }

  public static Closure modifyIORefzq() { return modifyIORefzq.INSTANCE;}

  public static Closure modifyIORefzq1() { return modifyIORefzq1.INSTANCE;}

  public static Closure modifyIORefzq(final StgContext context, final Closure closure0, final Closure closure1) {
    return modifyIORefzq1(context, closure0, closure1);
  }

  public static Closure modifyIORefzq1(final StgContext context, final Closure closure0,
                                       final Closure closure1) {
    final MutVar mutVar = ((STRef) closure0.evaluate(context)).x1;
    final Closure closure2 = mutVar.value;
    // Unlike in modifyIORef1, closure1 is applied to the old value here, before the write, with
    // the trampoline flag saved and restored around the call.
    final boolean origTrampoline = context.getAndSetTrampoline();
    final Closure closure3 = closure1.apply1(context, closure2);
    context.trampoline = origTrampoline;
    // The read at the start and this store are separate MutVar accesses; only the atomic variants
    // go through IO.atomicModifyMutVar.
    mutVar.set(closure3);
    return ghc_prim.ghc.Tuple.DZ0T();
  }

  public static Closure atomicWriteIORef() { return atomicWriteIORef.INSTANCE;}

  public static Closure atomicWriteIORef1() { return atomicWriteIORef1.INSTANCE;}

  public static Closure atomicWriteIORef(final StgContext context, final Closure closure0,
                                         final Closure closure1) {
    return atomicWriteIORef1(context, closure0, closure1);
  }

  public static Closure atomicWriteIORef1(final StgContext context, final Closure closure0,
                                          final Closure closure1) {
    // pairConst ignores the current value and returns one prebuilt Z2T holding closure1 and
    // ghc_prim.ghc.Tuple.DZ0T(). The write therefore never depends on the old contents.
    // The result of atomicModifyMutVar is evaluated here and then dropped. This method always
    // returns ghc_prim.ghc.Tuple.DZ0T().
    IO.atomicModifyMutVar(context, ((STRef) closure0.evaluate(context)).x1,
            new pairConst(new Z2T(closure1, ghc_prim.ghc.Tuple.DZ0T())))
            .evaluate(context);
    return ghc_prim.ghc.Tuple.DZ0T();
  }

  public static Closure atomicModifyIORefzq() { return atomicModifyIORefzq.INSTANCE;}

  public static Closure atomicModifyIORefzq1() { return atomicModifyIORefzq1.INSTANCE;}

  public static Closure atomicModifyIORefzq(final StgContext context, final Closure closure0,
                                            final Closure closure1) {
    return atomicModifyIORefzq1(context, closure0, closure1);
  }

  public static Closure atomicModifyIORefzq1(final StgContext context, final Closure closure0,
                                             final Closure closure1) {
    // closure0 must evaluate to an STRef, as in the other workers. The user function runs inside
    // atomicModifyFn, which forces the new value before returning the pair.
    final Closure closure3 = IO.atomicModifyMutVar(context, ((STRef) closure0.evaluate(context)).x1,
            new atomicModifyFn(closure1));
    // closure3 is the result of IO.atomicModifyMutVar. It is forced with the trampoline flag saved
    // and restored, and that same closure is what the method returns.
    final boolean origTrampoline = context.getAndSetTrampoline();
    closure3.evaluate(context);
    context.trampoline = origTrampoline;
    return closure3;
  }

  public static Closure atomicModifyIORef() {
    return atomicModifyIORef.INSTANCE;
  }

  public static Closure atomicModifyIORef(final StgContext context, final Closure closure0,
                                          final Closure closure1) {
    return base.ghc.IORef.atomicModifyIORef1(context, closure0, closure1);
  }

  public static final class modifiedValue extends UpdatableThunk2 {
    /**
     * x1 is the update function and x2 is the value the ref held when modifyIORef1 ran, captured
     * so that later writes do not change what this thunk computes.
     */
    public modifiedValue(final Closure closure0, final Closure closure1) {
      super(closure0, closure1);
    }

    public final Closure thunkEnter(final StgContext context) {
      return x1.apply1(context, x2);
    }
  }

  /**
   * Holds the caller's update function in x1 and is what IO.atomicModifyMutVar applies to the
   * current contents; that function must return a Z2T pair, because apply1 casts its result.
   */
  public static final class atomicModifyFn extends Function1_1 {
    public atomicModifyFn(final Closure closure0) {
      super(closure0);
    }

    @Override
    public final Closure apply1(final StgContext context, final Closure closure0) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, closure0);
      }
      final boolean origTrampoline = context.getAndSetTrampoline();
      // The user function runs with the trampoline flag saved and restored, so its result is
      // available before the pair is inspected.
      final Closure closure1 = x1.apply1(context, closure0);
      context.trampoline = origTrampoline;
      // Force the new value stored in the pair before handing the pair back.
      final boolean origTrampoline2 = context.getAndSetTrampoline();
      ((Z2T) closure1).x1.evaluate(context);
      context.trampoline = origTrampoline2;
      // The pair itself is then evaluated and returned. For a function mapping 3 to a pair whose
      // first component is 4, that 4 has already been forced by this point.
      return closure1.evaluate(context);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // enter reuses apply1, with R1 as the current value.
      return this.apply1(context, context.R1);
    }
  }

  /**
   * Although the class extends Function3, the override is apply2V, which passes just two closures;
   * every wrapper class in this class follows that shape.
   */
  public static final class mkWeakIORef extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      return IORef.mkWeakIORef(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // enter reads the reference from R1 and the second argument from R2.
      return IORef.mkWeakIORef(context, context.R1, context.R2);
    }

    public static mkWeakIORef INSTANCE = new mkWeakIORef();
  }

  /**
   * Ignores the argument it is applied to and returns the stored x1, the prebuilt pair, whatever
   * value the MutVar currently holds.
   */
  public static final class pairConst extends Function1_1 {
    public pairConst(final Closure closure0) {
      super(closure0);
    }

    @Override
    public final Closure apply1(final StgContext context, final Closure closure0) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, closure0);
      }
      return x1;
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return this.apply1(context, context.R1);
    }
  }

  /**
   * Exposes the worker mkWeakIORef1 itself, so callers can reach it without the forwarding
   * mkWeakIORef step.
   */
  public static final class mkWeakIORef1 extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      return IORef.mkWeakIORef1(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.mkWeakIORef1(context, context.R1, context.R2);
    }

    public static mkWeakIORef1 INSTANCE = new mkWeakIORef1();
  }

  public static final class modifyIORef extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // Goes through the forwarding modifyIORef, so the stored value is a lazy modifiedValue
      // thunk.
      return IORef.modifyIORef(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.modifyIORef(context, context.R1, context.R2);
    }

    public static modifyIORef INSTANCE = new modifyIORef();
  }

  public static final class modifyIORef1 extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // Calls the worker directly, skipping the forwarding step; the result is the same unit
      // tuple.
      return IORef.modifyIORef1(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.modifyIORef1(context, context.R1, context.R2);
    }

    public static modifyIORef1 INSTANCE = new modifyIORef1();
  }

  public static final class modifyIORefzq extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // Reaches the strict worker, where the update function is applied before the write.
      return IORef.modifyIORefzq(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.modifyIORefzq(context, context.R1, context.R2);
    }

    public static modifyIORefzq INSTANCE = new modifyIORefzq();
  }

  public static final class modifyIORefzq1 extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // Direct route to modifyIORefzq1; closure0 is the reference and closure1 the function.
      return IORef.modifyIORefzq1(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.modifyIORefzq1(context, context.R1, context.R2);
    }

    public static modifyIORefzq1 INSTANCE = new modifyIORefzq1();
  }

  public static final class atomicWriteIORef extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // closure1 here is the value to store, not a function, unlike in the modify wrappers.
      return IORef.atomicWriteIORef(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.atomicWriteIORef(context, context.R1, context.R2);
    }

    public static atomicWriteIORef INSTANCE = new atomicWriteIORef();
  }

  public static final class atomicWriteIORef1 extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      return IORef.atomicWriteIORef1(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // R1 holds the reference and R2 the new value.
      return IORef.atomicWriteIORef1(context, context.R1, context.R2);
    }

    public static atomicWriteIORef1 INSTANCE = new atomicWriteIORef1();
  }

  public static final class atomicModifyIORefzq extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // closure1 must return a Z2T pair when applied, because atomicModifyFn casts its result.
      return IORef.atomicModifyIORefzq(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.atomicModifyIORefzq(context, context.R1, context.R2);
    }

    public static atomicModifyIORefzq INSTANCE = new atomicModifyIORefzq();
  }

  public static final class atomicModifyIORefzq1 extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      return IORef.atomicModifyIORefzq1(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // Direct entry to the worker; the returned closure has already been forced as the result of
      // the atomic update.
      return IORef.atomicModifyIORefzq1(context, context.R1, context.R2);
    }

    public static atomicModifyIORefzq1 INSTANCE = new atomicModifyIORefzq1();
  }

  public static final class atomicModifyIORef extends Function3 {
    @Override
    public final Closure apply2V(final StgContext context, final Closure closure0,
                                 final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, closure0, closure1);
      }
      // Both apply2V and enter end in atomicModifyIORef, which hands the arguments unchanged to
      // base.ghc.IORef.atomicModifyIORef1.
      return IORef.atomicModifyIORef(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return IORef.atomicModifyIORef(context, context.R1, context.R2);
    }

    /**
     * Like every INSTANCE field in this class, one shared object serves all calls through the
     * matching no-argument accessor.
     */
    public static atomicModifyIORef INSTANCE = new atomicModifyIORef();
  }
}
