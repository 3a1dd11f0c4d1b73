/*
 * Memberless Fixity value shared as INSTANCE and returned by Data.mkCharConstr1.
 */
package base.data.data.datacons;

import base.data.data.tycons.Fixity;

public final class Prefix extends Fixity {
  public static Prefix INSTANCE = new Prefix();
}
