/*
 * The abstract type that the boxed short constructor extends; it adds nothing.
 */
package base.java.primitivebase.tycons;

import eta.runtime.stg.DataCon;

public abstract class Short extends DataCon {}
