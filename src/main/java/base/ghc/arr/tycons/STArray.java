/*
 * Abstract type that the STArray constructor extends; it adds nothing to DataCon.
 */
package base.ghc.arr.tycons;

import eta.runtime.stg.DataCon;

public abstract class STArray extends DataCon {}
