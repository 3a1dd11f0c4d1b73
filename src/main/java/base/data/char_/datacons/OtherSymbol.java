/*
 * Shared INSTANCE of the OtherSymbol GeneralCategory constructor; getTag identifies it by tag 22.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class OtherSymbol extends GeneralCategory{

  public static OtherSymbol INSTANCE = new OtherSymbol();

  @Override
  public int getTag() {
    return 22;
  }

}
