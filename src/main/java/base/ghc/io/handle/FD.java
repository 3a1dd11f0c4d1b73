/*
 * Fixed handles on descriptors 1 and 2; Text.hPutStr2 sends descriptor 2 to System.err and any
 * other to System.out.
 */
package base.ghc.io.handle;

import base.ghc.io.handle.types.datacons.FileHandle;

import eta.runtime.stg.Closure;

public class FD {
  private static final Closure stdout = new FileHandle(1);
  private static final Closure stderr = new FileHandle(2);

  public static Closure stdout() {
    return stdout;
  }

  public static Closure stderr() {
    return stderr;
  }
}
