package base.ghc.exception.datacons;

import eta.runtime.stg.Closure;

/**
 * A raised exception: its Exception dictionary and its value.
 */
public final class SomeException extends base.ghc.exception.tycons.SomeException {
  public Closure x1;
  public Closure x2;

  public SomeException(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
