/*
 * The abstract type that the boxed char constructor extends; it adds nothing.
 */
package base.java.primitivebase.tycons;

import eta.runtime.stg.DataCon;

public abstract class JChar extends DataCon {}
