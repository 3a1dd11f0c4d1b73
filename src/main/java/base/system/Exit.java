/*
 * Gives the exit and die actions as closures, each ending in a Haskell exception raised through
 * the runtime's Exception.raise. exitSuccess, exitFailure, die and exitWith forward to workers:
 * die1 writes the message to stderr and then calls die2, which raises the shared ExitFailure 1
 * exception, and exitWith1 forces the ExitCode and picks between ExitSuccess, a new ExitFailure
 * exception, and an InvalidArgument IOError for code 0. Exception values and strings are CAFs or
 * lazily cached fields, built once and reused by every raise.
 */
package base.system;

import base.ghc.Base;
import base.ghc.io.exception.datacons.ExitFailure;
import base.ghc.io.exception.datacons.ExitSuccess;
import base.ghc.io.exception.datacons.IOError;
import base.ghc.io.handle.FD;
import base.ghc.io.handle.Text;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;
import eta.runtime.thunk.UpdatableThunk1;

import ghc_prim.ghc.CString;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.Izh;

public class Exit {

  /**
   * Cached values for the ExitFailure 1 payload, its boxed 1, and the IOError raised when exitWith
   * gets code 0; each is built on first use by its accessor.
   */
  private static volatile Closure exitFailureValue;
  private static volatile Closure exitCodeOne;
  private static volatile Closure invalidArgumentError;

  public static Closure exitSuccess() {
    return exitSuccess.INSTANCE;
  }

  public static Closure die() {
    return die.INSTANCE;
  }

  public static Closure die1() {
    return die1.INSTANCE;
  }

  public static Closure exitFailure() {
    return exitFailure.INSTANCE;
  }

  public static Closure die2() {
    return die2.INSTANCE;
  }

  public static Closure exitFailureException() {
    return exitFailureException.INSTANCE;
  }

  /**
   * ExitFailure 1
   */
  public static Closure exitFailureValue() {
    // Built from exitCodeOne, so the boxed 1 is cached as well; exitFailureException wraps this
    // value.
    if(exitFailureValue == null)
      exitFailureValue = new ExitFailure(exitCodeOne());
    return exitFailureValue;
  }

  /**
   * 1
   */
  public static Closure exitCodeOne() {
    if(exitCodeOne == null)
      exitCodeOne = new Izh(1);
    return exitCodeOne;
  }

  public static Closure exitWith() {
    return exitWith.INSTANCE;
  }

  public static Closure exitWith1() {
    return exitWith1.INSTANCE;
  }

  public static Closure invalidArgumentException() {
    return invalidArgumentException.INSTANCE;
  }

  /**
   * IOError Nothing InvalidArgument "exitWith" "ExitFailure 0" Nothing Nothing
   */
  public static Closure invalidArgumentError() {
    // The location and description fields come from CAFs that unpack literal strings on first use;
    // the other three optional fields are Nothing.
    if(invalidArgumentError == null)
      invalidArgumentError = new IOError(Base.DNothing(), base.ghc.io.Exception.DInvalidArgument(),
          exitWithName(), exitFailureName(),
          Base.DNothing(), Base.DNothing());
    return invalidArgumentError;
  }

  /**
   * ExitFailure 0
   */
  public static Closure exitFailureName() {
    return exitFailureName.INSTANCE;
  }

  /**
   * exitWith
   */
  public static Closure exitWithName() {
    return exitWithName.INSTANCE;
  }

  public static Closure exitSuccess1() {
    return exitSuccess1.INSTANCE;
  }

  public static Closure exitSuccessException() {
    return exitSuccessException.INSTANCE;
  }

  // exitSuccess :: IO a
  public static Closure exitSuccess(StgContext context) {
    return exitSuccess1(context);
  }

  // die :: String -> IO a
  public static Closure die(StgContext context, Closure message) {
    return die1(context, message);
  }

  // die :: String -> IO a
  public static Closure die1(StgContext context, Closure message) {
    {
      // The trampoline flag is saved before the stderr write and put back after it, so die2 and
      // the raise run with the caller's setting rather than whatever getAndSetTrampoline left.
      boolean origTrampoline = context.getAndSetTrampoline();
      // The message is written in full before any exception is raised, so it reaches stderr even
      // though the action never returns normally.
      Text.hPutStr2(context, FD.stderr(), message, Types.DTrue());
      context.trampoline = origTrampoline;
      return die2(context);
    }
  }

  // exitFailure :: IO a
  public static Closure exitFailure(StgContext context) {
    // exitFailure and die share die2, so both raise the same cached ExitFailure 1 exception.
    return die2(context);
  }

  // die2 :: IO a, raises ExitFailure 1
  public static Closure die2(StgContext context) {
    // exitFailureException is a CAF, so the Exception value is built on the first raise and reused
    // by later ones.
    return eta.runtime.exception.Exception.raise(context, exitFailureException());
  }

  // exitWith :: ExitCode -> IO a
  public static Closure exitWith(StgContext context, Closure exitCode) {
    return exitWith1(context, exitCode);
  }

