package eta.runtime.stg;

/**
 * The class that every data constructor extends through its type's class. Its fields are the
 * public x1, x2, ...
 */
public abstract class DataCon extends Closure {

  /**
   * 1-based, in declaration order.
   */
  public int getTag() {
    return 1;
  }
}
