/*
 * Wraps the runtime's concurrent MVar object directly in field x1.
 */
package base.ghc.mvar.datacons;

public final class MVar extends base.ghc.mvar.tycons.MVar {
  public eta.runtime.concurrent.MVar x1;

  public MVar(eta.runtime.concurrent.MVar x1) {
    this.x1 = x1;
  }
}
