/*
 * Checks that IP.ip, called directly or applied as a closure, forces its argument and returns the
 * very closure the thunk yields.
 */
package base.ghc;

import static org.junit.jupiter.api.Assertions.assertSame;
import static support.Values.*;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import org.junit.jupiter.api.Test;

class IPTest {
  @Test
  void ipEvaluatesItsArgument() {
    StgContext c = new StgContext();
    Closure value = integer(7);
    assertSame(value, IP.ip(c, thunk(ctx -> value)));
    assertSame(value, IP.ip().apply1(c, thunk(ctx -> value)));
  }
}
