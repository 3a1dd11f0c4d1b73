/*
 * Abstract type of Ix dictionaries, whose constructor is DZCIx.
 */
package base.ghc.arr.tycons;

import eta.runtime.stg.DataCon;

public abstract class Ix extends DataCon {}
