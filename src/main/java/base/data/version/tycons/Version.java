/*
 * Abstract DataCon type that the datacons Version extends; it declares no members.
 */
package base.data.version.tycons;

import eta.runtime.stg.DataCon;

public abstract class Version extends DataCon {}
