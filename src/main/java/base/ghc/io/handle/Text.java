package base.ghc.io.handle;

import base.ghc.io.handle.types.datacons.FileHandle;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.types.datacons.Czh;
import ghc_prim.ghc.types.datacons.True;
import ghc_prim.ghc.types.datacons.ZC;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class Text {

  /**
   * Writes the string as UTF-8 to the handle, then a newline when addNewline is True, and flushes.
   * Returns unit. The Java stream is System.out or System.err as they are at the time of the
   * write. What was forced before an exception in the string is still written.
   */
  public static Closure hPutStr2(StgContext context, Closure handle, Closure string,
                                 Closure addNewline) {
    int fd = ((FileHandle) handle.evaluate(context)).x1;
    StringBuilder chars = new StringBuilder();
    try {
      for (Closure list = string.evaluate(context); list instanceof ZC;
           list = ((ZC) list).x2.evaluate(context)) {
        chars.appendCodePoint(((Czh) ((ZC) list).x1.evaluate(context)).x1);
      }
      if (addNewline.evaluate(context) instanceof True) {
        chars.append('\n');
      }
    } finally {
      byte[] bytes = chars.toString().getBytes(StandardCharsets.UTF_8);
      PrintStream out = fd == 2 ? System.err : System.out;
      out.write(bytes, 0, bytes.length);
      out.flush();
    }
    return Tuple.DZ0T();
  }
}
