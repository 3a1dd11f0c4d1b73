package base.ghc.io.handle;

import base.ghc.io.handle.types.datacons.FileHandle;

import eta.base.Utils;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.types.datacons.True;

import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class Text {

  /**
   * Writes the string as UTF-8 to the handle, then a newline when addNewline is True, and flushes.
   * Returns unit. The Java stream is System.out or System.err as they are at the time of the
   * write.
   */
  public static Closure hPutStr2(StgContext context, Closure handle, Closure string,
                                 Closure addNewline) {
    int fd = ((FileHandle) handle.evaluate(context)).x1;
    String s = Utils.stringToJString(context, string);
    if (addNewline.evaluate(context) instanceof True) {
      s += "\n";
    }
    byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
    PrintStream out = fd == 2 ? System.err : System.out;
    out.write(bytes, 0, bytes.length);
    out.flush();
    // A PrintStream keeps write errors to itself; they are raised here.
    if (out.checkError()) {
      throw new UncheckedIOException(new IOException("hPutStr: write failed"));
    }
    return Tuple.DZ0T();
  }
}
