/*
 * Abstract type that the FunPtr constructor, holding an address, extends.
 */
package base.ghc.ptr.tycons;

import eta.runtime.stg.DataCon;

public abstract class FunPtr extends DataCon {}
