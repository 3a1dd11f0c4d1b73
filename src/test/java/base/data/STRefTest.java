/*
 * Checks that Data.STRef's modifySTRef postpones its function until the value is read and runs it
 * once, that modifySTRef' runs it at once, and that a failing strict modify leaves the stored
 * closure in place. The ref is made with base.ghc.IORef.newIORef1 and read with
 * base.ghc.STRef.readSTRef1.
 */
package base.data;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.ghc.Err;
import eta.runtime.exception.EtaException;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class STRefTest {
  private final StgContext c = new StgContext();

  private long read(Closure ref) {
    return longValue(c, base.ghc.STRef.readSTRef1(c, ref));
  }

  @Test
  void lazyAndStrictModifyReadBack() {
    Closure ref = base.ghc.IORef.newIORef1(c, integer(1));
    AtomicInteger calls = new AtomicInteger();
    STRef.modifySTRef().apply2V(c, ref,
        fun1((c, x) -> { calls.incrementAndGet(); return integer(longValue(c, x) + 10); }));
    assertEquals(0, calls.get(), "modifySTRef applies the function only when the value is read");
    assertEquals(11, read(ref));
    assertEquals(11, read(ref));
    assertEquals(1, calls.get());
    STRef.modifySTRefzq().apply2V(c, ref,
        fun1((c, x) -> { calls.incrementAndGet(); return integer(longValue(c, x) * 2); }));
    assertEquals(2, calls.get(), "modifySTRef' applies the function at once");
    assertEquals(22, read(ref));
    Closure held = base.ghc.STRef.readSTRef1(c, ref);
    // The EtaException from error escapes before anything is written, so the same closure is read
    // back.
    assertThrows(EtaException.class, () -> STRef.modifySTRefzq(c, ref,
        fun1((c, x) -> Err.error(c, string("boom")))));
    assertSame(held, base.ghc.STRef.readSTRef1(c, ref));
  }
}
