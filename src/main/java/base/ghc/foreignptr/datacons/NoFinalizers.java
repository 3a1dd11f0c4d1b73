/*
 * A Finalizers value with no fields, reused through the static INSTANCE.
 */
package base.ghc.foreignptr.datacons;

import base.ghc.foreignptr.tycons.Finalizers;

public final class NoFinalizers extends Finalizers {
  public static NoFinalizers INSTANCE = new NoFinalizers();
}
