/*
 * An IOErrorType with no fields, shared through INSTANCE; getTag reports 13.
 */
package base.ghc.io.exception.datacons;

import base.ghc.io.exception.tycons.IOErrorType;

public final class InvalidArgument extends IOErrorType {
  public static InvalidArgument INSTANCE = new InvalidArgument();

  @Override
  public int getTag() {
    return 13;
  }
}
