/*
 * Abstract type that the ForeignPtr constructor of the same name extends.
 */
package base.ghc.foreignptr.tycons;

import eta.runtime.stg.DataCon;

public abstract class ForeignPtr extends DataCon {}
