package eta.runtime.stg;

import java.util.function.Function;

/**
 * Thrown by a tail call that is too deep; the nearest trampoline point catches it and makes the
 * call.
 */
public final class TailCall extends RuntimeException {
  final Function<StgContext, Closure> call;

  TailCall(Function<StgContext, Closure> call) {
    super(null, null, false, false);
    this.call = call;
  }
}
