/*
 * Helpers that build program values from Java ones and back, wrap lambdas as function and thunk
 * closures, and catch raised exceptions for assertions. Integers go through BigInteger, and
 * strings through the runtime's conversion utilities.
 */
package support;

import base.ghc.Show;
import base.ghc.exception.datacons.DZCException;
import base.ghc.exception.datacons.SomeException;

import eta.base.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.exception.EtaException;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk0;

import integer.ghc.integer.Type;

import java.math.BigInteger;
import java.util.function.BiFunction;
import java.util.function.Function;

import org.junit.jupiter.api.function.Executable;

import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * Conversions between test values and the program's values, and closures made from lambdas.
 */
public class Values {

  public static Closure integer(long n) {
    return Type.fromBigInteger(BigInteger.valueOf(n));
  }

  public static long longValue(StgContext context, Closure integer) {
    // longValueExact throws ArithmeticException for a value outside the long range, so a test
    // never compares a silently cut number.
    return Type.toBigInteger(context, integer).longValueExact();
  }

  public static Closure string(String s) {
    return Utils.jstringToString(null, s);
  }

  public static String javaString(StgContext context, Closure string) {
    return Utils.stringToJString(context, string);
  }

  /**
   * The raised exception's value, evaluated.
   */
  public static Closure raised(StgContext context, Executable run) {
    // Fails the test unless run throws an EtaException. The exception closure is evaluated to a
    // SomeException, and its x2 is evaluated in turn.
    EtaException e = assertThrows(EtaException.class, run);
    return ((SomeException) e.exception.evaluate(context)).x2.evaluate(context);
  }

  /**
   * The raised exception, shown through its Exception dictionary.
   */
  public static String raisedMessage(StgContext context, Executable run) {
    EtaException e = assertThrows(EtaException.class, run);
    SomeException some = (SomeException) e.exception.evaluate(context);
    // Finds show through the dictionary in x1 and applies it to x2, so the text comes from the
    // exception type's own Show.
    Closure show = Show.show(context, ((DZCException) some.x1.evaluate(context)).x1);
    return javaString(context, show.apply1(context, some.x2));
  }

  public static Closure fun1(BiFunction<StgContext, Closure, Closure> body) {
    return new Function1() {
      @Override
      public Closure enter(StgContext context) {
        // The runtime enters a one-argument function with the argument loaded in R1.
        return body.apply(context, context.R1);
      }
    };
  }

  public interface Body2 {
    Closure apply(StgContext context, Closure a, Closure b);
  }

  public static Closure fun2(Body2 body) {
    return new Function2() {
      @Override
      public Closure enter(StgContext context) {
        // The two arguments arrive in R1 and R2.
        return body.apply(context, context.R1, context.R2);
      }
    };
  }

  /**
   * An updatable thunk whose body is the lambda.
   */
  public static Closure thunk(Function<StgContext, Closure> body) {
    return new UpdatableThunk0() {
      @Override
      public Closure thunkEnter(StgContext context) {
        return body.apply(context);
      }
    };
  }

  /**
   * A thunk that fails the test if it is ever evaluated.
   */
  public static Closure untouchable() {
    return new UpdatableThunk0() {
      @Override
      public Closure thunkEnter(StgContext context) {
        // Thrown from thunkEnter, so merely passing the thunk along never fails; only forcing it
        // does.
        throw new AssertionError("evaluated a thunk that must stay unevaluated");
      }
    };
  }
}
