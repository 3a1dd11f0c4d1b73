/*
 * Routes signal-handler calls through closure objects to one lazily built handler table.
 * runHandlersPtr and runHandlersPtr1 unwrap a Ptr to its raw address, which $wa1 wraps into a
 * foreign pointer with a free finalizer before forcing the signal number. runHandlers and
 * runHandlers1 force the number directly, and both paths meet in $wa, while setHandler and
 * setHandler1 force the number and continue in $wa2. $wa and $wa2 read the async-exception masking
 * state and, when it is 0, evaluate the shared $LrJ524signal_handlers CAF inside
 * maskAsyncExceptions; otherwise they evaluate it directly. Evaluating that CAF runs $LrJ766lvl3,
 * which fills an MVar with a 65-slot array, makes a stable pointer to it and calls Err.error with
 * the $LrJ763lvl message.
 */
package base.ghc.conc;

import base.foreign.marshal.Alloc;
import base.ghc.Base;
import base.ghc.Err;
import base.ghc.ForeignPtr;
import base.ghc.arr.datacons.STArray;
import base.ghc.foreignptr.datacons.PlainForeignPtr;
import base.ghc.int_.datacons.I32zh;
import base.ghc.ptr.datacons.FunPtr;
import base.ghc.ptr.datacons.Ptr;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function3;
import eta.runtime.concurrent.Concurrent;
import eta.runtime.concurrent.MVar;
import eta.runtime.io.Array;
import eta.runtime.io.MemoryManager;
import eta.runtime.io.MutVar;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StablePtrTable;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;

import ghc_prim.ghc.CString;
import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.types.datacons.Izh;

public class Signal {

  /**
   * Each accessor here returns the singleton INSTANCE of the nested class with the same name, so
   * callers share one closure object per entry point.
   */
  public static Closure runHandlersPtr() {
    return runHandlersPtr.INSTANCE;
  }

  public static Closure runHandlersPtr1() {
    return runHandlersPtr1.INSTANCE;
  }

  public static Closure $wa1() {
    return $wa1.INSTANCE;
  }

  public static Closure runHandlers() {
    return runHandlers.INSTANCE;
  }

  public static Closure runHandlers1() {
    return runHandlers1.INSTANCE;
  }

  public static Closure $wa() {
    return $wa.INSTANCE;
  }

  public static Closure $LrJ768lvl5() {
    return $LrJ768lvl5.INSTANCE;
  }

  public static Closure setHandler() {
    return setHandler.INSTANCE;
  }

  public static Closure setHandler1() {
    return setHandler1.INSTANCE;
  }

  public static Closure $wa2() {
    return $wa2.INSTANCE;
  }

  public static Closure $LrJ767lvl4() {
    return $LrJ767lvl4.INSTANCE;
  }

  public static Closure $LrJ524signal_handlers() {
    return $LrJ524signal_handlers.INSTANCE;
  }

  public static Closure $LrJ766lvl3() {
    return $LrJ766lvl3.INSTANCE;
  }

  public static Closure $LrJ763lvl() {
    return $LrJ763lvl.INSTANCE;
  }

  /**
   * Closure for runHandlersPtr: apply2V takes the pointer and signal closures as arguments, and
   * enter reads them from registers R1 and R2.
   */
  public static final class runHandlersPtr extends Function3 {
    public static runHandlersPtr INSTANCE = new runHandlersPtr();

    @Override
    public final Closure apply2V(StgContext context, Closure arg1, Closure arg2) {
      // When context.trampoline is set, Stg.apply2VTail is called first with the same arguments;
      // every apply and enter method in this class follows this pattern with applyVTail,
      // apply2VTail or enterTail.
      if (context.trampoline) Stg.apply2VTail(context, this, arg1, arg2);
      {
        return runHandlersPtr(context, arg1, arg2);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return runHandlersPtr(context, context.R1, context.R2);
      }
    }
  }

  public static final class runHandlersPtr1 extends Function3 {
    public static runHandlersPtr1 INSTANCE = new runHandlersPtr1();

