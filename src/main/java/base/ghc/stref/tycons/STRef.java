/*
 * Abstract type that the STRef constructor of the same name extends.
 */
package base.ghc.stref.tycons;

import eta.runtime.stg.DataCon;

public abstract class STRef extends DataCon {}
