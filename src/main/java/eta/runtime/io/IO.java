package eta.runtime.io;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.Ap2Upd;
import eta.runtime.thunk.SelectorPUpd;

public class IO {

  /**
   * Atomically replaces the value with the first component of f applied to it and returns the
   * second. Neither is forced here.
   */
  public static Closure atomicModifyMutVar(StgContext context, MutVar mutVar, Closure f) {
    synchronized (mutVar) {
      Closure result = new Ap2Upd(f, mutVar.value);
      mutVar.set(new SelectorPUpd(1, result));
      return new SelectorPUpd(2, result);
    }
  }
}
