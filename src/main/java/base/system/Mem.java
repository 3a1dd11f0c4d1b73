/*
 * Gives the GC actions as closures that return unit. performGC forwards to performMajorGC, and
 * performMajorGC and performMinorGC each forward to their own worker; both workers make the same
 * System.gc() call, so minor and major requests are not told apart here. The Function1 singletons
 * let Haskell code apply or enter each action, passing through Stg's tail helpers when the context
 * is trampolining.
 */
package base.system;

import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Tuple;

public class Mem {

  public static Closure performMinorGC() {
    return performMinorGC.INSTANCE;
  }

  public static Closure performMinorGCWorker() {
    return performMinorGCWorker.INSTANCE;
  }

  public static Closure performGC() {
    return performGC.INSTANCE;
  }

  public static Closure performMajorGC() {
    return performMajorGC.INSTANCE;
  }

  public static Closure performMajorGCWorker() {
    return performMajorGCWorker.INSTANCE;
  }

  // performMinorGC :: IO ()
  public static Closure performMinorGC(StgContext context) {
    return performMinorGCWorker(context);
  }

  // performMinorGCWorker :: IO ()
  public static Closure performMinorGCWorker(StgContext context) {
    // System.gc() takes no generation argument, so the minor request asks the JVM for the same
    // collection as the major one.
    System.gc();
    // The unit tuple is the IO () result; System.gc() itself returns nothing.
    return Tuple.DZ0T();
  }

  // performGC :: IO ()
  public static Closure performGC(StgContext context) {
    // performGC is defined as a major collection, so it ends up in performMajorGCWorker.
    return performMajorGC(context);
  }

  // performMajorGC :: IO ()
  public static Closure performMajorGC(StgContext context) {
    return performMajorGCWorker(context);
  }

  // performMajorGCWorker :: IO ()
  public static Closure performMajorGCWorker(StgContext context) {
    System.gc();
    return Tuple.DZ0T();
  }

  public static final class performMajorGCWorker extends Function1 {
    public static performMajorGCWorker INSTANCE = new performMajorGCWorker();

    @Override
    public final Closure applyV(StgContext context) {
      // When trampolining, the call is handed to Stg.applyVTail before the direct call; enter uses
      // enterTail the same way.
      if(context.trampoline) Stg.applyVTail(context, this);
      return Mem.performMajorGCWorker(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Mem.performMajorGCWorker(context);
    }
  }

  public static final class performMinorGCWorker extends Function1 {
    public static performMinorGCWorker INSTANCE = new performMinorGCWorker();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Mem.performMinorGCWorker(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Mem.performMinorGCWorker(context);
    }
  }

  public static final class performGC extends Function1 {
    public static performGC INSTANCE = new performGC();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Mem.performGC(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Mem.performGC(context);
    }
  }

  public static final class performMajorGC extends Function1 {
    public static performMajorGC INSTANCE = new performMajorGC();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Mem.performMajorGC(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Mem.performMajorGC(context);
    }
  }

  public static final class performMinorGC extends Function1 {
    public static performMinorGC INSTANCE = new performMinorGC();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Mem.performMinorGC(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Mem.performMinorGC(context);
    }
  }
}
