/*
 * Shared INSTANCE of the DashPunctuation GeneralCategory constructor; getTag identifies it by tag
 * 13.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class DashPunctuation extends GeneralCategory{

  public static DashPunctuation INSTANCE = new DashPunctuation();

  @Override
  public int getTag() {
    return 13;
  }
}
