/*
 * Implements string conversion as identity: every entry point returns its one argument, evaluated
 * and otherwise unchanged. $fIsString_ZMZN forwards to $fIsString_ZMZN_$cfromString, and
 * fromString evaluates its argument directly. Each static method has a singleton closure class
 * whose enter reads the argument from context.R1.
 */
package base.data;

import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

public class String {

  /**
   * When trampolining is on, both entry paths call the Stg tail helper first, then the static
   * method.
   */
  public static final class $fIsString_ZMZN_$cfromString extends Function1 {
    public static $fIsString_ZMZN_$cfromString INSTANCE = new $fIsString_ZMZN_$cfromString();
    @Override
    public final Closure apply1(StgContext context, Closure a1) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, a1);
      }
      return $fIsString_ZMZN_$cfromString(context, a1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fIsString_ZMZN_$cfromString(context, context.R1);
    }
  }
  public static Closure $fIsString_ZMZN_$cfromString() {
    return $fIsString_ZMZN_$cfromString.INSTANCE;
  }
  public static Closure $fIsString_ZMZN_$cfromString(StgContext context, Closure a1) {
    // The only work done is forcing a1; the result is that evaluated closure, with no conversion.
    return a1.evaluate(context);
  }

  public static final class $fIsString_ZMZN extends Function1 {
    public static $fIsString_ZMZN INSTANCE = new $fIsString_ZMZN();
    @Override
    public final Closure apply1(StgContext context, Closure a1) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, a1);
      }
      return $fIsString_ZMZN(context, a1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fIsString_ZMZN(context, context.R1);
    }
  }
  public static Closure $fIsString_ZMZN() {
    return $fIsString_ZMZN.INSTANCE;
  }

  /**
   * Applying this closure to an argument gives the same result as $fIsString_ZMZN_$cfromString.
   */
  public static Closure $fIsString_ZMZN(StgContext context, Closure a1) {
    return $fIsString_ZMZN_$cfromString(context, a1);
  }

  public static final class fromString extends Function1 {
    public static fromString INSTANCE = new fromString();
    @Override
    public final Closure apply1(StgContext context, Closure a1) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, a1);
      }
      return fromString(context, a1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return fromString(context, context.R1);
    }
  }
  public static Closure fromString() {
    return fromString.INSTANCE;
  }
  public static Closure fromString(StgContext context, Closure a1) {
    // Same behaviour as $fIsString_ZMZN_$cfromString: the argument is returned forced.
    return a1.evaluate(context);
  }

}
