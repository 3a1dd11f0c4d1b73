package eta.runtime.stg;

/**
 * Every value: a data constructor, a function, a partial application or a thunk. A value is in
 * weak head normal form, so evaluate returns it as it is.
 */
public abstract class Closure {

  public Closure evaluate(StgContext context) {
    return this;
  }

  public Closure enter(StgContext context) {
    return evaluate(context);
  }

  /**
   * Generic application. Each letter of kinds names one argument: P a closure, N an int, L a long,
   * O an object, V the void state token. Functions and partial applications override it; anything
   * else is evaluated first and its value applied.
   */
  public Closure applyArgs(StgContext context, String kinds, Object[] args) {
    Closure fun = evaluate(context);
    if (fun == this) {
      throw new ClassCastException(getClass().getName() + " is not a function");
    }
    return fun.applyArgs(context, kinds, args);
  }

  public Closure apply1(StgContext context, Closure a1) {
    return applyArgs(context, "P", new Object[] {a1});
  }

  public Closure apply2(StgContext context, Closure a1, Closure a2) {
    return applyArgs(context, "PP", new Object[] {a1, a2});
  }

  public Closure apply3(StgContext context, Closure a1, Closure a2, Closure a3) {
    return applyArgs(context, "PPP", new Object[] {a1, a2, a3});
  }

  public Closure apply4(StgContext context, Closure a1, Closure a2, Closure a3, Closure a4) {
    return applyArgs(context, "PPPP", new Object[] {a1, a2, a3, a4});
  }

  public Closure applyV(StgContext context) {
    return applyArgs(context, "V", new Object[] {null});
  }

  public Closure apply1V(StgContext context, Closure a1) {
    return applyArgs(context, "PV", new Object[] {a1, null});
  }

  public Closure apply2V(StgContext context, Closure a1, Closure a2) {
    return applyArgs(context, "PPV", new Object[] {a1, a2, null});
  }

  public Closure apply3V(StgContext context, Closure a1, Closure a2, Closure a3) {
    return applyArgs(context, "PPPV", new Object[] {a1, a2, a3, null});
  }

  public Closure applyN(StgContext context, int n) {
    return applyArgs(context, "N", new Object[] {n});
  }

  public Closure applyL(StgContext context, long l) {
    return applyArgs(context, "L", new Object[] {l});
  }

  public Closure applyO(StgContext context, Object o) {
    return applyArgs(context, "O", new Object[] {o});
  }
}
