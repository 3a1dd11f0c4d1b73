/*
 * Shared INSTANCE of the OtherLetter GeneralCategory constructor; getTag identifies it by tag 5.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class OtherLetter extends GeneralCategory{

  public static OtherLetter INSTANCE = new OtherLetter();

  @Override
  public int getTag() {
    return 5;
  }
}
