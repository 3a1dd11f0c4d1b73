/*
 * Selects a field the same way SelectorPUpd does, but as a plain Thunk it redoes the selection on
 * every evaluate and keeps its selectee.
 */
package eta.runtime.thunk;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

/**
 * As SelectorPUpd, without the update.
 */
public final class SelectorPNoUpd extends Thunk {
  public final int index;
  public final Closure selectee;

  public SelectorPNoUpd(int index, Closure selectee) {
    this.index = index;
    this.selectee = selectee;
  }

  @Override
  public final Closure thunkEnter(StgContext context) {
    return SelectorPUpd.select(context, index, selectee);
  }
}
