/*
 * Shared INSTANCE of the InitialQuote GeneralCategory constructor; getTag identifies it by tag 16.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class InitialQuote extends GeneralCategory{

  public static InitialQuote INSTANCE = new InitialQuote();

  @Override
  public int getTag() {
    return 16;
  }

}
