/*
 * Loads into native memory a UTF-8 string whose characters take one, two, three and four bytes. It
 * checks that both unpack functions decode it, with the appending one placing its tail after the
 * text.
 */
package ghc_prim.ghc;

import eta.runtime.io.MemoryManager;
import eta.runtime.stg.StgContext;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Values.javaString;
import static support.Values.string;

class CStringTest {

  @Test
  void unpacksUtf8OfEveryLength() {
    StgContext ctx = new StgContext();
    long address = MemoryManager.loadStringUTF8("aé€𝄞");
    assertEquals("aé€𝄞", javaString(ctx, CString.unpackCStringzh().applyL(ctx, address)));
    assertEquals("aé€𝄞!", javaString(ctx, CString.unpackAppendCStringzh(ctx, address, string("!"))));
  }
}
