package eta.runtime.thunk;

import eta.runtime.stg.Closure;

/**
 * Entered at most once by its users, so it is not updated.
 */
public abstract class SingleEntryThunk1 extends Thunk {
  public Closure x1;

  public SingleEntryThunk1(Closure x1) {
    this.x1 = x1;
  }
}
