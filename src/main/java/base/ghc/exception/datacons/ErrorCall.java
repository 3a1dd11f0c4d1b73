/*
 * An ErrorCall value whose one closure sits in x1, set by the constructor.
 */
package base.ghc.exception.datacons;

import eta.runtime.stg.Closure;

public final class ErrorCall extends base.ghc.exception.tycons.ErrorCall {
  public Closure x1;

  public ErrorCall(Closure x1) {
    this.x1 = x1;
  }
}
