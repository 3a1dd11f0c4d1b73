/*
 * Abstract type of Integral dictionaries, built by DZCIntegral.
 */
package base.ghc.real.tycons;

import eta.runtime.stg.DataCon;

public abstract class Integral extends DataCon {}
