/*
 * Shared INSTANCE of the Format GeneralCategory constructor; getTag identifies it by tag 27.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class Format extends GeneralCategory{

  public static Format INSTANCE = new Format();

  @Override
  public int getTag() {
    return 27;
  }
}
