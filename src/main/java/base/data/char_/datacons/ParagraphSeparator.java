/*
 * Shared INSTANCE of the ParagraphSeparator GeneralCategory constructor, which getTag identifies
 * by tag 25.
 */
package base.data.char_.datacons;

import base.data.char_.tycons.GeneralCategory;

public final class ParagraphSeparator extends GeneralCategory{

  public static ParagraphSeparator INSTANCE = new ParagraphSeparator();

  @Override
  public int getTag() {
    return 25;
  }

}
