package base.data.data.datacons;

import eta.runtime.stg.Closure;

/**
 * A data type description: name, rep.
 */
public final class DataType extends base.data.data.tycons.DataType {
  public Closure x1;
  public Closure x2;

  public DataType(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
