package base.data.version.datacons;

import eta.runtime.stg.Closure;

/**
 * A version: the branch (a list of Int), the tags (a list of String).
 */
public final class Version extends base.data.version.tycons.Version {
  public Closure x1;
  public Closure x2;

  public Version(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
