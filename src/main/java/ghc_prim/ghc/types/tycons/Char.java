/*
 * Abstract data type that the character constructor Czh extends.
 */
package ghc_prim.ghc.types.tycons;

import eta.runtime.stg.DataCon;

public abstract class Char extends DataCon {}
