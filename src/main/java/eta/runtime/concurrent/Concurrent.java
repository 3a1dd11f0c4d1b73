package eta.runtime.concurrent;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

public class Concurrent {

  /**
   * Fills an empty MVar; on a full one the caller waits until it is emptied.
   */
  public static void putMVar(StgContext context, MVar mvar, Closure value) {
    synchronized (mvar) {
      while (mvar.value != null) {
        try {
          mvar.wait();
        } catch (InterruptedException e) {
          throw new RuntimeException(e);
        }
      }
      mvar.value = value;
      mvar.notifyAll();
    }
  }
}
