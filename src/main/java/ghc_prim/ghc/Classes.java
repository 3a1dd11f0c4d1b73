/*
 * Class-method selectors over the dictionary constructors DZCEq, DZCOrd and DZCClass. Each one
 * evaluates the dictionary and casts it, so passing a different constructor throws
 * ClassCastException.
 */
package ghc_prim.ghc;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.classes.datacons.DZCClass;
import ghc_prim.ghc.classes.datacons.DZCEq;
import ghc_prim.ghc.classes.datacons.DZCOrd;

/**
 * The selectors evaluate the dictionary and return the field evaluated.
 */
public class Classes {

  public static Closure zeze(StgContext context, Closure dict) {
    // The method field is evaluated too, so a thunk stored in the dictionary runs here rather than
    // at the call site.
    return ((DZCEq) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure zsze(StgContext context, Closure dict) {
    return ((DZCEq) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure $p1Ord(StgContext context, Closure dict) {
    return ((DZCOrd) dict.evaluate(context)).x1.evaluate(context);
  }

  /**
   * zl and zg read x2 and x3, so the field order of DZCOrd decides which method each selector
   * returns.
   */
  public static Closure zl(StgContext context, Closure dict) {
    return ((DZCOrd) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure zg(StgContext context, Closure dict) {
    return ((DZCOrd) dict.evaluate(context)).x3.evaluate(context);
  }

  public static Closure obj(StgContext context, Closure dict) {
    return ((DZCClass) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure unobj(StgContext context, Closure dict) {
    return ((DZCClass) dict.evaluate(context)).x2.evaluate(context);
  }
}
