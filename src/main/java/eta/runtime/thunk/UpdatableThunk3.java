/*
 * An updatable thunk with three free variables. clearFreeVariables nulls all three once
 * UpdatableThunk.evaluate has stored the value, so they can be collected.
 */
package eta.runtime.thunk;

import eta.runtime.stg.Closure;

public abstract class UpdatableThunk3 extends UpdatableThunk {
  public Closure x1;
  public Closure x2;
  public Closure x3;

  public UpdatableThunk3(Closure x1, Closure x2, Closure x3) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
  }

  @Override
  protected void clearFreeVariables() {
    x1 = null;
    x2 = null;
    x3 = null;
  }
}
