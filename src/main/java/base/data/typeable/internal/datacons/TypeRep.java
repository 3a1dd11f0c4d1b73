package base.data.typeable.internal.datacons;

import eta.runtime.stg.Closure;

/**
 * A type: fingerprint (x1, x2), its TyCon, kind arguments, type arguments.
 */
public final class TypeRep extends base.data.typeable.internal.tycons.TypeRep {
  public long x1;
  public long x2;
  public Closure x3;
  public Closure x4;
  public Closure x5;

  public TypeRep(long x1, long x2, Closure x3, Closure x4, Closure x5) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
    this.x5 = x5;
  }
}
