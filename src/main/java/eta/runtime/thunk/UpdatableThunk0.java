/*
 * An updatable thunk with no free variables, so it has nothing to clear.
 */
package eta.runtime.thunk;

public abstract class UpdatableThunk0 extends UpdatableThunk {}
