/*
 * Host helpers for process CPU time, OS name and architecture, and native byte order, plus
 * conversion between Java strings and cons lists of Czh code points.
 */
package eta.base;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.Czh;
import ghc_prim.ghc.types.datacons.ZC;

import java.lang.management.ManagementFactory;
import java.nio.ByteOrder;

public class Utils {

  /**
   * The CPU time the JVM process has used, in picoseconds.
   */
  public static long getCPUTime() {
    // getProcessCpuTime is in nanoseconds, so multiplying by 1000 gives picoseconds; the cast
    // needs the com.sun.management bean.
    return ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean())
        .getProcessCpuTime() * 1000L;
  }

  public static String getOS() {
    return System.getProperty("os.name");
  }

  public static String getArch() {
    return System.getProperty("os.arch");
  }

  public static boolean isBigEndian() {
    return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
  }

  /**
   * A Java string as a String: a list of its code points.
   */
  public static Closure jstringToString(StgContext context, String s) {
    int[] codePoints = s.codePoints().toArray();
    Closure list = Types.DZMZN();
    // Consing from the last code point backwards puts the first one at the head, so "ab" becomes
    // 'a' : 'b' : [], and a surrogate pair becomes one Czh.
    for (int i = codePoints.length - 1; i >= 0; i--) {
      list = new ZC(new Czh(codePoints[i]), list);
    }
    return list;
  }

  /**
   * A String as a Java string.
   */
  public static String stringToJString(StgContext context, Closure string) {
    StringBuilder s = new StringBuilder();
    // Each cell is evaluated when reached, and the loop stops at the first value that is not a ZC.
    for (Closure list = string.evaluate(context); list instanceof ZC;
         list = ((ZC) list).x2.evaluate(context)) {
      s.appendCodePoint(((Czh) ((ZC) list).x1.evaluate(context)).x1);
    }
    return s.toString();
  }
}
