/*
 * Shared INSTANCE of the Space GeneralCategory constructor; getTag identifies it by tag 23.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class Space extends GeneralCategory{


  public static Space INSTANCE = new Space();

  @Override
  public int getTag() {
    return 23;
  }
}
