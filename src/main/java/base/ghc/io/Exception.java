/*
 * Builds the ExitCode and IOException values and their Exception dictionaries. Each dictionary is
 * a DZCException wrapping a DZCShow that wraps a show function object; it is created on first
 * request and then reused. The toException methods pair a value with its dictionary in a
 * SomeException, the shape that TopHandler.report takes apart to pick an exit status or to show
 * the value.
 */
package base.ghc.io;

import base.ghc.base.datacons.Just;
import base.ghc.exception.datacons.DZCException;
import base.ghc.exception.datacons.SomeException;
import base.ghc.io.exception.datacons.ExitFailure;
import base.ghc.io.exception.datacons.ExitSuccess;
import base.ghc.io.exception.datacons.IOError;
import base.ghc.io.exception.datacons.InvalidArgument;
import base.ghc.show.datacons.DZCShow;

import eta.base.Utils;
import eta.runtime.apply.Function1;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.types.datacons.Izh;

/**
 * ExitCode and IOException, with their Exception instances.
 */
public class Exception {
  /**
   * Null until the matching accessor first builds the dictionary.
   */
  private static volatile Closure exceptionExitCode;
  private static volatile Closure exceptionIOException;

  public static Closure DExitSuccess() {
    return ExitSuccess.INSTANCE;
  }

  public static Closure DInvalidArgument() {
    return InvalidArgument.INSTANCE;
  }

  /**
   * x1 is the dictionary and x2 the value, the order in which TopHandler.report reads them; the
   * code is stored as given.
   */
  public static Closure $fException_ExitCode_$ctoException(StgContext context, Closure code) {
    return new SomeException($fException_ExitCode(), code);
  }

  public static Closure $fException_IOException_$ctoException(StgContext context, Closure e) {
    return new SomeException($fException_IOException(), e);
  }

  public static Closure $fException_ExitCode() {
    if (exceptionExitCode == null) {
      // TopHandler reaches the show function through DZCException.x1, then Show.show reads
      // DZCShow.x1.
      exceptionExitCode = new DZCException(new DZCShow($fShow_ExitCode_$cshow()));
    }
    return exceptionExitCode;
  }

  public static Closure $fException_IOException() {
    if (exceptionIOException == null) {
      exceptionIOException = new DZCException(new DZCShow($fShow_IOException_$cshow()));
    }
    return exceptionIOException;
  }

  public static Closure $fShow_ExitCode_$cshow() {
    return $fShow_ExitCode_$cshow.INSTANCE;
  }

  /**
   * "ExitSuccess", "ExitFailure 3", "ExitFailure (-3)".
   */
  public static Closure $fShow_ExitCode_$cshow(StgContext context, Closure code) {
    // Forcing the code picks the constructor; anything other than ExitSuccess is cast to
    // ExitFailure.
    Closure value = code.evaluate(context);
    if (value instanceof ExitSuccess) {
      return Utils.jstringToString(context, "ExitSuccess");
    }
    // The Int inside is forced to its Izh box to read the raw value.
    int n = ((Izh) ((ExitFailure) value).x1.evaluate(context)).x1;
    // A value below zero is wrapped in parentheses, so n = -3 gives "(-3)"; zero and above are
    // appended as bare digits.
    return Utils.jstringToString(context, "ExitFailure " + (n < 0 ? "(" + n + ")" : n));
  }

  public static final class $fShow_ExitCode_$cshow extends Function1 {
    public static $fShow_ExitCode_$cshow INSTANCE = new $fShow_ExitCode_$cshow();

    @Override
    public final Closure apply1(StgContext context, Closure code) {
      // In trampoline mode Stg.apply1Tail is called first; otherwise the call goes straight to the
      // static method.
      if (context.trampoline) {
        Stg.apply1Tail(context, this, code);
      }
      return $fShow_ExitCode_$cshow(context, code);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      // When entered directly, the argument is read from register R1.
      return $fShow_ExitCode_$cshow(context, context.R1);
    }
  }

  public static Closure $fShow_IOException_$cshow() {
    return $fShow_IOException_$cshow.INSTANCE;
  }

  /**
   * "filename: location: type (description)"; the filename, location and description parts are
   * left out when absent or empty. The handle is not shown.
   */
  public static Closure $fShow_IOException_$cshow(StgContext context, Closure e) {
    // The cast assumes the value is the IOError constructor.
    IOError error = (IOError) e.evaluate(context);
    StringBuilder s = new StringBuilder();
    Closure filename = error.x6.evaluate(context);
    // The filename is a Maybe: a Just adds its text and a separator, anything else adds nothing.
    if (filename instanceof Just) {
      s.append(Utils.stringToJString(context, ((Just) filename).x1)).append(": ");
    }
    String location = Utils.stringToJString(context, error.x3);
    // An empty location is skipped together with its separator; the description below works the
    // same way.
    if (!location.isEmpty()) {
      s.append(location).append(": ");
    }
    // InvalidArgument is the only IOErrorType written.
    error.x2.evaluate(context);
    // Whatever the forced type evaluated to, the text written here stays the same.
    s.append("invalid argument");
    String description = Utils.stringToJString(context, error.x4);
    if (!description.isEmpty()) {
      s.append(" (").append(description).append(")");
    }
    // For filename Just "a.txt", location "openFile" and an empty description, the result is
    // "a.txt: openFile: invalid argument".
    return Utils.jstringToString(context, s.toString());
  }

  /**
   * The function object stored in the IOException dictionary's Show entry.
   */
  public static final class $fShow_IOException_$cshow extends Function1 {
    public static $fShow_IOException_$cshow INSTANCE = new $fShow_IOException_$cshow();

    @Override
    public final Closure apply1(StgContext context, Closure e) {
      if (context.trampoline) {
        Stg.apply1Tail(context, this, e);
      }
      return $fShow_IOException_$cshow(context, e);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fShow_IOException_$cshow(context, context.R1);
    }
  }
}
