/*
 * The failing ExitCode; getTag reports 2, and both TopHandler.report and the show function
 * evaluate x1 to an Izh.
 */
package base.ghc.io.exception.datacons;

import base.ghc.io.exception.tycons.ExitCode;
import eta.runtime.stg.Closure;

/**
 * x1: the exit code, an Int.
 */
public final class ExitFailure extends ExitCode {
  public Closure x1;

  public ExitFailure(Closure x1) {
    this.x1 = x1;
  }

  @Override
  public int getTag() {
    return 2;
  }
}
