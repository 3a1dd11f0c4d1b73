package base.ghc;

import base.ghc.exception.datacons.DZCException;
import base.ghc.exception.datacons.SomeException;
import base.ghc.io.exception.datacons.ExitFailure;
import base.ghc.io.exception.datacons.ExitSuccess;
import base.ghc.io.handle.FD;
import base.ghc.io.handle.Text;

import eta.base.Utils;
import eta.runtime.apply.Function2;
import eta.runtime.exception.EtaException;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.Izh;

public class TopHandler {

  public static Closure runMainIO() {
    return runMainIO.INSTANCE;
  }

  /**
   * Runs main. An escaping ExitSuccess ends the process with 0, ExitFailure n with n (255 when n
   * is outside 0..255, which a process status can't hold); any other escaping exception is shown
   * on stderr and ends it with 1. Returns main's result otherwise.
   */
  public static Closure runMainIO(StgContext context, Closure main) {
    boolean trampoline = context.getAndSetTrampoline();
    try {
      Closure result = main.applyV(context);
      System.out.flush();
      return result;
    } catch (Throwable t) {
      int code;
      try {
        code = report(context, t);
      } catch (Throwable u) {
        // Showing the exception failed in turn.
        System.err.println(t);
        code = 1;
      }
      System.out.flush();
      System.err.flush();
      Runtime.getRuntime().exit(code);
      return null;
    } finally {
      context.trampoline = trampoline;
    }
  }

  /**
   * The exit code for an escaping throwable; anything but an ExitCode is shown on stderr first.
   */
  private static int report(StgContext context, Throwable t) {
    Closure message;
    if (t instanceof EtaException) {
      SomeException some = (SomeException) ((EtaException) t).exception.evaluate(context);
      Closure value = some.x2.evaluate(context);
      if (value instanceof ExitSuccess) {
        return 0;
      }
      if (value instanceof ExitFailure) {
        int code = ((Izh) ((ExitFailure) value).x1.evaluate(context)).x1;
        return code >= 0 && code <= 255 ? code : 255;
      }
      Closure showDict = ((DZCException) some.x1.evaluate(context)).x1;
      message = Show.show(context, showDict).apply1(context, value);
    } else {
      message = Utils.jstringToString(context, t.toString());
    }
    Text.hPutStr2(context, FD.stderr(), message, Types.DTrue());
    return 1;
  }

  public static final class runMainIO extends Function2 {
    public static runMainIO INSTANCE = new runMainIO();

    @Override
    public final Closure apply1V(StgContext context, Closure main) {
      if (context.trampoline) {
        Stg.apply1VTail(context, this, main);
      }
      return runMainIO(context, main);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return runMainIO(context, context.R1);
    }
  }
}
