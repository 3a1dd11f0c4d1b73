/*
 * An updatable thunk with free variables x1 and x2, both nulled once UpdatableThunk.evaluate has
 * stored the value.
 */
package eta.runtime.thunk;

import eta.runtime.stg.Closure;

public abstract class UpdatableThunk2 extends UpdatableThunk {
  public Closure x1;
  public Closure x2;

  public UpdatableThunk2(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }

  @Override
  protected void clearFreeVariables() {
    x1 = null;
    x2 = null;
  }
}
