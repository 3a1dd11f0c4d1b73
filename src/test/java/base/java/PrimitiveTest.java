/*
 * Checks the Data dictionaries of the Byte, Short and JChar wrappers by driving each with a sample
 * value. It compares round-tripped payloads, data type names and type constructor strings, and
 * checks that traversals under a Maybe monad find nothing. Both tests walk the same table of
 * dictionary, sample and type name. They pass untouchable closures wherever an argument must never
 * be forced.
 */
package base.java;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.data.data.datacons.Constr;
import base.data.data.datacons.DZCData;
import base.data.data.datacons.DataType;
import base.data.data.tycons.ConstrRep;
import base.data.typeable.internal.datacons.TyCon;
import base.data.typeable.internal.datacons.TypeRep;
import base.ghc.base.datacons.DZCMonad;
import base.ghc.base.datacons.DZCMonadPlus;
import base.ghc.base.datacons.Just;
import base.ghc.base.datacons.Nothing;
import base.java.primitivebase.datacons.Byte;
import base.java.primitivebase.datacons.JChar;
import base.java.primitivebase.datacons.Short;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import ghc_prim.ghc.types.datacons.ZMZN;
import org.junit.jupiter.api.Test;

class PrimitiveTest {
  private final StgContext c = new StgContext();

  /**
   * Rows are dictionary, sample value and type name, read back by casts in each loop.
   */
  private final Object[][] types = {
    {Primitive.$fData_Byte(), new Byte((byte) -7), "Byte"},
    {Primitive.$fData_Short(), new Short((short) -30000), "Short"},
    {Primitive.$fData_JChar(), new JChar('\u00e9'), "JChar"},
  };

  /**
   * Unwraps the boxed Java value in x1 so assertEquals compares by value; any closure that is
   * neither Byte nor Short is cast to JChar and fails with ClassCastException if it is not one.
   */
  private static Object payload(Closure v) {
    return v instanceof Byte ? (Object) ((Byte) v).x1
        : v instanceof Short ? (Object) ((Short) v).x1 : (Object) ((JChar) v).x1;
  }

  @Test
  void constructorsRoundTripAndNames() {
    // Stands in for the function argument of x3 and only evaluates what it is given.
    Closure id = fun1((c, x) -> x.evaluate(c));
    // A constructor named X that belongs to none of the tested types, so x3 must reject it with
    // the gunfold message.
    Closure other = new Constr(new ConstrRep() {}, string("X"), null, null, null);
    for (Object[] t : types) {
      DZCData d = (DZCData) t[0];
      Closure value = (Closure) t[1];
      String name = (String) t[2];
      Closure constr = d.x4.apply1(c, value);
      // x4 turns the sample into a constructor and x3 rebuilds a value from it. The first argument
      // is untouchable, so the rebuild must never force it.
      assertEquals(payload(value), payload(d.x3.apply3(c, untouchable(), id, constr)));
      assertEquals("Data.Data.gunfold: Constructor X is not of type " + name + ".",
          raisedMessage(c, () -> d.x3.apply3(c, untouchable(), id, other)));
      assertEquals("Java.Primitive." + name,
          javaString(c, ((DataType) d.x5.apply1(c, value)).x1));
      TyCon tyCon = (TyCon) ((TypeRep) d.x1.applyV(c)).x3.evaluate(c);
      assertEquals("base", javaString(c, tyCon.x3));
      assertEquals("Java.PrimitiveBase", javaString(c, tyCon.x4));
      assertEquals(name, javaString(c, tyCon.x5));
    }
  }

  @Test
  void traversalsFindNoChildren() {
    // Bind for Maybe: it passes the payload of a Just to k and returns any other value, Nothing,
    // unchanged. Together with a Just-building return and Nothing as the zero, it forms the
    // dictionary below.
    Closure bind = fun2((c, m, k) -> m.evaluate(c) instanceof Just j ? k.apply1(c, j.x1) : m);
    Closure maybe = new DZCMonadPlus(
        new DZCMonad(bind, fun1((c, a) -> new Just(a))), Nothing.INSTANCE);
    Closure f = untouchable();
    for (Object[] t : types) {
      DZCData d = (DZCData) t[0];
      Closure value = (Closure) t[1];
      // f is untouchable, so every traversal here must finish without calling it on any child.
      assertInstanceOf(Nothing.class, d.x15.apply3(c, maybe, f, value).evaluate(c));
      assertInstanceOf(Nothing.class, d.x14.apply3(c, maybe, f, value).evaluate(c));
      // x12 given 0 must raise the fromJust error on Nothing rather than return a result.
      assertEquals("Maybe.fromJust: Nothing",
          raisedMessage(c, () -> d.x12.apply3(c, integer(0), f, value)));
      assertInstanceOf(ZMZN.class, d.x11.apply2(c, f, value));
      assertInstanceOf(Nothing.class, d.x6.apply2(c, f, f));
      assertInstanceOf(Nothing.class, d.x7.apply2(c, f, f));
    }
  }
}
