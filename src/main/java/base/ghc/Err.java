/*
 * Wraps a message closure in an ErrorCall and raises it through Exception.throw_ with the cached
 * ErrorCall dictionary.
 */
package base.ghc;

import base.ghc.exception.datacons.ErrorCall;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

public class Err {

  /**
   * Raises an ErrorCall with the message.
   */
  public static Closure error(StgContext context, Closure message) {
    return Exception.throw_(context, Exception.$fException_ErrorCall(), new ErrorCall(message));
  }
}