  // exitWith :: ExitCode -> IO a
  public static Closure exitWith1(StgContext context, Closure exitCode) {
    {
      // The ExitCode is forced before the instanceof test, since an unevaluated thunk would match
      // neither constructor.
      Closure evaluatedCode = exitCode.evaluate(context);
      if(evaluatedCode instanceof ExitSuccess)
        return exitSuccess1(context);
      else {
        // Any code that is not ExitSuccess is cast to ExitFailure. Any other closure type here
        // throws ClassCastException. The payload is forced and read as a boxed Int.
        int codeValue = ((Izh) ((ExitFailure) evaluatedCode).x1.evaluate(context)).x1;
        // Example: ExitFailure 3 raises a new exitCodeThunk wrapping the evaluated code, while
        // ExitFailure 0 raises the shared InvalidArgument IOError instead of an exit exception.
        if(codeValue != 0)
          return eta.runtime.exception.Exception.raise(context, new exitCodeThunk(evaluatedCode));
        else
          return eta.runtime.exception.Exception.raise(context, invalidArgumentException());
      }
    }
  }

  // exitSuccess1 :: IO a
  public static Closure exitSuccess1(StgContext context) {
    // ExitSuccess carries no payload, so one cached exception serves every call.
    return eta.runtime.exception.Exception.raise(context, exitSuccessException());
  }

  public static final class exitSuccessException extends CAF {
    public static exitSuccessException INSTANCE = new exitSuccessException();

    @Override
    public final Closure thunkEnter(StgContext context) {
      return base.ghc.io.Exception.$fException_ExitCode_$ctoException(context, base.ghc.io.Exception.DExitSuccess());
    }
  }

  public static final class exitWithName extends CAF {
    public static exitWithName INSTANCE = new exitWithName();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        // The literal is loaded as UTF-8 and unpacked into a Haskell String on first entry; it
        // becomes the location field of the IOError.
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("exitWith"));
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The unchecked cast lets a checked exception leave a method that does not declare it; the
      // RuntimeException return type lets callers write throw.
      throw (T) thrown;
    }
  }

  public static final class exitFailureName extends CAF {
    public static exitFailureName INSTANCE = new exitFailureName();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("ExitFailure 0"));
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final class invalidArgumentException extends CAF {
    public static invalidArgumentException INSTANCE = new invalidArgumentException();

    @Override
    public final Closure thunkEnter(StgContext context) {
      // The IOError goes through the IOException instance, so exitWith with code 0 raises an
      // IOException rather than an ExitCode.
      return base.ghc.io.Exception.$fException_IOException_$ctoException(context, invalidArgumentError());
    }
  }

  public static final class exitFailureException extends CAF {
    public static exitFailureException INSTANCE = new exitFailureException();

    @Override
    public final Closure thunkEnter(StgContext context) {
      return base.ghc.io.Exception.$fException_ExitCode_$ctoException(context, exitFailureValue());
    }
  }

  public static final class die extends Function2 {
    public static die INSTANCE = new die();

    @Override
    public final Closure apply1V(StgContext context, Closure a) {
      if(context.trampoline) Stg.apply1VTail(context, this, a);
      return Exit.die(context, a);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      // Both entry points reach Exit.die; enter takes the String from context.R1, apply1V from its
      // argument.
      return Exit.die(context, context.R1);
    }
  }

  public static final class die1 extends Function2 {
    public static die1 INSTANCE = new die1();

    @Override
    public final Closure apply1V(StgContext context, Closure a) {
      if(context.trampoline) Stg.apply1VTail(context, this, a);
      return Exit.die1(context, a);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Exit.die1(context, context.R1);
    }
  }

  public static final class die2 extends Function1 {
    public static die2 INSTANCE = new die2();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Exit.die2(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Exit.die2(context);
    }
  }

  public static final class exitFailure extends Function1 {
    public static exitFailure INSTANCE = new exitFailure();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Exit.exitFailure(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Exit.exitFailure(context);
    }
  }

  public static final class exitSuccess extends Function1 {
    public static exitSuccess INSTANCE = new exitSuccess();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Exit.exitSuccess(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Exit.exitSuccess(context);
    }
  }

  public static final class exitSuccess1 extends Function1 {
    public static exitSuccess1 INSTANCE = new exitSuccess1();

    @Override
    public final Closure applyV(StgContext context) {
      if(context.trampoline) Stg.applyVTail(context, this);
      return Exit.exitSuccess1(context);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Exit.exitSuccess1(context);
    }
  }

  public static final class exitWith extends Function2 {
    public static exitWith INSTANCE = new exitWith();

    @Override
    public final Closure apply1V(StgContext context, Closure a) {
      if(context.trampoline) Stg.apply1VTail(context, this, a);
      return Exit.exitWith(context, a);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      return Exit.exitWith(context, context.R1);
    }
  }

  public static final class exitWith1 extends Function2 {
    public static exitWith1 INSTANCE = new exitWith1();

    @Override
    public final Closure apply1V(StgContext context, Closure a) {
      if(context.trampoline) Stg.apply1VTail(context, this, a);
      return Exit.exitWith1(context, a);
    }
    @Override
    public final Closure enter(StgContext context) {
      if(context.trampoline) Stg.enterTail(context, this);
      // The argument is the unevaluated ExitCode; exitWith1 forces it itself.
      return Exit.exitWith1(context, context.R1);
    }
  }

  public static final class exitCodeThunk extends UpdatableThunk1 {
    public exitCodeThunk(Closure x1) {
      // x1 is the already evaluated ExitCode, so entering only applies the ExitCode toException.
      super(x1);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
        return base.ghc.io.Exception.$fException_ExitCode_$ctoException(context, x1);
    }
  }
}
