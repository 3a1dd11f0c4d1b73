/*
 * Raises exceptions by pairing a value with its Exception dictionary in a SomeException and
 * passing that to the runtime's raise. It also builds the ErrorCall dictionary, which nests a
 * DZCShow around the show function; that function returns the ErrorCall's x1 evaluated. Err.error,
 * patError and divZZeroError all raise through throw_.
 */
package base.ghc;

import base.ghc.exception.datacons.DZCException;
import base.ghc.exception.datacons.ErrorCall;
import base.ghc.exception.datacons.SomeException;
import base.ghc.show.datacons.DZCShow;

import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

public class Exception {
  /**
   * Filled by the first $fException_ErrorCall call; the field is volatile, so the written
   * reference is read by other threads.
   */
  private static volatile Closure exceptionErrorCall;

  /**
   * Raises value as a SomeException with its Exception dictionary.
   */
  public static Closure throw_(StgContext context, Closure dict, Closure value) {
    return eta.runtime.exception.Exception.raise(context, new SomeException(dict, value));
  }

  public static Closure $fException_ErrorCall() {
    if (exceptionErrorCall == null) {
      exceptionErrorCall = new DZCException(new DZCShow($fShow_ErrorCall_$cshow()));
    }
    return exceptionErrorCall;
  }

  public static Closure $fShow_ErrorCall_$cshow() {
    return $fShow_ErrorCall_$cshow.INSTANCE;
  }

  /**
   * An ErrorCall shows as its message.
   */
  public static Closure $fShow_ErrorCall_$cshow(StgContext context, Closure error) {
    // The argument is evaluated first, so an unevaluated ErrorCall is forced before its field is
    // read.
    return ((ErrorCall) error.evaluate(context)).x1.evaluate(context);
  }

  public static final class $fShow_ErrorCall_$cshow extends Function1 {
    public static $fShow_ErrorCall_$cshow INSTANCE = new $fShow_ErrorCall_$cshow();

    @Override
    public final Closure apply1(StgContext context, Closure error) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, error);
      }
      return $fShow_ErrorCall_$cshow(context, error);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fShow_ErrorCall_$cshow(context, context.R1);
    }
  }
}
