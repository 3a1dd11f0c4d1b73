/*
 * Abstract type of Real dictionaries, built by DZCReal.
 */
package base.ghc.real.tycons;

import eta.runtime.stg.DataCon;

public abstract class Real extends DataCon {}
