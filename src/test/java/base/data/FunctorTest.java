/*
 * Checks Functor.zl$zg, Functor.$zg and Functor.void_ against a hand-built Maybe dictionary whose
 * two closures handle only Just values.
 */
package base.data;

import base.ghc.base.datacons.DZCFunctor;
import base.ghc.base.datacons.Just;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.tuple.datacons.Z0T;

import integer.ghc.integer.Type;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Values.fun1;
import static support.Values.fun2;
import static support.Values.integer;
import static support.Values.longValue;

class FunctorTest {
  // The Maybe functor, as a caller hands it in.
  private final Closure maybe = new DZCFunctor(
      fun2((c, f, m) -> new Just(f.apply1(c, ((Just) m.evaluate(c)).x1))),
      fun2((c, a, m) -> new Just(a)));

  @Test
  void mapsAndReplaces() {
    StgContext ctx = new StgContext();
    Closure twice = fun1((c, x) -> Type.plusInteger(c, x, x));
    Closure just5 = new Just(integer(5));
    // <$> takes the dictionary alone; its function and functor value are applied to its result.
    Just mapped = (Just) Functor.zl$zg().apply3(ctx, maybe, twice, just5);
    assertEquals(10, longValue(ctx, mapped.x1));
    // $zg takes the functor value before the replacement value, giving Just 7.
    Just replaced = (Just) Functor.$zg().apply3(ctx, maybe, just5, integer(7));
    assertEquals(7, longValue(ctx, replaced.x1));
    Just unit = (Just) Functor.void_().apply2(ctx, maybe, just5);
    // void_ replaces the contents with the unit value.
    assertTrue(unit.x1.evaluate(ctx) instanceof Z0T);
  }
}
