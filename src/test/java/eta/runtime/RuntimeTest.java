/*
 * Checks evaluation rules of the thunk runtime. A thunk runs its body once and keeps the value. A
 * second thread blocks until the first thread's evaluation finishes instead of running the body
 * again. Tail calls made while trampolining inside a nested evaluation do not escape it.
 */
package eta.runtime;

import base.data.Bool;
import base.data.Function;
import base.ghc.Num;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.Ap2Upd;
import eta.runtime.thunk.UpdatableThunk0;
import eta.runtime.thunk.UpdatableThunk1;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.ZC;

import main.Main;

import org.junit.jupiter.api.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static support.Values.fun1;
import static support.Values.integer;
import static support.Values.longValue;

class RuntimeTest {

  @Test
  void aThunkIsEvaluatedOnceThenApplied() {
    StgContext ctx = new StgContext();
    // Counts runs of the body of plus; it is an array so the lambda can change it.
    int[] calls = {0};
    Closure plus = fun1((c, x) -> {
      calls[0]++;
      return Num.zp(c, Num.$fNum_Integer()).apply1(c, x);
    });
    // A thunk whose value is a partial application of +.
    Closure plusOne = new Ap2Upd(plus, integer(1));
    // Forcing plusOne runs plus once with 1, giving a function that adds 1. Applying it to 2 gives
    // 3 and to 10 gives 11, and the count of 1 shows the second application reused the stored
    // value.
    assertEquals(3, longValue(ctx, plusOne.apply1(ctx, integer(2))));
    assertEquals(11, longValue(ctx, plusOne.apply1(ctx, integer(10))));
    assertEquals(1, calls[0]);
    // A top-level value is stored after its first evaluation, so both calls return the same
    // object.
    assertSame(Main.primes().evaluate(ctx), Main.primes().evaluate(ctx));
  }

  /**
   * A thunk lets go of its inputs once it has its value, so a second thread must not run its body
   * alongside the first.
   */
  @Test
  void aSecondThreadWaitsForTheFirstOnesValue() throws InterruptedException {
    AtomicInteger entries = new AtomicInteger();
    CountDownLatch entered = new CountDownLatch(1);
    CountDownLatch firstDone = new CountDownLatch(1);
    // The first entry signals and sleeps 100 ms so the second thread arrives mid-evaluation. Any
    // further entry blocks on firstDone, which opens only after the first thread ends, so a second
    // entry shows up as an entries count of 2.
    Closure thunk = new UpdatableThunk1(integer(7)) {
      @Override
      public Closure thunkEnter(StgContext c) {
        try {
          if (entries.incrementAndGet() == 1) {
            entered.countDown();
            Thread.sleep(100);
          } else {
            firstDone.await();
          }
        } catch (InterruptedException e) {
          throw new IllegalStateException(e);
        }
        return x1;
      }
    };
    Thread first = new Thread(() -> thunk.evaluate(new StgContext()));
    first.start();
    entered.await();
    Closure[] second = new Closure[1];
    Thread other = new Thread(() -> second[0] = thunk.evaluate(new StgContext()));
    other.start();
    first.join();
    // Released only after the first thread has finished and before joining the other one. A
    // wrongly entered second thread can then still finish instead of hanging the test.
    firstDone.countDown();
    other.join();
    assertEquals(1, entries.get());
    assertEquals(7, longValue(new StgContext(), second[0]));
  }

  /**
   * Bool.bool evaluates its condition with trampolining on and still has work to do after it, so
   * the tail calls inside the condition must not unwind past it.
   */
  @Test
  void tailCallsInANestedEvaluationStayInIt() {
    StgContext ctx = new StgContext();
    Closure list = new ZC(integer(3), Types.DZMZN());
    // Builds 2, 4, ..., 2000, 3, so a thousand evens must be skipped before the head 3 appears.
    for (int i = 1000; i > 0; i--) {
      list = new ZC(integer(2L * i), list);
    }
    Closure withoutEvens = new Ap2Upd(new Main.removeMultiples(integer(2)), list);
    Closure isThree = new UpdatableThunk0() {
      @Override
      public Closure thunkEnter(StgContext c) {
        return longValue(c, ((ZC) withoutEvens.evaluate(c)).x1) == 3 ? Types.DTrue() : Types.DFalse();
      }
    };
    Closure choice = new UpdatableThunk0() {
      @Override
      public Closure thunkEnter(StgContext c) {
        // bool picks its second argument, 1, when isThree is True; a tail call unwinding past bool
        // would skip that choice.
        return Bool.bool().apply3(c, integer(0), integer(1), isThree);
      }
    };
    assertEquals(1, longValue(ctx, Function.trampoline(ctx, choice)));
  }
}
