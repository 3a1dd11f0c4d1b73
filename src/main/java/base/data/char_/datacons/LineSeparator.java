/*
 * Shared INSTANCE of the LineSeparator GeneralCategory constructor; getTag identifies it by tag
 * 24.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class LineSeparator extends GeneralCategory{

  public static LineSeparator INSTANCE = new LineSeparator();

  @Override
  public int getTag() {
    return 24;
  }

}
