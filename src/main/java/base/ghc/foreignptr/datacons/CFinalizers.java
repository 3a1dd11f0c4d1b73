package base.ghc.foreignptr.datacons;

import base.ghc.foreignptr.tycons.Finalizers;
import eta.runtime.stg.Closure;

/**
 * The C finalizers: a list of (FunPtr, Ptr) pairs, the last added first.
 */
public final class CFinalizers extends Finalizers {
  public Closure x1;

  public CFinalizers(Closure x1) {
    this.x1 = x1;
  }

  @Override
  public int getTag() {
    return 2;
  }
}
