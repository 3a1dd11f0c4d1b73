/*
 * An updatable thunk that applies x1 to x2 once; both fields are cleared after the value is
 * stored.
 */
package eta.runtime.thunk;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

/**
 * x1 applied to x2.
 */
public final class Ap2Upd extends UpdatableThunk2 {

  public Ap2Upd(Closure x1, Closure x2) {
    super(x1, x2);
  }

  @Override
  public final Closure thunkEnter(StgContext context) {
    return x1.apply1(context, x2);
  }
}
