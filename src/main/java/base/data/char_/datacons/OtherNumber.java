/*
 * Shared INSTANCE of the OtherNumber GeneralCategory constructor; getTag identifies it by tag 11.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class OtherNumber extends GeneralCategory{

  public static OtherNumber INSTANCE = new OtherNumber();

  @Override
  public int getTag() {
    return 11;
  }

}
