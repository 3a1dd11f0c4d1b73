/*
 * Abstract type that the Weak constructor of the same name extends.
 */
package base.ghc.weak.tycons;

import eta.runtime.stg.DataCon;

public abstract class Weak extends DataCon {}
