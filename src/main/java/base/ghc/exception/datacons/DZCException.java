package base.ghc.exception.datacons;

import base.ghc.exception.tycons.Exception;
import eta.runtime.stg.Closure;

/**
 * The Exception dictionary: the Show superclass.
 */
public final class DZCException extends Exception {
  public Closure x1;

  public DZCException(Closure x1) {
    this.x1 = x1;
  }
}
