/*
 * Each of the three garbage collection requests, run as an IO action, must return the unit value.
 */
package base.system;

import eta.runtime.stg.StgContext;

import ghc_prim.ghc.tuple.datacons.Z0T;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class MemTest {

  @Test
  void garbageCollectionRequestsReturnUnit() {
    StgContext ctx = new StgContext();
    assertTrue(Mem.performGC().applyV(ctx) instanceof Z0T);
    assertTrue(Mem.performMajorGC().applyV(ctx) instanceof Z0T);
    assertTrue(Mem.performMinorGC().applyV(ctx) instanceof Z0T);
  }
}
