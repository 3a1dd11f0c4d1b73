/*
 * Abstract type of Int32 values, whose constructor is I32zh.
 */
package base.ghc.int_.tycons;

import eta.runtime.stg.DataCon;

public abstract class Int32 extends DataCon {}
