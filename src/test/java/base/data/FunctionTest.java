/*
 * Exercises Function combinators over Integer values: fix building a self-referential list, on and
 * za applying a function around Integer arithmetic, and trampoline running a long chain of tail
 * calls that overflows the Java stack when evaluated directly.
 */
package base.data;

import base.ghc.Num;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.Ap2Upd;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.ZC;

import integer.ghc.integer.Type;

import main.Main;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static support.Values.fun1;
import static support.Values.integer;
import static support.Values.longValue;

class FunctionTest {

  @Test
  void fixTiesTheKnot() {
    StgContext ctx = new StgContext();
    ZC ones = (ZC) Function.fix(ctx, fun1((c, xs) -> new ZC(integer(1), xs)));
    // The fixed point's tail is the very same cell, so the list is cyclic rather than unrolled.
    assertSame(ones, ones.x2.evaluate(ctx));
  }

  @Test
  void onAndReverseApplication() {
    StgContext ctx = new StgContext();
    Closure plus = Num.zp(ctx, Num.$fNum_Integer());
    Closure square = fun1((c, x) -> Type.timesInteger(c, x, x));
    // on plus square 3 4 squares both arguments and then adds them: 9 + 16 = 25.
    assertEquals(25, longValue(ctx, Function.on().apply4(ctx, plus, square, integer(3), integer(4))));
    // za takes the value first and the function second: 7 squared is 49.
    assertEquals(49, longValue(ctx, Function.za().apply2(ctx, integer(7), square)));
  }

  /**
   * Main's removeMultiples drops a multiple by calling itself in tail position, so dropping a
   * million of them is a million-step tail loop.
   */
  @Test
  void trampolineRunsALongTailLoopInBoundedStack() {
    StgContext ctx = new StgContext();
    int n = 1_000_000;
    Closure list = new ZC(integer(3), Types.DZMZN());
    for (int i = n; i > 0; i--) {
      list = new ZC(integer(2L * i), list);
    }
    Closure evens = list;
    Closure removeEvens = new Main.removeMultiples(integer(2));
    // Evaluating the same application without the trampoline overflows, which shows the list is
    // long enough to matter.
    assertThrows(StackOverflowError.class, () -> new Ap2Upd(removeEvens, evens).evaluate(ctx));
    // The first element left after dropping every even number is the final 3.
    ZC rest = (ZC) Function.trampoline().apply1(ctx, new Ap2Upd(removeEvens, evens));
    assertEquals(3, longValue(ctx, rest.x1));
    // The context's trampoline flag is cleared again once the loop ends.
    assertEquals(false, ctx.trampoline);
  }
}
