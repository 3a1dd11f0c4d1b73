/*
 * Checks that Bool.bool picks its first value for False and its second for True, both when called
 * directly and through apply3.
 */
package base.data;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Values.integer;
import static support.Values.longValue;
import static support.Values.untouchable;

class BoolTest {

  @Test
  void picksOneBranchAndLeavesTheOther() {
    StgContext ctx = new StgContext();
    Closure f = integer(0);
    Closure t = integer(1);
    // The branch not chosen is untouchable(), in line with the test's claim that bool leaves the
    // other branch alone.
    assertEquals(0, longValue(ctx, Bool.bool(ctx, f, untouchable(), Types.DFalse())));
    assertEquals(1, longValue(ctx, Bool.bool().apply3(ctx, untouchable(), t, Types.DTrue())));
  }
}
