/*
 * Abstract DataCon type that the datacons TyCon extends; it declares no members.
 */
package base.data.typeable.internal.tycons;

import eta.runtime.stg.DataCon;

public abstract class TyCon extends DataCon {}
