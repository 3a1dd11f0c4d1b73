/*
 * Shared INSTANCE of the ConnectorPunctuation GeneralCategory constructor, which getTag identifies
 * by tag 12.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class ConnectorPunctuation extends GeneralCategory{

  public static ConnectorPunctuation INSTANCE = new ConnectorPunctuation();

  @Override
  public int getTag() {
    return 12;
  }
}
