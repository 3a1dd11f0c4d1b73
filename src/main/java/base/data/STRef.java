/*
 * Updates the value held by an ST reference by applying a function to it, in one of two ways. The
 * ...1 version stores an unevaluated application of the function to the old value, while
 * modifySTRefzq1 applies the function first and stores the result. modifySTRef and modifySTRefzq
 * just forward to their ...1 versions. Each has a singleton closure class whose enter reads the
 * reference and function from context.R1 and context.R2.
 */
package base.data;

import eta.runtime.apply.Function3;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk2;

public class STRef {
  /**
   * apply2V receives the reference and the function. When trampolining is on, Stg.apply2VTail is
   * called first, then the static method.
   */
  public static final class modifySTRef extends Function3 {
    public static modifySTRef INSTANCE = new modifySTRef();
    @Override
    public final Closure apply2V(StgContext context, Closure a1, Closure a2) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, a1, a2);
      }
      return modifySTRef(context, a1, a2);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return modifySTRef(context, context.R1, context.R2);
    }
  }
  public static Closure modifySTRef() {
    return modifySTRef.INSTANCE;
  }
  public static Closure modifySTRef(StgContext context, Closure a1, Closure a2) {
    return modifySTRef1(context, a1, a2);
  }

  public static final class modifySTRef1 extends Function3 {
    public static modifySTRef1 INSTANCE = new modifySTRef1();
    @Override
    public final Closure apply2V(StgContext context, Closure a1, Closure a2) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, a1, a2);
      }
      return modifySTRef1(context, a1, a2);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return modifySTRef1(context, context.R1, context.R2);
    }
  }
  public static Closure modifySTRef1() {
    return modifySTRef1.INSTANCE;
  }
  // Stores an unevaluated application of the function to the old value
  public static Closure modifySTRef1(StgContext context,
                                     Closure a1, Closure a2) {
    // Only the reference is forced. Repeated calls build a chain of ApplyThunks, each holding the
    // one before, and the chain stays unevaluated until the value is read.
    base.ghc.stref.datacons.STRef ref = (base.ghc.stref.datacons.STRef)a1.evaluate(context);
    Closure oldValue = ref.x1.value;
    ref.x1.set(new ApplyThunk(a2, oldValue));
    // Both update methods return the value of Tuple.DZ0T() once the cell has been written.
    return ghc_prim.ghc.Tuple.DZ0T();
  }
  /**
   * Applies its first closure to its second when forced; being updatable, it runs the call at most
   * once.
   */
  public static final class ApplyThunk extends UpdatableThunk2 {
    public ApplyThunk(Closure a1, Closure a2) {
      super(a1, a2);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      return x1.apply1(context, x2);
    }
  }

  public static final class modifySTRefzq extends Function3 {
    public static modifySTRefzq INSTANCE = new modifySTRefzq();
    @Override
    public final Closure apply2V(StgContext context, Closure a1, Closure a2) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, a1, a2);
      }
      return modifySTRefzq(context, a1, a2);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return modifySTRefzq(context, context.R1, context.R2);
    }
  }
  public static Closure modifySTRefzq() {
    return modifySTRefzq.INSTANCE;
  }
  public static Closure modifySTRefzq(StgContext context, Closure a1, Closure a2) {
    return modifySTRefzq1(context, a1, a2);
  }

  public static final class modifySTRefzq1 extends Function3 {
    public static modifySTRefzq1 INSTANCE = new modifySTRefzq1();
    @Override
    public final Closure apply2V(StgContext context, Closure a1, Closure a2) {
      if (context.trampoline) {
        Stg.apply2VTail(context, this, a1, a2);
      }
      return modifySTRefzq1(context, a1, a2);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return modifySTRefzq1(context, context.R1, context.R2);
    }
  }
  public static Closure modifySTRefzq1() {
    return modifySTRefzq1.INSTANCE;
  }
  // Applies the function to the old value before storing the result
  public static Closure modifySTRefzq1(StgContext context,
                                       Closure a1, Closure a2) {
    base.ghc.stref.datacons.STRef ref = (base.ghc.stref.datacons.STRef)a1.evaluate(context);
    Closure oldValue = ref.x1.value;
    // a2 is applied before the cell is written, so unlike modifySTRef1 no ApplyThunk is stored.
    // The trampoline flag is saved around the call.
    boolean trampoline = context.getAndSetTrampoline();
    Closure newValue = a2.apply1(context, oldValue);
    context.trampoline = trampoline;
    ref.x1.set(newValue);
    return ghc_prim.ghc.Tuple.DZ0T();
  }
}
