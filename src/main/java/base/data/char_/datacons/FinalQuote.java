/*
 * Shared INSTANCE of the FinalQuote GeneralCategory constructor; getTag identifies it by tag 17.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class FinalQuote extends GeneralCategory{

  public static FinalQuote INSTANCE = new FinalQuote();

  @Override
  public int getTag() {
    return 17;
  }
}
