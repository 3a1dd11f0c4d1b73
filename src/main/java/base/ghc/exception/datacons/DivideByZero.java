/*
 * An ArithException with no fields, shared through INSTANCE; getTag reports 4.
 */
package base.ghc.exception.datacons;

import base.ghc.exception.tycons.ArithException;

public final class DivideByZero extends ArithException {
  public static DivideByZero INSTANCE = new DivideByZero();

  @Override
  public int getTag() {
    return 4;
  }
}
