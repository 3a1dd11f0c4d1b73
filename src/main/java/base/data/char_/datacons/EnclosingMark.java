/*
 * Shared INSTANCE of the EnclosingMark GeneralCategory constructor; getTag identifies it by tag 8.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class EnclosingMark extends GeneralCategory{

  public static EnclosingMark INSTANCE = new EnclosingMark();

  @Override
  public int getTag() {
    return 8;
  }

}
