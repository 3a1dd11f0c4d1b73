package base.ghc.io.exception.datacons;

import base.ghc.io.exception.tycons.IOException;
import eta.runtime.stg.Closure;

/**
 * x1 handle (Maybe), x2 IOErrorType, x3 location, x4 description, x5 errno (Maybe), x6 filename (Maybe).
 */
public final class IOError extends IOException {
  public Closure x1;
  public Closure x2;
  public Closure x3;
  public Closure x4;
  public Closure x5;
  public Closure x6;

  public IOError(Closure x1, Closure x2, Closure x3, Closure x4, Closure x5, Closure x6) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
    this.x5 = x5;
    this.x6 = x6;
  }
}
