/*
 * Shared INSTANCE of the MathSymbol GeneralCategory constructor; getTag identifies it by tag 19.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class MathSymbol extends GeneralCategory{

  public static MathSymbol INSTANCE = new MathSymbol();

  @Override
  public int getTag() {
    return 19;
  }
}
