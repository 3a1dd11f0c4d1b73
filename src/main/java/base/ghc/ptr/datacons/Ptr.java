package base.ghc.ptr.datacons;

/**
 * A pointer: its address.
 */
public final class Ptr extends base.ghc.ptr.tycons.Ptr {
  public long x1;

  public Ptr(long x1) {
    this.x1 = x1;
  }
}
