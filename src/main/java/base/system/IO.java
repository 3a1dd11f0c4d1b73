/*
 * Gives putStrLn both as a shared function closure and as a direct call that passes stdout, the
 * string and True to Text.hPutStr2.
 */
package base.system;

import base.ghc.io.handle.FD;
import base.ghc.io.handle.Text;

import eta.runtime.apply.Function2;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;

public class IO {

  public static Closure putStrLn() {
    return putStrLn.INSTANCE;
  }

  // putStrLn :: String -> IO ()
  public static Closure putStrLn(StgContext context, Closure s) {
    return Text.hPutStr2(context, FD.stdout(), s, Types.DTrue());
  }

  public static final class putStrLn extends Function2 {
    public static putStrLn INSTANCE = new putStrLn();

    @Override
    public final Closure apply1V(StgContext context, Closure s) {
      // With trampolining on, the call is first offered as a tail call, which returns here unless
      // the chain is too deep.
      if (context.trampoline) {
        Stg.apply1VTail(context, this, s);
      }
      return putStrLn(context, s);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // For the exact "PV" call, StgContext.load puts the string in R1 and stores the void
      // nowhere.
      return putStrLn(context, context.R1);
    }
  }
}
