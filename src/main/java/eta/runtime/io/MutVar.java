package eta.runtime.io;

import eta.runtime.stg.Closure;

/**
 * A mutable cell holding a closure.
 */
public final class MutVar {
  public volatile Closure value;

  public MutVar(Closure value) {
    this.value = value;
  }

  public synchronized void set(Closure value) {
    this.value = value;
  }
}
