/*
 * Abstract type of handles, whose constructor is FileHandle.
 */
package base.ghc.io.handle.types.tycons;

import eta.runtime.stg.DataCon;

public abstract class Handle extends DataCon {}
