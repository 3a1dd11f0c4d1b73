/*
 * A Maybe value with no fields, shared through the static INSTANCE.
 */
package base.ghc.base.datacons;

import base.ghc.base.tycons.Maybe;

public final class Nothing extends Maybe {
  public static Nothing INSTANCE = new Nothing();
}
