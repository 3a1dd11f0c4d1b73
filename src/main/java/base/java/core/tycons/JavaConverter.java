/*
 * The abstract type that DZCJavaConverter extends; it adds nothing to DataCon.
 */
package base.java.core.tycons;

import eta.runtime.stg.DataCon;

public abstract class JavaConverter extends DataCon {}
