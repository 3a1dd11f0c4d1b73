package eta.runtime.thunk;

import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

/**
 * A suspended computation. Applying it evaluates it first, then applies the value.
 */
public abstract class Thunk extends Closure {

  public abstract Closure thunkEnter(StgContext context);

  @Override
  public Closure evaluate(StgContext context) {
    return Stg.enterThunk(context, this);
  }
}
