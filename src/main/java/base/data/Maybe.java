/*
 * Supplies the fromJust-on-Nothing failure as one shared CAF whose entry raises an ErrorCall
 * through Err.error.
 */
package base.data;

import base.ghc.Err;

import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;

import ghc_prim.ghc.CString;

public class Maybe {

  public static Closure fromJust1() {
    return fromJust1.INSTANCE;
  }

  /**
   * fromJust of Nothing: raises its error when evaluated.
   */
  public static final class fromJust1 extends CAF {
    public static fromJust1 INSTANCE = new fromJust1();

    @Override
    public final Closure thunkEnter(StgContext context) {
      // The trampoline flag is saved and set while the message is unpacked, then put back so that
      // Err.error runs under the caller's setting.
      boolean trampoline = context.getAndSetTrampoline();
      Closure message = CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("Maybe.fromJust: Nothing"));
      context.trampoline = trampoline;
      return Err.error(context, message);
    }
  }
}
