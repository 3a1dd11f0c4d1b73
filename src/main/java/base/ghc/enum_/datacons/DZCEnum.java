/*
 * A dictionary with one field; x1 holds its single method closure.
 */
package base.ghc.enum_.datacons;

import base.ghc.enum_.tycons.Enum;
import eta.runtime.stg.Closure;

/**
 * The Enum dictionary: enumFrom.
 */
public final class DZCEnum extends Enum {
  public Closure x1;

  public DZCEnum(Closure x1) {
    this.x1 = x1;
  }
}
