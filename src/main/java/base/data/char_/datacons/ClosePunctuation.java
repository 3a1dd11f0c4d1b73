/*
 * Shared INSTANCE of the ClosePunctuation GeneralCategory constructor; getTag identifies it by tag
 * 15.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class ClosePunctuation extends GeneralCategory{

  public static ClosePunctuation INSTANCE = new ClosePunctuation();

  @Override
  public int getTag() {
    return 15;
  }
}
