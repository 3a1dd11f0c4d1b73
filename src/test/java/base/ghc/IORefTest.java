/*
 * Checks the base.ghc IORef primitives through their function closures: a new ref reads back its
 * value, a write replaces it, atomicModifyIORef stores the pair's first component and returns the
 * second, and the Eq instance on refs compares identity.
 */
package base.ghc;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import ghc_prim.ghc.Classes;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.True;
import org.junit.jupiter.api.Test;

class IORefTest {
  private final StgContext c = new StgContext();

  @Test
  void valuesReadBackAndEqualityIsIdentity() {
    Closure ref = IORef.newIORef().apply1V(c, integer(1));
    assertEquals(1, longValue(c, IORef.readIORef().apply1V(c, ref)));
    IORef.writeIORef().apply2V(c, ref, integer(2));
    assertEquals(2, longValue(c, IORef.readIORef(c, ref)));
    Closure b = IORef.atomicModifyIORef().apply2V(c, ref,
        fun1((c, x) -> new Z2T(integer(longValue(c, x) + 10), integer(longValue(c, x) * 100))));
    // From 2 it stores 12 and returns 200.
    assertEquals(200, longValue(c, b));
    assertEquals(12, longValue(c, IORef.readIORef(c, ref)));

    Closure twin = IORef.newIORef(c, integer(12));
    Closure eq = Classes.zeze(c, IORef.$fEq_IORef());
    Closure ne = Classes.zsze(c, IORef.$fEq_IORef());
    assertInstanceOf(True.class, eq.apply2(c, ref, ref));
    // A distinct ref holding an equal value is still unequal.
    assertInstanceOf(False.class, eq.apply2(c, ref, twin));
    assertInstanceOf(False.class, ne.apply2(c, ref, ref));
    assertInstanceOf(True.class, ne.apply2(c, ref, twin));
  }
}
