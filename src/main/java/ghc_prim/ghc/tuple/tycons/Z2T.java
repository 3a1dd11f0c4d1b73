/*
 * Abstract data type of pairs, extended by the pair constructor Z2T.
 */
package ghc_prim.ghc.tuple.tycons;

import eta.runtime.stg.DataCon;

public abstract class Z2T extends DataCon {}
