package base.ghc.base.datacons;

import base.ghc.base.tycons.MonadPlus;
import eta.runtime.stg.Closure;

/**
 * The MonadPlus dictionary: the Monad superclass, mzero.
 */
public final class DZCMonadPlus extends MonadPlus {
  public Closure x1;
  public Closure x2;

  public DZCMonadPlus(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
