/*
 * Shared INSTANCE of the DecimalNumber GeneralCategory constructor; getTag identifies it by tag 9.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class DecimalNumber extends GeneralCategory{

  public static DecimalNumber INSTANCE = new DecimalNumber();

  @Override
  public int getTag() {
    return 9;
  }
}
