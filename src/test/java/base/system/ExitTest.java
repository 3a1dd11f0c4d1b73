/*
 * Checks exit handling in two ways. In-process, exitWith, exitFailure, exitSuccess and die must
 * raise the matching exception value. Out-of-process, main is rerun in a child JVM so that
 * runMainIO can end a real process with an exit code. The child picks its action from its first
 * argument and runs it through runMainIO, and the parent reads back the exit status and stderr.
 */
package base.system;

import base.ghc.Err;
import base.ghc.TopHandler;
import base.ghc.io.exception.datacons.ExitFailure;
import base.ghc.io.exception.datacons.ExitSuccess;
import base.ghc.io.exception.datacons.IOError;
import base.ghc.io.exception.datacons.InvalidArgument;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import ghc_prim.ghc.types.datacons.Izh;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static support.Values.fun1;
import static support.Values.javaString;
import static support.Values.raised;
import static support.Values.string;

class ExitTest {

  /**
   * Reads the int inside an ExitFailure; a ClassCastException here means a different exception
   * value was raised.
   */
  private static int code(StgContext ctx, Closure exitFailure) {
    return ((Izh) ((ExitFailure) exitFailure).x1.evaluate(ctx)).x1;
  }

  @Test
  void exitWithRaisesTheExitCode() {
    StgContext ctx = new StgContext();
    assertEquals(3, code(ctx, raised(ctx, () -> Exit.exitWith(ctx, new ExitFailure(new Izh(3))))));
    assertEquals(1, code(ctx, raised(ctx, () -> Exit.exitFailure().applyV(ctx))));
    assertTrue(raised(ctx, () -> Exit.exitSuccess().applyV(ctx)) instanceof ExitSuccess);
    // ExitFailure 0 is rejected: exitWith raises an IOError with InvalidArgument, naming exitWith
    // and showing the refused value.
    IOError e = (IOError) raised(ctx, () -> Exit.exitWith(ctx, new ExitFailure(new Izh(0))));
    assertTrue(e.x2.evaluate(ctx) instanceof InvalidArgument);
    assertEquals("exitWith", javaString(ctx, e.x3));
    assertEquals("ExitFailure 0", javaString(ctx, e.x4));
  }

  @Test
  void dieWritesItsMessageThenFails() {
    StgContext ctx = new StgContext();
    PrintStream err = System.err;
    ByteArrayOutputStream written = new ByteArrayOutputStream();
    // Autoflush is on, so the message is in the buffer as soon as die prints it. The finally block
    // restores the real stderr even when the assertion fails.
    System.setErr(new PrintStream(written, true));
    try {
      assertEquals(1, code(ctx, raised(ctx, () -> Exit.die().apply1V(ctx, string("dying")))));
    } finally {
      System.setErr(err);
    }
    assertEquals("dying\n", written.toString(StandardCharsets.UTF_8));
  }

  /**
   * Runs main in a new process whose stdout is a full device, and returns its exit code and what
   * it wrote to stderr.
   */
  private static String run(String action) throws Exception {
    // The child needs both the test classes and the classes holding Exit, which may sit in
    // different locations, joined with the platform path separator.
    String classPath = new File(ExitTest.class.getProtectionDomain().getCodeSource().getLocation().toURI())
        + File.pathSeparator
        + new File(Exit.class.getProtectionDomain().getCodeSource().getLocation().toURI());
    // Uses the java binary of the running JVM. Writing to /dev/full always fails, which is how the
    // print case gets its write error.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", classPath,
        ExitTest.class.getName(), action).redirectOutput(new File("/dev/full")).start();
    // stderr is drained before waitFor so a child writing a lot cannot block on a full pipe.
    String err = new String(p.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
    return p.waitFor() + ":" + err;
  }

  @Test
  void runMainIOEndsTheProcessWithTheExitCode() throws Exception {
    assertEquals("3:", run("exitFailure3"));
    assertEquals("0:", run("exitSuccess"));
    assertEquals("1:boom\n", run("error"));
    // ExitFailure 256 must still end the process with a non-zero status, 255 as asserted.
    assertEquals("255:", run("exitFailure256"));
    assertEquals("1:java.io.UncheckedIOException: java.io.IOException: hPutStr: write failed\n",
        run("print"));
  }

  /**
   * Entry point for the child JVM started by run. Any unlisted action falls to the default, which
   * raises an error with the message boom.
   */
  public static void main(String[] args) {
    StgContext ctx = new StgContext();
    Closure main;
    switch (args[0]) {
      case "exitFailure3":
        main = Exit.exitWith().apply1(ctx, new ExitFailure(new Izh(3)));
        break;
      case "exitFailure256":
        main = Exit.exitWith().apply1(ctx, new ExitFailure(new Izh(256)));
        break;
      case "print":
        main = base.system.IO.putStrLn().apply1(ctx, string("lost"));
        break;
      case "exitSuccess":
        main = Exit.exitSuccess();
        break;
      default:
        main = fun1((c, v) -> Err.error(c, string("boom")));
    }
    TopHandler.runMainIO().apply1(ctx, main).applyV(ctx);
  }
}
