/*
 * Abstract type of Num dictionaries, built by DZCNum.
 */
package base.ghc.num.tycons;

import eta.runtime.stg.DataCon;

public abstract class Num extends DataCon {}
