/*
 * Abstract Integer type, extended by Szh (an int field) and Jzh (a BigInteger field).
 */
package integer.ghc.integer.type.tycons;

import eta.runtime.stg.DataCon;

public abstract class Integer extends DataCon {}