    @Override
    public final Closure apply2V(StgContext context, Closure arg1, Closure arg2) {
      if (context.trampoline) Stg.apply2VTail(context, this, arg1, arg2);
      {
        return runHandlersPtr1(context, arg1, arg2);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return runHandlersPtr1(context, context.R1, context.R2);
      }
    }
  }

  /**
   * $wa1's closure has only enter, which takes the raw address from the long register L1 and the
   * signal closure from R1.
   */
  public static final class $wa1 extends Function3 {
    public static $wa1 INSTANCE = new $wa1();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return $wa1(context, context.L1, context.R1);
      }
    }
  }

  public static final class runHandlers extends Function3 {
    public static runHandlers INSTANCE = new runHandlers();

    @Override
    public final Closure apply2V(StgContext context, Closure arg1, Closure arg2) {
      if (context.trampoline) Stg.apply2VTail(context, this, arg1, arg2);
      {
        return runHandlers(context, arg1, arg2);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return runHandlers(context, context.R1, context.R2);
      }
    }
  }

  public static final class runHandlers1 extends Function3 {
    public static runHandlers1 INSTANCE = new runHandlers1();

    @Override
    public final Closure apply2V(StgContext context, Closure arg1, Closure arg2) {
      if (context.trampoline) Stg.apply2VTail(context, this, arg1, arg2);
      {
        return runHandlers1(context, arg1, arg2);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return runHandlers1(context, context.R1, context.R2);
      }
    }
  }

  /**
   * $wa's closure reads the foreign pointer closure from R1 and the already unboxed signal number
   * from the int register I1.
   */
  public static final class $wa extends Function3 {
    public static $wa INSTANCE = new $wa();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return $wa(context, context.R1, context.I1);
      }
    }
  }

  /**
   * Boxed upper bound 64 of the handler array, created on first request; with the lower bound 0
   * from $LrJ764lvl1 it gives 64 - 0 + 1 = 65 slots, matching the size passed to STArray.
   */
  private static volatile Closure upperBound = null;

  public static Closure $LrJ765lvl2() {
    if (upperBound == null) upperBound = new Izh(64);
    return upperBound;
  }

  /**
   * Boxed lower bound 0 of the handler array, likewise created on first request.
   */
  private static volatile Closure lowerBound = null;

  public static Closure $LrJ764lvl1() {
    if (lowerBound == null) lowerBound = new Izh(0);
    return lowerBound;
  }

  /**
   * Closure for the table-building action $LrJ766lvl3; applyV and enter both run it with only the
   * context.
   */
  public static final class $LrJ766lvl3 extends Function1 {
    public static $LrJ766lvl3 INSTANCE = new $LrJ766lvl3();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      {
        return $LrJ766lvl3(context);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return $LrJ766lvl3(context);
      }
    }
  }

  /**
   * Closure for the action that $wa runs under maskAsyncExceptions when the masking state is 0.
   */
  public static final class $LrJ768lvl5 extends Function1 {
    public static $LrJ768lvl5 INSTANCE = new $LrJ768lvl5();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      {
        return $LrJ768lvl5(context);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return $LrJ768lvl5(context);
      }
    }
  }

  /**
   * Closure for the action that $wa2 runs under maskAsyncExceptions when the masking state is 0.
   */
  public static final class $LrJ767lvl4 extends Function1 {
    public static $LrJ767lvl4 INSTANCE = new $LrJ767lvl4();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      {
        return $LrJ767lvl4(context);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return $LrJ767lvl4(context);
      }
    }
  }

  public static final class setHandler extends Function3 {
    public static setHandler INSTANCE = new setHandler();

    @Override
    public final Closure apply2V(StgContext context, Closure arg1, Closure arg2) {
      if (context.trampoline) Stg.apply2VTail(context, this, arg1, arg2);
      {
        return setHandler(context, arg1, arg2);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return setHandler(context, context.R1, context.R2);
      }
    }
  }

  public static final class setHandler1 extends Function3 {
    public static setHandler1 INSTANCE = new setHandler1();

    @Override
    public final Closure apply2V(StgContext context, Closure arg1, Closure arg2) {
      if (context.trampoline) Stg.apply2VTail(context, this, arg1, arg2);
      {
        return setHandler1(context, arg1, arg2);
      }
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return setHandler1(context, context.R1, context.R2);
      }
    }
  }

  /**
   * $wa2's closure reads the unboxed signal number from I1 and the handler closure from R1, the
   * reverse register roles of $wa.
   */
  public static final class $wa2 extends Function3 {
    public static $wa2 INSTANCE = new $wa2();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      {
        return $wa2(context, context.I1, context.R1);
      }
    }
  }

  /**
   * Lazily builds the shared signal handler table on first use.
   */
  public static final class $LrJ524signal_handlers extends CAF {
    public static $LrJ524signal_handlers INSTANCE = new $LrJ524signal_handlers();

    @Override
    public final Closure thunkEnter(StgContext context) {
      // The trampoline flag is saved through getAndSetTrampoline and restored after $LrJ766lvl3
      // returns, and only then is the result evaluated in the caller's trampoline mode.
      boolean trampoline = context.getAndSetTrampoline();
      Closure result = $LrJ766lvl3(context);
      context.trampoline = trampoline;
      return result.evaluate(context);
    }
  }

  /**
   * CAF holding the message text passed to Err.error by the table builder, unpacked from a UTF-8
   * string on first evaluation.
   */
  public static final class $LrJ763lvl extends CAF {
    public static $LrJ763lvl INSTANCE = new $LrJ763lvl();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return (CString.unpackCStringzh(
            context,
            MemoryManager.loadStringUTF8(
                "getOrSetGHCConcSignalSignalHandlerStore: Not implemented yet.")));
      } catch (Throwable e) {
        // Any Throwable raised while unpacking is rethrown unchanged rather than wrapped.
        throw sneakyThrow(e);
      }
    }

    /**
     * The cast to T is erased at runtime, so ex is thrown as it is while the compiler treats it as
     * unchecked; the RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
      throw (T) ex;
    }
  }

  public static Closure runHandlersPtr(
      StgContext context, final Closure arg1, final Closure arg2) {
    return runHandlersPtr1(context, arg1, arg2);
  }

  public static Closure runHandlersPtr1(
      final StgContext context, final Closure arg1, final Closure arg2) {
    // Forces the pointer closure to a Ptr and passes its address field x1; the signal closure
    // stays unevaluated until $wa1 needs it.
    return $wa1(context, ((Ptr) arg1.evaluate(context)).x1, arg2);
  }

  /**
   * Wraps the raw address in a foreign pointer with the free finalizer, then runs the handlers.
   */
  public static Closure $wa1(
      final StgContext context, final long arg1, final Closure arg2) {
    // finalizzerFree evaluates to a FunPtr whose address field x1 is the finalizer attached below.
    final Closure finalizer = Alloc.finalizzerFree().evaluate(context);
    // The finalizer list starts as DNoFinalizzers; $wa3 updates this same MutVar, and the
    // PlainForeignPtr built later holds it, so the attached finalizer travels with the pointer.
    final MutVar finalizers = new MutVar(ForeignPtr.DNoFinalizzers());
    // The trampoline flag is saved before and restored after $wa3, which receives the finalizer
    // address and the raw address arg1.
    final boolean trampoline = context.getAndSetTrampoline();
    ForeignPtr.$wa3(context, finalizers, ((FunPtr) finalizer).x1, 0, 0L, arg1, Tuple.DZ0T());
    context.trampoline = trampoline;
    // The signal number is only forced after the finalizer is attached.
    final Closure signal = arg2.evaluate(context);
    final PlainForeignPtr contents = new PlainForeignPtr(finalizers);
    // The boxed ForeignPtr pairs the raw address with the contents that carry the finalizer, and
    // the signal is passed as the int unpacked from I32zh.
    return $wa(
        context,
        new base.ghc.foreignptr.datacons.ForeignPtr(arg1, contents),
        ((I32zh) signal).x1);
  }

  public static Closure runHandlers(final StgContext context, final Closure arg1, final Closure arg2) {
    // Delegates with the same arguments. The foreign pointer arg1 is passed through without being
    // evaluated.
    return runHandlers1(context, arg1, arg2);
  }

  public static Closure runHandlers1(final StgContext context, final Closure arg1, final Closure arg2) {
    // Forces the signal closure; a value that is not an I32zh fails with ClassCastException before
    // $wa runs.
    return $wa(context, arg1, ((I32zh) arg2.evaluate(context)).x1);
  }

  public static Closure $wa(final StgContext context, final Closure arg1, final int arg2) {

    // In state 0 the table is evaluated inside maskAsyncExceptions through $LrJ768lvl5; for state
    // 1 and any other value it is evaluated directly, so every branch reaches the same CAF.
    switch (eta.runtime.exception.Exception.getMaskingState(context)) {
      case 0:
        return eta.runtime.exception.Exception.maskAsyncExceptions(context, $LrJ768lvl5());
      case 1:
        return $LrJ524signal_handlers().evaluate(context);
      default:
        return $LrJ524signal_handlers().evaluate(context);
    }
  }

  /**
   * Runs under the mask that $wa set up and only forces the shared table.
   */
  public static Closure $LrJ768lvl5(final StgContext context) {
    {
      return $LrJ524signal_handlers().evaluate(context);
    }
  }

  public static Closure setHandler(
      final StgContext context, final Closure arg1, final Closure arg2) {
    return setHandler1(context, arg1, arg2);
  }

  public static Closure setHandler1(
      final StgContext context, final Closure arg1, final Closure arg2) {
    // Forces the signal number to an I32zh and passes its int value; the handler closure arg2 is
    // passed on unevaluated.
    return $wa2(context, ((I32zh) arg1.evaluate(context)).x1, arg2);
  }

  public static Closure $wa2(final StgContext context, final int arg1, final Closure arg2) {
    // Same masking dispatch as $wa, with $LrJ767lvl4 as the action run under the mask for state 0.
    switch (eta.runtime.exception.Exception.getMaskingState(context)) {
      case 0:
        return eta.runtime.exception.Exception.maskAsyncExceptions(context, $LrJ767lvl4());
      case 1:
        return $LrJ524signal_handlers().evaluate(context);
      default:
        return $LrJ524signal_handlers().evaluate(context);
    }
  }

  /**
   * Action run under the mask set up by $wa2; like $LrJ768lvl5 it only forces the shared table.
   */
  public static Closure $LrJ767lvl4(final StgContext context) {
    {
      return $LrJ524signal_handlers().evaluate(context);
    }
  }

  /**
   * Creates a 65-slot handler array (indices 0..64) inside an MVar; registering
   * it in the global store is not implemented and ends in an error.
   */
  public static Closure $LrJ766lvl3(final StgContext context) {
    Stg.noDuplicate(context);
    // All 65 slots, index 0 through 64, start as Base.DNothing().
    final Array handlers = Array.create(65, Base.DNothing());
    // The MVar is created empty and filled once by putMVar, so from here on it holds the STArray.
    final MVar store = new MVar(null);
    // The STArray carries the boxed bounds 0 and 64 and the element count 65 alongside the backing
    // array.
    Concurrent.putMVar(context, store, new STArray($LrJ764lvl1(), $LrJ765lvl2(), 65, handlers));
    // In a nonzero masking state the stable pointer and the error are produced directly; in state
    // 0 the same two steps run inside maskAsyncExceptions.
    final int maskingState = eta.runtime.exception.Exception.getMaskingState(context);
    if (maskingState != 0) {
      // The filled MVar is boxed as a base.ghc.mvar MVar and registered in StablePtrTable before
      // Err.error is called with the $LrJ763lvl message.
      StablePtrTable.makeStablePtr(new base.ghc.mvar.datacons.MVar(store));
      return Err.error(context, $LrJ763lvl());
    }
    return eta.runtime.exception.Exception.maskAsyncExceptions(
        context,
        new Function1() {
          // Body run under the mask: the same stable pointer and error steps as the branch above.
          public final Closure applyV(final StgContext context) {
            if (context.trampoline) Stg.applyVTail(context, this);
            {
              StablePtrTable.makeStablePtr(new base.ghc.mvar.datacons.MVar(store));
              return Err.error(context, $LrJ763lvl());
            }
          }

          // Entering this closure runs the same body as applying it.
          public final Closure enter(final StgContext context) {
            if (context.trampoline) Stg.enterTail(context, this);
            {
              return applyV(context);
            }
          }
        });
  }
}
