/*
 * Abstract type of Enum dictionaries, built by DZCEnum.
 */
package base.ghc.enum_.tycons;

import eta.runtime.stg.DataCon;

public abstract class Enum extends DataCon {}
