/*
 * Accessors for the shared True, False and ZMZN instances; the string code here uses DZMZN as the
 * tail that ends a list.
 */
package ghc_prim.ghc;

import eta.runtime.stg.Closure;

import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.True;
import ghc_prim.ghc.types.datacons.ZMZN;

public class Types {

  public static Closure DTrue() {
    return True.INSTANCE;
  }

  public static Closure DFalse() {
    return False.INSTANCE;
  }

  public static Closure DZMZN() {
    return ZMZN.INSTANCE;
  }
}
