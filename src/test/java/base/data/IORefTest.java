/*
 * Tests the Data.IORef functions built over base.ghc.IORef: lazy and strict modify, atomic write
 * and modify, what a failing strict modify leaves in the ref, whether replaced values can be
 * garbage collected, and that a weak IORef's finalizer waits until the ref is dropped. Every test
 * but the weak-ref one shares the StgContext c, and values are read back through
 * base.ghc.IORef.readIORef.
 */
package base.data;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.ghc.Err;
import base.ghc.stref.datacons.STRef;
import base.ghc.weak.datacons.Weak;
import eta.runtime.exception.EtaException;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import ghc_prim.ghc.tuple.datacons.Z2T;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;

class IORefTest {
  private final StgContext c = new StgContext();

  /**
   * Reads through base.ghc.IORef.readIORef and unboxes the Integer to a long.
   */
  private long read(Closure ref) {
    return longValue(c, base.ghc.IORef.readIORef(c, ref));
  }

  @Test
  void updatesReadBack() {
    Closure ref = base.ghc.IORef.newIORef(c, integer(1));
    IORef.modifyIORef().apply2V(c, ref, fun1((c, x) -> integer(longValue(c, x) + 10)));
    assertEquals(11, read(ref));
    IORef.modifyIORefzq().apply2V(c, ref, fun1((c, x) -> integer(longValue(c, x) * 2)));
    assertEquals(22, read(ref));
    IORef.atomicWriteIORef().apply2V(c, ref, integer(5));
    assertEquals(5, read(ref));
    // atomicModifyIORef stores the pair's first component and returns its second: from 5 it stores
    // 6 and returns 5 * 100 = 500.
    Closure b = IORef.atomicModifyIORef().apply2V(c, ref,
        fun1((c, x) -> new Z2T(integer(longValue(c, x) + 1), integer(longValue(c, x) * 100))));
    assertEquals(500, longValue(c, b));
    assertEquals(6, read(ref));
    AtomicInteger forced = new AtomicInteger();
    // The new value is a thunk that counts how often it is forced; the old value 6 is returned and
    // 7 is stored.
    b = IORef.atomicModifyIORefzq().apply2V(c, ref, fun1((c, x) -> new Z2T(
        thunk(c2 -> { forced.incrementAndGet(); return integer(longValue(c2, x) + 1); }), x)));
    assertEquals(1, forced.get(), "atomicModifyIORef' stores a forced value");
    assertEquals(6, longValue(c, b));
    assertEquals(7, read(ref));
  }

  @Test
  void lazyModifyDefersStrictModifyKeepsOldValueOnError() {
    Closure one = integer(1);
    Closure ref = base.ghc.IORef.newIORef(c, one);
    AtomicInteger calls = new AtomicInteger();
    // The lazy modify only stores a suspended application, so the function has not run yet.
    IORef.modifyIORef(c, ref, fun1((c, x) -> { calls.incrementAndGet(); return x; }));
    assertEquals(0, calls.get());
    assertEquals(1, read(ref));
    // Two reads run the function only once, because the stored thunk keeps its result.
    assertEquals(1, read(ref));
    assertEquals(1, calls.get());
    Closure held = base.ghc.IORef.readIORef(c, ref);
    // The strict variant forces the new value before storing it, so error escapes as EtaException
    // and the ref keeps the same closure.
    assertThrows(EtaException.class, () -> IORef.modifyIORefzq(c, ref,
        fun1((c, x) -> Err.error(c, string("boom")))));
    assertSame(held, base.ghc.IORef.readIORef(c, ref));
  }

  @Test
  void replacedValuesAreCollected() throws InterruptedException {
    Closure one = integer(1);
    WeakReference<Closure> first = new WeakReference<>(one);
    Closure ref = base.ghc.IORef.newIORef(c, one);
    // Dropping the local leaves the ref as the only strong path to the first value.
    one = null;
    IORef.modifyIORef(c, ref, fun1((c, x) -> integer(longValue(c, x) + 1)));
    assertEquals(2, read(ref));
    IORef.atomicModifyIORefzq().apply2V(c, ref,
        fun1((c, x) -> new Z2T(integer(longValue(c, x) + 1), x)));
    // Polls up to 50 times, 10 ms apart, because System.gc is only a request.
    for (int i = 0; i < 50 && first.get() != null; i++) {
      System.gc();
      Thread.sleep(10);
    }
    assertNull(first.get(), "an updated thunk still holds the value it was computed from");
    assertEquals(3, read(ref));
  }

  @Test
  void weakRefFinalizerRunsOnceTheRefIsCollected() throws InterruptedException {
    AtomicBoolean ran = new AtomicBoolean();
    // Building the weak ref in a separate method keeps the ref out of this frame, so it can become
    // unreachable.
    makeWeakAndDrop(ran);
    // Gives the finalizer up to ten seconds to run.
    long end = System.nanoTime() + 10_000_000_000L;
    while (!ran.get() && System.nanoTime() < end) {
      System.gc();
      Thread.sleep(20);
    }
    assertTrue(ran.get());
  }

  private void makeWeakAndDrop(AtomicBoolean ran) throws InterruptedException {
    StgContext own = new StgContext();
    Closure ref = base.ghc.IORef.newIORef(own, integer(1));
    Weak weak = (Weak) IORef.mkWeakIORef().apply2V(own, ref,
        fun1((c, v) -> { ran.set(true); return ghc_prim.ghc.Tuple.DZ0T(); }));
    // The Weak's value is the IORef itself, while its key is the STRef's inner x1.
    assertSame(ref, weak.x1.value.get());
    assertSame(((STRef) ref).x1, weak.x1.key.get());
    System.gc();
    Thread.sleep(20);
    assertFalse(ran.get(), "finalizer ran while the ref was alive");
    // Keeps the ref reachable up to here, so the check above really ran while the ref was alive.
    java.lang.ref.Reference.reachabilityFence(ref);
  }
}
