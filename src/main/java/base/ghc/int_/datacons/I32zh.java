/*
 * An Int32 box that holds a raw Java int in x1.
 */
package base.ghc.int_.datacons;

import base.ghc.int_.tycons.Int32;

public final class I32zh extends Int32 {
  public int x1;

  public I32zh(int x1) {
    this.x1 = x1;
  }
}
