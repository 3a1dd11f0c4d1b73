/*
 * Abstract type that the MVar constructor of the same name extends.
 */
package base.ghc.mvar.tycons;

import eta.runtime.stg.DataCon;

public abstract class MVar extends DataCon {}
