/*
 * Abstract type of I/O error kinds, extended here by InvalidArgument.
 */
package base.ghc.io.exception.tycons;

import eta.runtime.stg.DataCon;

public abstract class IOErrorType extends DataCon {}
