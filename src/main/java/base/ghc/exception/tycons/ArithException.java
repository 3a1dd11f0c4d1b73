/*
 * Abstract type of arithmetic exceptions, extended here by DivideByZero.
 */
package base.ghc.exception.tycons;

import eta.runtime.stg.DataCon;

public abstract class ArithException extends DataCon {}
