package eta.runtime.thunk;

/**
 * A top-level updatable thunk, held in a static INSTANCE.
 */
public abstract class CAF extends UpdatableThunk {}
