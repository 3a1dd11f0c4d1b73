/*
 * Abstract DataCon type that the datacons TypeRep extends; it declares no members.
 */
package base.data.typeable.internal.tycons;

import eta.runtime.stg.DataCon;

public abstract class TypeRep extends DataCon {}
