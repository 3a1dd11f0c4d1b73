/*
 * Abstract type of Maybe values, extended here by Just and Nothing.
 */
package base.ghc.base.tycons;

import eta.runtime.stg.DataCon;

public abstract class Maybe extends DataCon {}
