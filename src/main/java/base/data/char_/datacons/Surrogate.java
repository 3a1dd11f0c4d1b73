/*
 * Shared INSTANCE of the Surrogate GeneralCategory constructor; getTag identifies it by tag 28.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class Surrogate extends GeneralCategory{

  public static Surrogate INSTANCE = new Surrogate();

  @Override
  public int getTag() {
    return 28;
  }
}
