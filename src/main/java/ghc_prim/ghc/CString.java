/*
 * Turns a memory address into a list of Czh characters. It reads the NUL-terminated UTF-8 string
 * through MemoryManager and conses its code points onto a tail. unpackCStringzh uses the empty
 * list as that tail, and its nested class is the closure form, called through applyL.
 */
package ghc_prim.ghc;

import eta.runtime.apply.Function1;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.types.datacons.Czh;
import ghc_prim.ghc.types.datacons.ZC;

/**
 * Strings from NUL-terminated UTF-8 bytes in memory.
 */
public class CString {

  public static Closure unpackCStringzh() {
    return unpackCStringzh.INSTANCE;
  }

  public static Closure unpackCStringzh(StgContext context, long address) {
    return unpackAppendCStringzh(context, address, Types.DZMZN());
  }

  /**
   * The characters at address, followed by rest.
   */
  public static Closure unpackAppendCStringzh(StgContext context, long address, Closure rest) {
    int[] codePoints = MemoryManager.getStringUTF8(address).codePoints().toArray();
    Closure list = rest;
    // Walking backwards puts the first code point at the head, so "hi" with an empty rest becomes
    // 'h' : 'i' : [].
    for (int i = codePoints.length - 1; i >= 0; i--) {
      list = new ZC(new Czh(codePoints[i]), list);
    }
    // A cons cell evaluates to itself; for an empty string the list is rest, which gets forced
    // here.
    return list.evaluate(context);
  }

  /**
   * Applied with applyL; the generic application leaves the address in L1.
   */
  public static final class unpackCStringzh extends Function1 {
    public static unpackCStringzh INSTANCE = new unpackCStringzh();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return unpackCStringzh(context, context.L1);
    }
  }
}
