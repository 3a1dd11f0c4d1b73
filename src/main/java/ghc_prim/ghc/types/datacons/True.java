/*
 * The True constructor as one shared instance, tagged 2 as Bool's second constructor.
 */
package ghc_prim.ghc.types.datacons;

import ghc_prim.ghc.types.tycons.Bool;

public final class True extends Bool {
  public static True INSTANCE = new True();

  @Override
  public int getTag() {
    return 2;
  }
}
