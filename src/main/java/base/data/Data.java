package base.data;

import base.data.data.datacons.IntRep;
import base.data.data.datacons.Prefix;

import eta.runtime.stg.Closure;

import ghc_prim.ghc.Types;

public class Data {

  public static Closure DIntRep() {
    return IntRep.INSTANCE;
  }

  /**
   * The fixity of a primitive constructor: Prefix.
   */
  public static Closure mkCharConstr1() {
    return Prefix.INSTANCE;
  }

  /**
   * The field names of a primitive constructor: none.
   */
  public static Closure mkCharConstr2() {
    return Types.DZMZN();
  }
}
