package eta.runtime.stg;

import eta.runtime.io.MutVar;
import eta.runtime.thunk.Thunk;

import java.util.function.Function;

/**
 * Tail calls and trampolining. A wrapper offers its call to one of the ...Tail entries while
 * context.trampoline is on. The entry returns while the chain of tail calls since the nearest
 * trampoline point is short; past that it unwinds the Java stack to that point, which then makes
 * the same call afresh.
 */
public class Stg {
  static final int MAX_TAIL_DEPTH = 64;

  private static void tail(StgContext context, Function<StgContext, Closure> call) {
    if (++context.tailDepth > MAX_TAIL_DEPTH) {
      throw new TailCall(call);
    }
  }

  public static void apply1Tail(StgContext context, Closure f, Closure a1) {
    tail(context, c -> f.apply1(c, a1));
  }

  public static void apply2Tail(StgContext context, Closure f, Closure a1, Closure a2) {
    tail(context, c -> f.apply2(c, a1, a2));
  }

  public static void apply3Tail(StgContext context, Closure f, Closure a1, Closure a2,
                                Closure a3) {
    tail(context, c -> f.apply3(c, a1, a2, a3));
  }

  public static void apply4Tail(StgContext context, Closure f, Closure a1, Closure a2,
                                Closure a3, Closure a4) {
    tail(context, c -> f.apply4(c, a1, a2, a3, a4));
  }

  public static void applyVTail(StgContext context, Closure f) {
    tail(context, c -> f.applyV(c));
  }

  public static void apply1VTail(StgContext context, Closure f, Closure a1) {
    tail(context, c -> f.apply1V(c, a1));
  }

  public static void apply2VTail(StgContext context, Closure f, Closure a1, Closure a2) {
    tail(context, c -> f.apply2V(c, a1, a2));
  }

  public static void apply3VTail(StgContext context, Closure f, Closure a1, Closure a2,
                                 Closure a3) {
    tail(context, c -> f.apply3V(c, a1, a2, a3));
  }

  public static void applyNTail(StgContext context, Closure f, int n) {
    tail(context, c -> f.applyN(c, n));
  }

  public static void applyOTail(StgContext context, Closure f, Object o) {
    tail(context, c -> f.applyO(c, o));
  }

  /**
   * Keeps the registers that enter is about to read, and loads them again before the call.
   */
  public static void enterTail(StgContext context, Closure f) {
    final Closure r1 = context.R1, r2 = context.R2, r3 = context.R3, r4 = context.R4;
    final int i1 = context.I1, i2 = context.I2;
    final long l1 = context.L1;
    final Object o1 = context.O1;
    tail(context, c -> {
      c.R1 = r1; c.R2 = r2; c.R3 = r3; c.R4 = r4;
      c.I1 = i1; c.I2 = i2; c.L1 = l1; c.O1 = o1;
      return f.enter(c);
    });
  }

  /**
   * Evaluates closure with trampolining on and returns the value.
   */
  public static Closure trampoline(StgContext context, Closure closure) {
    boolean trampoline = context.trampoline;
    context.trampoline = true;
    try {
      return closure.evaluate(context);
    } finally {
      context.trampoline = trampoline;
    }
  }

  /**
   * Runs a thunk's body. With trampolining on, the thunk is a trampoline point for its own body:
   * the tail calls in it unwind to here and no further.
   */
  public static Closure enterThunk(StgContext context, Thunk thunk) {
    if (!context.trampoline) {
      return thunk.thunkEnter(context).evaluate(context);
    }
    int depth = context.tailDepth;
    Function<StgContext, Closure> call = thunk::thunkEnter;
    try {
      while (true) {
        context.tailDepth = 0;
        try {
          return call.apply(context).evaluate(context);
        } catch (TailCall tailCall) {
          context.trampoline = true;
          call = tailCall.call;
        }
      }
    } finally {
      context.tailDepth = depth;
    }
  }

  /**
   * No updatable thunk is evaluated by two threads at once here (UpdatableThunk.evaluate holds its
   * lock), so there is nothing to undo.
   */
  public static void noDuplicate(StgContext context) {}

  public static WeakPtr mkWeak(StgContext context, MutVar key, Closure value, Closure finalizer) {
    return new WeakPtr(key, value, finalizer);
  }
}
