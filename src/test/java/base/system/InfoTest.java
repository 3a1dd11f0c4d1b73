/*
 * Compares system facts against the JVM. os and arch are checked against system properties, the
 * compiler name and version against fixed values, and bigEndian against the native byte order.
 */
package base.system;

import static org.junit.jupiter.api.Assertions.*;
import static support.Values.*;

import base.data.version.datacons.Version;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.True;
import ghc_prim.ghc.types.datacons.ZC;
import ghc_prim.ghc.types.datacons.ZMZN;
import java.nio.ByteOrder;
import org.junit.jupiter.api.Test;

class InfoTest {
  @Test
  void systemFacts() {
    StgContext c = new StgContext();
    assertEquals(System.getProperty("os.name"), javaString(c, Info.os()));
    assertEquals(System.getProperty("os.arch"), javaString(c, Info.arch()));
    assertEquals("eta", javaString(c, Info.compilerName()));
    Version v = (Version) Info.compilerVersion().evaluate(c);
    // The version's branch is walked as a cons list and must be exactly [0, 1], with v.x2 empty as
    // well.
    ZC branch = (ZC) v.x1.evaluate(c);
    ZC rest = (ZC) branch.x2.evaluate(c);
    assertEquals(0, ((Izh) branch.x1.evaluate(c)).x1);
    assertEquals(1, ((Izh) rest.x1.evaluate(c)).x1);
    assertInstanceOf(ZMZN.class, rest.x2.evaluate(c));
    assertInstanceOf(ZMZN.class, v.x2.evaluate(c));
    Closure big = Info.bigEndian().evaluate(c);
    // bigEndian must evaluate to True on a big-endian host and to False otherwise; assertSame
    // compares the classes.
    Class<?> order = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN ? True.class : False.class;
    assertSame(order, big.getClass());
  }
}
