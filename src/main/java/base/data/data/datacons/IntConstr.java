package base.data.data.datacons;

import base.data.data.tycons.ConstrRep;
import eta.runtime.stg.Closure;

/**
 * A constructor of a primitive integral type: x1 its Integer value (AlgConstr is tag 1).
 */
public final class IntConstr extends ConstrRep {
  public Closure x1;

  public IntConstr(Closure x1) {
    this.x1 = x1;
  }

  @Override
  public int getTag() {
    return 2;
  }
}
