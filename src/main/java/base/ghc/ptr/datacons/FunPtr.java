package base.ghc.ptr.datacons;

/**
 * A function pointer: its address.
 */
public final class FunPtr extends base.ghc.ptr.tycons.FunPtr {
  public long x1;

  public FunPtr(long x1) {
    this.x1 = x1;
  }
}
