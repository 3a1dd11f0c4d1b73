/*
 * Wraps a single closure as the present Maybe value; getTag is overridden to report 2.
 */
package base.ghc.base.datacons;

import base.ghc.base.tycons.Maybe;
import eta.runtime.stg.Closure;

public final class Just extends Maybe {
  public Closure x1;

  public Just(Closure x1) {
    this.x1 = x1;
  }

  @Override
  public int getTag() {
    return 2;
  }
}
