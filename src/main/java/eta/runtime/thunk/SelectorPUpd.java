/*
 * An updatable thunk that evaluates its selectee, reads the field named x plus the index by
 * reflection, and evaluates that field; atomicModifyMutVar uses it to split its result pair.
 */
package eta.runtime.thunk;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

/**
 * Field index (1-based) of the constructor that selectee evaluates to, evaluated.
 */
public final class SelectorPUpd extends UpdatableThunk {
  public final int index;
  public Closure selectee;

  public SelectorPUpd(int index, Closure selectee) {
    this.index = index;
    this.selectee = selectee;
  }

  @Override
  public final Closure thunkEnter(StgContext context) {
    return select(context, index, selectee);
  }

  @Override
  protected void clearFreeVariables() {
    // Once the value is stored the selectee is no longer needed, so it can be collected.
    selectee = null;
  }

  static Closure select(StgContext context, int index, Closure selectee) {
    Closure con = selectee.evaluate(context);
    try {
      // getField finds only public fields, so index 2 reads x2; a missing field is rethrown as
      // IllegalArgumentException.
      return ((Closure) con.getClass().getField("x" + index).get(con)).evaluate(context);
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
