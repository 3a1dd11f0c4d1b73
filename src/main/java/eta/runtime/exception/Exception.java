package eta.runtime.exception;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

public class Exception {

  public static Closure raise(StgContext context, Closure exception) {
    throw new EtaException(exception);
  }

  /**
   * 0 unmasked, 1 masked.
   */
  public static int getMaskingState(StgContext context) {
    return context.maskingState;
  }

  /**
   * Runs the IO action masked and restores the previous state, also when it throws.
   */
  public static Closure maskAsyncExceptions(StgContext context, Closure io) {
    int maskingState = context.maskingState;
    context.maskingState = 1;
    boolean trampoline = context.getAndSetTrampoline();
    try {
      return io.applyV(context);
    } finally {
      context.maskingState = maskingState;
      context.trampoline = trampoline;
    }
  }
}
