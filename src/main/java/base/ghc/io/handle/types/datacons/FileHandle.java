package base.ghc.io.handle.types.datacons;

import base.ghc.io.handle.types.tycons.Handle;

/**
 * x1: the file descriptor, 1 for stdout, 2 for stderr. The Java stream is looked up at each write.
 */
public final class FileHandle extends Handle {
  public int x1;

  public FileHandle(int x1) {
    this.x1 = x1;
  }
}
