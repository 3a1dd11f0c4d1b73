/*
 * Shared INSTANCE of the Control GeneralCategory constructor; getTag identifies it by tag 26.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class Control extends GeneralCategory{

  public static Control INSTANCE = new Control();

  @Override
  public int getTag() {
    return 26;
  }
}
