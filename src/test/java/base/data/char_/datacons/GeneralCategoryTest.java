/*
 * Checks that each of the thirty GeneralCategory constructors has as its getTag its one-based
 * position in the array below, from UppercaseLetter at 1 to NotAssigned at 30.
 */
package base.data.char_.datacons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import base.data.char_.tycons.GeneralCategory;
import org.junit.jupiter.api.Test;

class GeneralCategoryTest {
  @Test
  void tagsFollowDeclarationOrder() {
    GeneralCategory[] inOrder = {
      UppercaseLetter.INSTANCE, LowercaseLetter.INSTANCE, TitlecaseLetter.INSTANCE,
      ModifierLetter.INSTANCE, OtherLetter.INSTANCE, NonSpacingMark.INSTANCE,
      SpacingCombiningMark.INSTANCE, EnclosingMark.INSTANCE, DecimalNumber.INSTANCE,
      LetterNumber.INSTANCE, OtherNumber.INSTANCE, ConnectorPunctuation.INSTANCE,
      DashPunctuation.INSTANCE, OpenPunctuation.INSTANCE, ClosePunctuation.INSTANCE,
      InitialQuote.INSTANCE, FinalQuote.INSTANCE, OtherPunctuation.INSTANCE, MathSymbol.INSTANCE,
      CurrencySymbol.INSTANCE, ModifierSymbol.INSTANCE, OtherSymbol.INSTANCE, Space.INSTANCE,
      LineSeparator.INSTANCE, ParagraphSeparator.INSTANCE, Control.INSTANCE, Format.INSTANCE,
      Surrogate.INSTANCE, PrivateUse.INSTANCE, NotAssigned.INSTANCE};
    for (int i = 0; i < inOrder.length; i++) {
      // Tags start at 1, so index i expects i + 1, and the class name labels any failing case.
      assertEquals(i + 1, inOrder[i].getTag(), inOrder[i].getClass().getSimpleName());
    }
  }
}
