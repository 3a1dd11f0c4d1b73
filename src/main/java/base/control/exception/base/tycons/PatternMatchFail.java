/*
 * Abstract DataCon type that the datacons PatternMatchFail extends; it declares no members.
 */
package base.control.exception.base.tycons;

import eta.runtime.stg.DataCon;

public abstract class PatternMatchFail extends DataCon {}
