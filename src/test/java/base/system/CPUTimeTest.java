/*
 * Measures CPU time before and after a busy loop, checks that it is non-negative and rising, then
 * checks the fixed precision value.
 */
package base.system;

import eta.runtime.stg.StgContext;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Values.longValue;

class CPUTimeTest {

  @Test
  void cpuTimeInPicosecondsGrowsWithWork() {
    StgContext ctx = new StgContext();
    long before = longValue(ctx, CPUTime.getCPUTime().applyV(ctx));
    long spin = 0;
    // The loop only burns CPU; spin is printed in the failure message so its result stays in use.
    for (long i = 0; i < 200_000_000L; i++) {
      spin += i ^ spin;
    }
    long after = longValue(ctx, CPUTime.getCPUTime().applyV(ctx));
    assertTrue(before >= 0 && after > before, before + " then " + after + " " + spin);
    assertEquals(10_000_000_000L, longValue(ctx, CPUTime.cpuTimePrecision()));
  }
}
