/*
 * Abstract type of Show dictionaries, built by DZCShow.
 */
package base.ghc.show.tycons;

import eta.runtime.stg.DataCon;

public abstract class Show extends DataCon {}
