/*
 * Raises pattern-match failures and supplies the Exception dictionary they are raised with.
 * patError reads a C string at an address and splits it into location and function text. It wraps
 * the resulting message in PatternMatchFail and hands it to Exception.throw_ with the dictionary
 * from $fException_PatternMatchFail. That dictionary's DZCShow holds the show function, which
 * reads the message back out.
 */
package base.control.exception;

import base.control.exception.base.datacons.PatternMatchFail;
import base.ghc.Exception;
import base.ghc.exception.datacons.DZCException;
import base.ghc.show.datacons.DZCShow;

import eta.base.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

public class Base {
  /**
   * Built by the first $fException_PatternMatchFail call and reused afterwards; the field is
   * volatile, so other threads read the reference once it is assigned.
   */
  private static volatile Closure exceptionPatternMatchFail;

  /**
   * Raises PatternMatchFail. The C string at address reads "location|function name"; the message
   * reads "location: Non-exhaustive patterns in function name".
   */
  public static Closure patError(StgContext context, long address) {
    String coded = MemoryManager.getStringUTF8(address);
    // Only the first bar splits: "Main.hs:4:1-9|function go" yields "Main.hs:4:1-9: Non-exhaustive
    // patterns in function go", while a string with no bar yields that string followed by ":
    // Non-exhaustive patterns in" and nothing after it.
    int bar = coded.indexOf('|');
    String location = bar < 0 ? coded : coded.substring(0, bar);
    String details = bar < 0 ? "" : " " + coded.substring(bar + 1);
    String message = location + ": Non-exhaustive patterns in" + details;
    return Exception.throw_(context, $fException_PatternMatchFail(),
        new PatternMatchFail(Utils.jstringToString(context, message)));
  }

  public static Closure $fException_PatternMatchFail() {
    if (exceptionPatternMatchFail == null) {
      exceptionPatternMatchFail =
          new DZCException(new DZCShow($fShow_PatternMatchFail_$cshow()));
    }
    return exceptionPatternMatchFail;
  }

  public static Closure $fShow_PatternMatchFail_$cshow() {
    return $fShow_PatternMatchFail_$cshow.INSTANCE;
  }

  /**
   * A PatternMatchFail shows as its message.
   */
  public static Closure $fShow_PatternMatchFail_$cshow(StgContext context, Closure e) {
    return ((PatternMatchFail) e.evaluate(context)).x1.evaluate(context);
  }

  public static final class $fShow_PatternMatchFail_$cshow extends Function1 {
    public static $fShow_PatternMatchFail_$cshow INSTANCE = new $fShow_PatternMatchFail_$cshow();

    @Override
    public final Closure apply1(StgContext context, Closure e) {
      // When context.trampoline is set, Stg.apply1Tail receives this closure and e before the
      // direct call below.
      if (context.trampoline) {
        Stg.apply1Tail(context, this, e);
      }
      return $fShow_PatternMatchFail_$cshow(context, e);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fShow_PatternMatchFail_$cshow(context, context.R1);
    }
  }
}
