/*
 * Returns the shared Z0T instance rather than a new one.
 */
package ghc_prim.ghc;

import eta.runtime.stg.Closure;

import ghc_prim.ghc.tuple.datacons.Z0T;

public class Tuple {

  public static Closure DZ0T() {
    return Z0T.INSTANCE;
  }
}
