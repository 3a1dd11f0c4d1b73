/*
 * Shared INSTANCE of the PrivateUse GeneralCategory constructor; getTag identifies it by tag 29.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class PrivateUse extends GeneralCategory {

  public static PrivateUse INSTANCE = new PrivateUse();

  @Override
  public int getTag() {
    return 29;
  }
}
