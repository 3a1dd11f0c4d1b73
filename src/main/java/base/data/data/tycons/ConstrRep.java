/*
 * Abstract DataCon type; IntConstr extends it and overrides getTag.
 */
package base.data.data.tycons;

import eta.runtime.stg.DataCon;

public abstract class ConstrRep extends DataCon {}
