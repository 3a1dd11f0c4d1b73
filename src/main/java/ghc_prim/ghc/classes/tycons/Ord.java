/*
 * Abstract data type that the Ord dictionary constructor DZCOrd extends.
 */
package ghc_prim.ghc.classes.tycons;

import eta.runtime.stg.DataCon;

public abstract class Ord extends DataCon {}
