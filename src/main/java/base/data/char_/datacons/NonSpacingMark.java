/*
 * Shared INSTANCE of the NonSpacingMark GeneralCategory constructor; getTag identifies it by tag
 * 6.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class NonSpacingMark extends GeneralCategory{

  public static NonSpacingMark INSTANCE = new NonSpacingMark();

  @Override
  public int getTag() {
    return 6;
  }

}
