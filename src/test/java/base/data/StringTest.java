/*
 * Checks that fromString for the list instance returns the character list unchanged, including a
 * non-ASCII character.
 */
package base.data;

import eta.runtime.stg.StgContext;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Values.javaString;
import static support.Values.string;

class StringTest {

  @Test
  void fromStringOfAListIsTheList() {
    StgContext ctx = new StgContext();
    assertEquals("héllo", javaString(ctx,
        String.fromString(ctx, String.$fIsString_ZMZN()).apply1(ctx, string("héllo"))));
  }
}
