/*
 * Checks that setHandler, runHandlers and runHandlersPtr each raise the same not-implemented
 * ErrorCall, with the masking state set to 0 and to 1, and that the masking state is unchanged
 * after each raise.
 */
package base.ghc.conc;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.ghc.exception.datacons.ErrorCall;
import base.ghc.int_.datacons.I32zh;
import base.ghc.ptr.datacons.Ptr;
import eta.runtime.stg.StgContext;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class SignalTest {
  @Test
  void everyEntryEndsInTheNotImplementedErrorMaskedOrNot() {
    for (int mask : new int[] {0, 1}) {
      StgContext c = new StgContext();
      // A fresh context for each masking state keeps one run from affecting the other.
      c.maskingState = mask;
      List<Executable> calls = List.of(
          () -> Signal.setHandler(c, new I32zh(2), untouchable()),
          () -> Signal.runHandlers(c, untouchable(), new I32zh(2)),
          () -> Signal.runHandlersPtr(c, new Ptr(16L), new I32zh(2)));
      for (Executable call : calls) {
        ErrorCall e = (ErrorCall) raised(c, call);
        assertEquals("getOrSetGHCConcSignalSignalHandlerStore: Not implemented yet.",
            javaString(c, e.x1));
        assertEquals(mask, c.maskingState);
      }
    }
  }
}
