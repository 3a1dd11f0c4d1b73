/*
 * Shared INSTANCE of the LetterNumber GeneralCategory constructor; getTag identifies it by tag 10.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class LetterNumber extends GeneralCategory{

  public static LetterNumber INSTANCE = new LetterNumber();

  @Override
  public int getTag() {
    return 10;
  }
}
