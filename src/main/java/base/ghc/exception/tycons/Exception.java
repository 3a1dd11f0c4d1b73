/*
 * Abstract type of Exception dictionaries, built by DZCException.
 */
package base.ghc.exception.tycons;

import eta.runtime.stg.DataCon;

public abstract class Exception extends DataCon {}
