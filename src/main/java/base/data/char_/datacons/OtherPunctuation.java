/*
 * Shared INSTANCE of the OtherPunctuation GeneralCategory constructor; getTag identifies it by tag
 * 18.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class OtherPunctuation extends GeneralCategory{

  public static OtherPunctuation INSTANCE = new OtherPunctuation();

  @Override
  public int getTag() {
    return 18;
  }

}
