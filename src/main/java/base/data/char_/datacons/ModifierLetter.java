/*
 * Shared INSTANCE of the ModifierLetter GeneralCategory constructor; getTag identifies it by tag
 * 4.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class ModifierLetter extends GeneralCategory{

  public static ModifierLetter INSTANCE = new ModifierLetter();

  @Override
  public int getTag() {
    return 4;
  }
}
