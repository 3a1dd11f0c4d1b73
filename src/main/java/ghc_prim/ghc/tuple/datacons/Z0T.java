/*
 * The unit value as a single shared INSTANCE of the unit type.
 */
package ghc_prim.ghc.tuple.datacons;

public final class Z0T extends ghc_prim.ghc.tuple.tycons.Z0T {
  public static Z0T INSTANCE = new Z0T();
}
