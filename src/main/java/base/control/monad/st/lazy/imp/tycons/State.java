/*
 * Abstract DataCon type that Szh extends; it declares no members itself.
 */
package base.control.monad.st.lazy.imp.tycons;

import eta.runtime.stg.DataCon;

public abstract class State extends DataCon {}
