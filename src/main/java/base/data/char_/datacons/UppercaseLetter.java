/*
 * Shared INSTANCE of the UppercaseLetter GeneralCategory constructor; getTag identifies it by tag
 * 1.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class UppercaseLetter extends GeneralCategory {

  public static UppercaseLetter INSTANCE = new UppercaseLetter();

  @Override
  public int getTag() {
    return 1;
  }
}
