package eta.runtime.concurrent;

import eta.runtime.stg.Closure;

/**
 * A box that is empty (null) or full.
 */
public final class MVar {
  Closure value;

  public MVar(Closure value) {
    this.value = value;
  }
}
