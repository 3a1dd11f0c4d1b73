package eta.runtime.apply;

import eta.runtime.stg.Closure;

/**
 * A function of one argument with one free variable.
 */
public abstract class Function1_1 extends Function1 {
  public Closure x1;

  public Function1_1(Closure x1) {
    this.x1 = x1;
  }
}
