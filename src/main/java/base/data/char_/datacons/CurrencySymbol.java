/*
 * Shared INSTANCE of the CurrencySymbol GeneralCategory constructor; getTag identifies it by tag
 * 20.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class CurrencySymbol extends GeneralCategory{

  public static CurrencySymbol INSTANCE = new CurrencySymbol();

  @Override
  public int getTag() {
    return 20;
  }
}
