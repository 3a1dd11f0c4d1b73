/*
 * An updatable thunk with one free variable x1, which is nulled after the value is stored.
 */
package eta.runtime.thunk;

import eta.runtime.stg.Closure;

public abstract class UpdatableThunk1 extends UpdatableThunk {
  public Closure x1;

  public UpdatableThunk1(Closure x1) {
    this.x1 = x1;
  }

  @Override
  protected void clearFreeVariables() {
    x1 = null;
  }
}
