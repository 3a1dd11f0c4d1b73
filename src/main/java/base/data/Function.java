/*
 * Provides four higher-order helpers as function values: trampoline, fix, on and za. Each has a
 * static worker that does the work and a nested singleton class whose apply and enter methods
 * route to it; enter reads arguments from the context registers starting at R1. fix builds a
 * self-referential fixThunk. on wraps its two inner applications in firstThunk and secondThunk, so
 * they are computed only when forced.
 */
package base.data;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.apply.Function4;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk1;
import eta.runtime.thunk.UpdatableThunk2;

public class Function {
  public static Closure trampoline() { return trampoline.INSTANCE;}

  public static Closure trampoline(final StgContext context, final Closure closure0) {
    // The closure from Stg.trampoline is evaluated before it is returned, so callers receive the
    // evaluated result rather than the closure itself.
    return Stg.trampoline(context, closure0).evaluate(context);
  }

  public static final class trampoline extends Function1 {
    @Override
    public final Closure apply1(final StgContext context, final Closure closure) {
      // When context.trampoline is set, the call is first handed to Stg.apply1Tail; the same check
      // opens every apply and enter method in these classes.
      if (context.trampoline) {
        Stg.apply1Tail(context, this, closure);
      }
      return Function.trampoline(context, closure);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // Entered without explicit arguments, the wrapper reads its argument from R1; the
      // multi-argument wrappers read R2 to R4 the same way.
      return Function.trampoline(context, context.R1);
    }

    public static trampoline INSTANCE = new trampoline();
  }

  public static Closure fix() { return fix.INSTANCE;}

  public static Closure fix(final StgContext context, final Closure closure) {
    // A fresh fixThunk is made on each call and evaluated at once, so closure is applied to that
    // very thunk as its own argument.
    return (new fixThunk(closure)).evaluate(context);
  }

  public static final class fix extends Function1 {
    @Override
    public final Closure apply1(final StgContext context, final Closure closure) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, closure);
      }
      return Function.fix(context, closure);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Function.fix(context, context.R1);
    }

    public static fix INSTANCE = new fix();
  }

  public static Closure on() { return on.INSTANCE;}

  public static Closure on(final StgContext context, final Closure closure0, final Closure closure1,
                           final Closure closure2, final Closure closure3) {
    // closure0 receives two lazy arguments: closure1 applied to closure2, and closure1 applied to
    // closure3. For example, with closure0 adding numbers, closure1 taking a length, and lists of
    // lengths 2 and 3, the result is 5, and each length is computed only when forced.
    return closure0.apply2(context, new firstThunk(closure1, closure2), new secondThunk(closure1, closure3));
  }

  public static Closure za() { return za.INSTANCE;}

  public static Closure za(final StgContext context, final Closure closure0,
                           final Closure closure1) {
    // Argument order is reversed: the second argument is the function and the first is the value
    // it is applied to.
    return closure1.apply1(context, closure0);
  }

  public static final class fixThunk extends UpdatableThunk1 {
    public fixThunk(final Closure closure0) {
      // The single stored closure becomes x1, the function that fix was given.
      super(closure0);
    }

    // The thunk passes itself to the function, so the result refers back to itself.
    public final Closure thunkEnter(final StgContext context) {
      return x1.apply1(context, this);
    }
  }

  public static final class on extends Function4 {
    @Override
    public final Closure apply4(final StgContext context, final Closure closure0,
                                final Closure closure1, final Closure closure2,
                                final Closure closure3) {
      if (context.trampoline) {
        Stg.apply4Tail(context, this, closure0, closure1, closure2, closure3);
      }
      return Function.on(context, closure0, closure1, closure2, closure3);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Function.on(context, context.R1, context.R2, context.R3, context.R4);
    }

    public static on INSTANCE = new on();
  }

  public static final class firstThunk extends UpdatableThunk2 {
    public firstThunk(final Closure closure0, final Closure closure1) {
      super(closure0, closure1);
    }

    public final Closure thunkEnter(final StgContext context) {
      // x1 is the function shared with secondThunk and x2 is closure2, so forcing this thunk
      // yields closure1 applied to closure2.
      return x1.apply1(context, x2);
    }
  }

  public static final class secondThunk extends UpdatableThunk2 {
    public secondThunk(final Closure closure0, final Closure closure1) {
      super(closure0, closure1);
    }

    public final Closure thunkEnter(final StgContext context) {
      // Same body as firstThunk; here x2 is closure3, the second operand of on.
      return x1.apply1(context, x2);
    }
  }

  public static final class za extends Function2 {
    @Override
    public final Closure apply2(final StgContext context, final Closure closure0,
                                final Closure closure1) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, closure0, closure1);
      }
      return Function.za(context, closure0, closure1);
    }

    @Override
    public final Closure enter(final StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return Function.za(context, context.R1, context.R2);
    }

    public static za INSTANCE = new za();
  }
}
