/*
 * Runs the prime program's main with stdout captured and checks its line. It then checks the
 * errors raised by filterPrime on an empty list and by !! on out-of-range indexes.
 */
package main;

import eta.runtime.stg.StgContext;

import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.Izh;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static support.Values.integer;
import static support.Values.raisedMessage;
import static support.Values.string;

class MainTest {

  @Test
  void printsThe101stPrime() {
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // The finally block restores stdout even when main throws.
    System.setOut(new PrintStream(printed, true));
    try {
      Main.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    assertEquals("The 101st prime is 547\n", printed.toString());
  }

  @Test
  void errorsOfTheSieveAndTheIndex() {
    StgContext ctx = new StgContext();
    assertEquals("code/Main.hs:(4,9)-(5,55): Non-exhaustive patterns in function filterPrime",
        raisedMessage(ctx, () -> Main.filterPrime(ctx, Types.DZMZN())));
    assertEquals("Prelude.!!: negative index",
        raisedMessage(ctx, () -> base.ghc.List.znzn().apply2(ctx, Main.primes(), new Izh(-1))));
    // "ab" has indexes 0 and 1, so 2 is past the end.
    assertEquals("Prelude.!!: index too large",
        raisedMessage(ctx, () -> base.ghc.List.znzn().apply2(ctx, string("ab"), new Izh(2))));
  }
}
