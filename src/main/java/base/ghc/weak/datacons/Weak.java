/*
 * Wraps a runtime WeakPtr directly in field x1 rather than in a closure.
 */
package base.ghc.weak.datacons;

import eta.runtime.stg.WeakPtr;

public final class Weak extends base.ghc.weak.tycons.Weak {
  public WeakPtr x1;

  public Weak(WeakPtr x1) {
    this.x1 = x1;
  }
}
