package base.ghc.stref.datacons;

import eta.runtime.io.MutVar;

/**
 * A mutable reference: the MutVar holding its value.
 */
public final class STRef extends base.ghc.stref.tycons.STRef {
  public MutVar x1;

  public STRef(MutVar x1) {
    this.x1 = x1;
  }
}
