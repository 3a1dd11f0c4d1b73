/*
 * Abstract type of RealFrac dictionaries, built by DZCRealFrac.
 */
package base.ghc.real.tycons;

import eta.runtime.stg.DataCon;

public abstract class RealFrac extends DataCon {}
