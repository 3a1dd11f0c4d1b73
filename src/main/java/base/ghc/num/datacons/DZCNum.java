/*
 * Three method closures stored by position; the order of the constructor arguments decides which
 * field holds which method.
 */
package base.ghc.num.datacons;

import base.ghc.num.tycons.Num;
import eta.runtime.stg.Closure;

/**
 * The Num dictionary: +, -, fromInteger.
 */
public final class DZCNum extends Num {
  public Closure x1;
  public Closure x2;
  public Closure x3;

  public DZCNum(Closure x1, Closure x2, Closure x3) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
  }
}
