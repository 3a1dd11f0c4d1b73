/*
 * Abstract type of finalizer lists, extended by NoFinalizers and CFinalizers.
 */
package base.ghc.foreignptr.tycons;

import eta.runtime.stg.DataCon;

public abstract class Finalizers extends DataCon {}
