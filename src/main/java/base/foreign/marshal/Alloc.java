package base.foreign.marshal;

import base.ghc.ptr.datacons.FunPtr;

import eta.runtime.stg.Closure;

public class Alloc {

  /**
   * The address standing for C free. MemoryManager hands out only addresses from 1 up, so -1
   * never names a block.
   */
  public static final long FREE_ADDRESS = -1L;

  private static final FunPtr finalizzerFree = new FunPtr(FREE_ADDRESS);

  /**
   * The FunPtr of C free.
   */
  public static Closure finalizzerFree() {
    return finalizzerFree;
  }
}
