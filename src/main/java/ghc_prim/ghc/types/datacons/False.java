/*
 * The False constructor as one shared instance; unlike True, it does not override getTag.
 */
package ghc_prim.ghc.types.datacons;

import ghc_prim.ghc.types.tycons.Bool;

public final class False extends Bool {
  public static False INSTANCE = new False();
}
