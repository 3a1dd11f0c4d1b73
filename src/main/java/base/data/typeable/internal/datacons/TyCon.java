package base.data.typeable.internal.datacons;

import eta.runtime.stg.Closure;

/**
 * A type constructor: fingerprint (x1, x2), package, module, name.
 */
public final class TyCon extends base.data.typeable.internal.tycons.TyCon {
  public long x1;
  public long x2;
  public Closure x3;
  public Closure x4;
  public Closure x5;

  public TyCon(long x1, long x2, Closure x3, Closure x4, Closure x5) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
    this.x5 = x5;
  }
}
