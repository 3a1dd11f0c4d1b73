/*
 * Shared INSTANCE of the OpenPunctuation GeneralCategory constructor; getTag identifies it by tag
 * 14.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class OpenPunctuation extends GeneralCategory{

  public static OpenPunctuation INSTANCE = new OpenPunctuation();

  @Override
  public int getTag() {
    return 14;
  }
}
