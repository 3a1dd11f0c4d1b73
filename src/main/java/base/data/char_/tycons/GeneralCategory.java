/*
 * Abstract DataCon type; it declares no members of its own.
 */
package base.data.char_.tycons;

import eta.runtime.stg.DataCon;

public abstract class GeneralCategory extends DataCon {}
