/*
 * Tests IOArray over an Int index dictionary defined in the test: reads, checked and unchecked
 * writes, bounds, equality by identity, and the errors for an index outside the bounds or a range
 * of negative size.
 */
package base.ghc;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.ghc.arr.datacons.DZCIx;
import base.ghc.exception.datacons.ErrorCall;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import ghc_prim.ghc.Classes;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.True;
import org.junit.jupiter.api.Test;

class IOArrayTest {
  private final StgContext c = new StgContext();

  /**
   * Evaluates the closure and unboxes its Izh.
   */
  private static int i(StgContext c, Closure boxed) {
    return ((Izh) boxed.evaluate(c)).x1;
  }

  /** Ix Int: index (lo, _) i = i - lo, unchecked; rangeSize (lo, hi) = hi - lo + 1. */
  private final Closure ix = new DZCIx(
      fun2((c, b, n) -> new Izh(i(c, n) - i(c, ((Z2T) b.evaluate(c)).x1))),
      fun1((c, b) -> new Izh(i(c, ((Z2T) b.evaluate(c)).x2) - i(c, ((Z2T) b.evaluate(c)).x1) + 1)));

  private Closure array(int lo, int hi, Closure initial) {
    // newIOArray takes the Ix dictionary, the (lo, hi) pair and the initial element.
    return IOArray.newIOArray().apply3V(c, ix, new Z2T(new Izh(lo), new Izh(hi)), initial);
  }

  @Test
  void elementsWritesBoundsAndEquality() {
    Closure initial = integer(0);
    Closure v = integer(9);
    Closure w = integer(8);
    Closure arr = array(2, 4, initial);
    for (int n = 2; n <= 4; n++) {
      // Every slot holds the very same initial closure.
      assertSame(initial, IOArray.readIOArray().apply3V(c, ix, arr, new Izh(n)));
    }
    IOArray.writeIOArray(c, ix, arr, new Izh(4), v);
    assertSame(v, IOArray.readIOArray(c, ix, arr, new Izh(4)));
    // The unchecked read takes a raw offset: 2 is offset 2 from lo = 2, which is index 4, where v
    // was written.
    assertSame(v, IOArray.unsafeReadIOArray().apply3V(c, ix, arr, new Izh(2)));
    // Offset 0 is index 2, as the next read confirms.
    IOArray.unsafeWriteIOArray(c, ix, arr, new Izh(0), w);
    assertSame(w, IOArray.readIOArray(c, ix, arr, new Izh(2)));
    assertSame(initial, IOArray.readIOArray(c, ix, arr, new Izh(3)));
    Z2T bounds = (Z2T) IOArray.boundsIOArray().apply1(c, arr);
    assertEquals(2, i(c, bounds.x1));
    assertEquals(4, i(c, bounds.x2));

    Closure twin = array(2, 4, initial);
    // Two arrays with the same bounds and contents are still unequal, so equality is by identity.
    Closure eq = Classes.zeze(c, IOArray.$fEq_IOArray());
    Closure ne = Classes.zsze(c, IOArray.$fEq_IOArray());
    assertInstanceOf(True.class, eq.apply2(c, arr, arr));
    assertInstanceOf(False.class, eq.apply2(c, arr, twin));
    assertInstanceOf(False.class, ne.apply2(c, arr, arr));
    assertInstanceOf(True.class, ne.apply2(c, arr, twin));
  }

  @Test
  void outOfRangeIndexAndNegativeRangeAreErrors() {
    Closure arr = array(2, 4, integer(0));
    // 1 and 5 lie just outside the bounds 2 to 4.
    for (int n : new int[] {1, 5}) {
      assertInstanceOf(ErrorCall.class, raised(c, () -> IOArray.readIOArray(c, ix, arr, new Izh(n))));
      assertInstanceOf(ErrorCall.class,
          raised(c, () -> IOArray.writeIOArray(c, ix, arr, new Izh(n), integer(1))));
    }
    // Bounds (5, 2) give rangeSize 2 - 5 + 1 = -2, which newIOArray rejects.
    assertEquals("Negative range size", raisedMessage(c, () -> array(5, 2, integer(0))));
  }
}
