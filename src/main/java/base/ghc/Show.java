/*
 * The Show instance for Integer: a show function object, a dictionary that holds it, and show,
 * which pulls the function out of any Show dictionary.
 */
package base.ghc;

import base.ghc.show.datacons.DZCShow;

import eta.base.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import integer.ghc.integer.Type;

public class Show {
  /**
   * Null until the first call to $fShow_Integer builds the dictionary, which is reused afterwards.
   */
  private static volatile Closure showInteger;

  public static Closure show(StgContext context, Closure dict) {
    // Evaluates the dictionary to DZCShow, then evaluates its single field to the show function,
    // ready to apply.
    return ((DZCShow) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure $fShow_Integer() {
    if (showInteger == null) {
      showInteger = new DZCShow($fShow_Integer_$cshow());
    }
    return showInteger;
  }

  public static Closure $fShow_Integer_$cshow() {
    return $fShow_Integer_$cshow.INSTANCE;
  }

  /**
   * The decimal digits, after a minus sign when negative.
   */
  public static Closure $fShow_Integer_$cshow(StgContext context, Closure n) {
    // Converts through BigInteger, so a value of any size such as -1234 prints as "-1234".
    return Utils.jstringToString(context, Type.toBigInteger(context, n).toString());
  }

  public static final class $fShow_Integer_$cshow extends Function1 {
    public static $fShow_Integer_$cshow INSTANCE = new $fShow_Integer_$cshow();

    @Override
    public final Closure apply1(StgContext context, Closure n) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, n);
      }
      return $fShow_Integer_$cshow(context, n);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fShow_Integer_$cshow(context, context.R1);
    }
  }
}
