/*
 * ForeignPtrContents that holds a MutVar directly rather than a closure, so reaching the MutVar
 * needs no evaluation.
 */
package base.ghc.foreignptr.datacons;

import base.ghc.foreignptr.tycons.ForeignPtrContents;
import eta.runtime.io.MutVar;

/**
 * The MutVar holds the Finalizers.
 */
public final class PlainForeignPtr extends ForeignPtrContents {
  public MutVar x1;

  public PlainForeignPtr(MutVar x1) {
    this.x1 = x1;
  }
}
