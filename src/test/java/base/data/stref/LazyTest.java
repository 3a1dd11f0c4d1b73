/*
 * Checks lazy ST ref actions chained by hand: each action takes a state token and returns a pair
 * of its result and the next token, and SelectorPUpd picks a component out by position.
 */
package base.data.stref;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.control.monad.st.lazy.imp.datacons.Szh;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.SelectorPUpd;
import ghc_prim.ghc.tuple.datacons.Z0T;
import ghc_prim.ghc.tuple.datacons.Z2T;
import org.junit.jupiter.api.Test;

class LazyTest {
  private final StgContext c = new StgContext();

  /**
   * new 1 >>= write 5 >>= modify (+10) >>= read, chained lazily through the state tokens: only
   * the read is run, and forcing its token runs the earlier actions in order.
   */
  @Test
  void actionsReturnResultAndTokenInOrder() {
    Closure made = thunk(c -> Lazy.newSTRef().apply2(c, integer(1), Szh.INSTANCE));
    // Selector 1 is the pair's first component, the ref; selector 2 is the token handed to the
    // next action.
    Closure ref = new SelectorPUpd(1, made);
    Closure written = thunk(c -> Lazy.writeSTRef().apply3(c, ref, integer(5),
        new SelectorPUpd(2, made)));
    Closure modified = thunk(c -> Lazy.modifySTRef().apply3(c, ref,
        fun1((c2, x) -> integer(longValue(c2, x) + 10)), new SelectorPUpd(2, written)));
    // Only this call is run directly; reading 15 = 5 + 10 shows the earlier thunks ran.
    Z2T read = (Z2T) Lazy.readSTRef().apply2(c, ref, new SelectorPUpd(2, modified));
    assertEquals(15, longValue(c, read.x1));
    assertInstanceOf(Szh.class, read.x2.evaluate(c));
    // The write action's result is the unit value.
    assertInstanceOf(Z0T.class, ((Z2T) written.evaluate(c)).x1.evaluate(c));
    assertInstanceOf(Szh.class, ((Z2T) modified.evaluate(c)).x2.evaluate(c));
  }
}
