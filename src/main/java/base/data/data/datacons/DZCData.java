/*
 * Stores a Data dictionary as fifteen public closure fields, each filled from the constructor
 * argument of the same number with no checks.
 */
package base.data.data.datacons;

import base.data.data.tycons.Data;
import eta.runtime.stg.Closure;

/**
 * The Data dictionary: the Typeable superclass, gfoldl, gunfold, toConstr, dataTypeOf,
 * dataCast1, dataCast2, gmapT, gmapQl, gmapQr, gmapQ, gmapQi, gmapM, gmapMp, gmapMo.
 */
public final class DZCData extends Data {
  public Closure x1;
  public Closure x2;
  public Closure x3;
  public Closure x4;
  public Closure x5;
  public Closure x6;
  public Closure x7;
  public Closure x8;
  public Closure x9;
  public Closure x10;
  public Closure x11;
  public Closure x12;
  public Closure x13;
  public Closure x14;
  public Closure x15;

  /**
   * Arguments are positional, and a swapped pair lands silently in the wrong entries, so callers
   * must follow the order given in the class comment.
   */
  public DZCData(Closure x1, Closure x2, Closure x3, Closure x4, Closure x5, Closure x6, Closure x7, Closure x8, Closure x9, Closure x10, Closure x11, Closure x12, Closure x13, Closure x14, Closure x15) {
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
    this.x5 = x5;
    this.x6 = x6;
    this.x7 = x7;
    this.x8 = x8;
    this.x9 = x9;
    this.x10 = x10;
    this.x11 = x11;
    this.x12 = x12;
    this.x13 = x13;
    this.x14 = x14;
    this.x15 = x15;
  }
}
