package eta.runtime.thunk;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

/**
 * Runs its body once; the value replaces it for every later evaluate.
 */
public abstract class UpdatableThunk extends Thunk {
  public volatile Closure indirectee;

  @Override
  public Closure evaluate(StgContext context) {
    Closure value = indirectee;
    if (value == null) {
      // A second thread waits for the first one's value, as the body's inputs go once it is set.
      synchronized (this) {
        value = indirectee;
        if (value == null) {
          value = super.evaluate(context);
          indirectee = value;
          // The value is all that is needed now, so what the body read can be collected.
          clearFreeVariables();
        }
      }
    }
    return value;
  }

  protected void clearFreeVariables() {}
}
