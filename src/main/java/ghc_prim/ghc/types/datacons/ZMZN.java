/*
 * The empty list as one shared instance; it ends chains of ZC cells.
 */
package ghc_prim.ghc.types.datacons;

public final class ZMZN extends ghc_prim.ghc.types.tycons.ZMZN {
  public static ZMZN INSTANCE = new ZMZN();
}
