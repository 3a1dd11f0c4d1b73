/*
 * Shared INSTANCE of the SpacingCombiningMark GeneralCategory constructor, which getTag identifies
 * by tag 7.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class SpacingCombiningMark extends GeneralCategory{

  public static SpacingCombiningMark INSTANCE = new SpacingCombiningMark();

  @Override
  public int getTag() {
    return 7;
  }


}
