/*
 * Shared INSTANCE of the LowercaseLetter GeneralCategory constructor; getTag identifies it by tag
 * 2.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class LowercaseLetter extends GeneralCategory{

  public static LowercaseLetter INSTANCE = new LowercaseLetter();

  @Override
  public int getTag() {
    return 2;
  }

}
