package base.ghc.foreignptr.datacons;

import eta.runtime.stg.Closure;

/**
 * A foreign pointer: its address and its ForeignPtrContents.
 */
public final class ForeignPtr extends base.ghc.foreignptr.tycons.ForeignPtr {
  public long x1;
  public Closure x2;

  public ForeignPtr(long x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
