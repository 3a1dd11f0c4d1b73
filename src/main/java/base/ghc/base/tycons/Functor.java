/*
 * Abstract type of Functor dictionaries, built by DZCFunctor.
 */
package base.ghc.base.tycons;

import eta.runtime.stg.DataCon;

public abstract class Functor extends DataCon {}
