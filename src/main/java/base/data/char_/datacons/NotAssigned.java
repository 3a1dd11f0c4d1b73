/*
 * Shared INSTANCE of the NotAssigned GeneralCategory constructor; getTag identifies it by tag 30.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class NotAssigned extends GeneralCategory{

  public static NotAssigned INSTANCE = new NotAssigned();

  @Override
  public int getTag() {
    return 30;
  }
}
