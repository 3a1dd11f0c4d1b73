/*
 * Tests the base.java Core helpers, which pass a Java receiver through the context's O1 slot. JObj
 * wraps a Java object as a closure; clazz is a Class dictionary whose first closure wraps O1, or
 * null from the long 0, and whose second writes an object into O1; action builds a Java action
 * that records the receiver it saw. The tests check converter fields, Maybe conversions, running
 * actions with and without an explicit receiver, and what O1 holds afterwards.
 */
package base.java;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.ghc.base.datacons.Just;
import base.ghc.base.datacons.Nothing;
import base.java.core.datacons.DZCJavaConverter;
import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.DataCon;
import eta.runtime.stg.StgContext;
import ghc_prim.ghc.classes.datacons.DZCClass;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import org.junit.jupiter.api.Test;

class CoreTest {
  private final StgContext c = new StgContext();
  /**
   * Receivers seen by closures built with action, in call order.
   */
  private final List<Object> receivers = new ArrayList<>();

  /** A Java object as a closure. */
  static final class JObj extends DataCon {
    final Object o;

    JObj(Object o) {
      this.o = o;
    }
  }

  /**
   * Evaluates the closure and unwraps its JObj; any other value fails the cast.
   */
  private static Object o(StgContext c, Closure jobj) {
    return ((JObj) jobj.evaluate(c)).o;
  }

  /** obj wraps the object; the long 0 is the null object (maybeToJava passes it so). */
  private final Closure clazz = new DZCClass(
      new Function1() {
        @Override
        public Closure applyL(StgContext c, long address) {
          // Checks that only the long 0 reaches this entry point.
          assertEquals(0L, address);
          return new JObj(null);
        }

        @Override
        public Closure enter(StgContext c) {
          // Entered with no argument, it wraps whatever O1 holds at that moment.
          return new JObj(c.O1);
        }
      },
      fun1((c, x) -> { c.O1 = o(c, x); return null; }));

  /** A Java action: records its receiver, leaves newReceiver in O1, returns result. */
  private Closure action(Object newReceiver, BiFunction<StgContext, Object, Closure> result) {
    return new Function1() {
      @Override
      public Closure enter(StgContext c) {
        // The receiver is read before O1 is overwritten with newReceiver.
        Object receiver = c.O1;
        receivers.add(receiver);
        c.O1 = newReceiver;
        return result.apply(c, receiver);
      }
    };
  }

  @Test
  void convertersAndMaybes() {
    Closure toJ = fun1((c, x) -> new JObj("to " + longValue(c, x)));
    AtomicInteger fromCalls = new AtomicInteger();
    Closure fromJ = fun1((c, x) -> { fromCalls.incrementAndGet(); return string("from " + o(c, x)); });
    Closure conv = new DZCJavaConverter(toJ, fromJ);
    // toJava and fromJava return the converter's own closures.
    assertSame(toJ, Core.toJava(c, conv));
    assertSame(fromJ, Core.fromJava().apply1(c, conv));

    assertEquals("to 3", o(c, Core.maybeToJava(c, conv, clazz, new Just(integer(3)))));
    // A stale O1 must not show through in the Nothing case, which yields the null object.
    c.O1 = "stale";
    assertNull(o(c, Core.maybeToJava().apply3(c, conv, clazz, Nothing.INSTANCE)));

    // A null object maps to Nothing.
    assertInstanceOf(Nothing.class, Core.maybeFromJava(c, conv, clazz, new JObj(null)));
    Just just = (Just) Core.maybeFromJava().apply3(c, conv, clazz, new JObj("x"));
    // The Just holds an unevaluated conversion, so fromJ has not run yet.
    assertEquals(0, fromCalls.get(), "conversion waits until forced");
    assertEquals("from x", javaString(c, just.x1));
  }

  @Test
  void actionsRunWithTheirReceivers() {
    Closure value = integer(5);
    Closure pending = thunk(c -> value);
    // java returns the action's result unevaluated, while unsafePerformJava forces the returned
    // thunk to its value.
    assertSame(pending, Core.java().apply1V(c, action("out", (c, r) -> pending)));
    assertSame(value, Core.unsafePerformJava(c, action("out", (c, r) -> thunk(c2 -> value))));
    // Both actions saw a null receiver.
    assertEquals(java.util.Arrays.asList(null, null), receivers);

    receivers.clear();
    Closure next = action("after", (c, r) -> pending);
    assertSame(pending, Core.javaWith().apply3V(c, clazz, new JObj("a"), next));
    assertSame(value, Core.unsafePerformJavaWith(c, clazz, new JObj("b"), next));
    // With javaWith and unsafePerformJavaWith, the receiver is the given object, unwrapped through
    // clazz.
    assertEquals(List.of("a", "b"), receivers);
  }

  @Test
  void receiverIsRestoredOrPassedOn() {
    Closure result = integer(1);
    Closure next = action("junk", (c, r) -> result);
    assertSame(result, Core.withObject(c, clazz, new JObj("a"), next, "this"));
    // withObject puts back the receiver passed as its last argument, dropping what next left in
    // O1.
    assertEquals("this", c.O1);

    assertSame(result, Core.io(c, fun1((c, v) -> { c.O1 = "junk"; return result; }), "this"));
    // io likewise puts back its receiver after the function overwrote O1.
    assertEquals("this", c.O1);

    receivers.clear();
    Closure first = action("first", (c, r) -> new JObj("mid"));
    assertSame(result, Core.zgzm(c, clazz, first, next, "this"));
    // zgzm runs first with the receiver this and then next with first's result mid; O1 ends as
    // first left it, not as next left it.
    assertEquals(List.of("this", "mid"), receivers);
    assertEquals("first", c.O1);

    receivers.clear();
    // withThis hands the function the receiver wrapped as an object, and the resulting action runs
    // with that same receiver.
    Closure self = Core.withThis(c, clazz, fun1((c, me) -> action("junk", (c2, r) -> me)), "this");
    assertEquals(List.of("this"), receivers);
    // self is the wrapped receiver this.
    assertEquals("this", o(c, self));
  }
}
