package base.data.data.datacons;

import base.data.data.tycons.DataRep;

/**
 * The representation of a primitive integral type (AlgRep is tag 1).
 */
public final class IntRep extends DataRep {
  public static IntRep INSTANCE = new IntRep();

  @Override
  public int getTag() {
    return 2;
  }
}
