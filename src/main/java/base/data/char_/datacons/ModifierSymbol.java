/*
 * Shared INSTANCE of the ModifierSymbol GeneralCategory constructor; getTag identifies it by tag
 * 21.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class ModifierSymbol extends GeneralCategory{

  public static ModifierSymbol INSTANCE = new ModifierSymbol();

  @Override
  public int getTag() {
    return 21;
  }
}
