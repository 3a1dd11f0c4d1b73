/*
 * Prints "The 101st prime is " followed by an element of an infinite, lazily built list of primes.
 * numbersFrom2 enumerates Integers from 2. filterPrime emits each list head p and defers the rest
 * to a thunk that filters it through removeMultiples, which compares each candidate mod p with
 * zero, so every emitted head adds one more filter layer. The Integer class dictionaries are CAFs
 * selected from the Integral dictionary, and the program starts in main, which runs DZCmain's
 * runMainIO over mainAction.
 */
package main;

import base.control.exception.Base;
import base.ghc.List;
import base.ghc.Num;
import base.ghc.Real;
import base.ghc.Show;
import base.ghc.TopHandler;
import base.system.IO;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function1_1;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.Ap2Upd;
import eta.runtime.thunk.CAF;
import eta.runtime.thunk.UpdatableThunk0;
import eta.runtime.thunk.UpdatableThunk2;

import ghc_prim.ghc.CString;
import ghc_prim.ghc.Classes;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.ZC;
import ghc_prim.ghc.types.datacons.ZMZN;

import integer.ghc.integer.type.datacons.Szh;

public class Main {

  /**
   * A fresh StgContext drives the whole run, and applyV on DZCmain starts evaluation.
   */
  public static void main(String[] args) {
    DZCmain().applyV(new StgContext());
  }

  public static Closure DZCmain() {
    return DZCmain.INSTANCE;
  }

  public static Closure main() {
    return mainAction.INSTANCE;
  }

  public static Closure message() {
    return message.INSTANCE;
  }

  public static Closure primes() {
    return primes.INSTANCE;
  }

  public static Closure numbersFrom2() {
    return numbersFrom2.INSTANCE;
  }

  public static Closure eqInteger() {
    return eqInteger.INSTANCE;
  }

  public static Closure ordInteger() {
    return ordInteger.INSTANCE;
  }

  public static Closure numInteger() {
    return numInteger.INSTANCE;
  }

  public static Closure realInteger() {
    return realInteger.INSTANCE;
  }

  public static Closure filterPrime() {
    return filterPrime.INSTANCE;
  }

  /**
   * Builds the Integer zero by passing Szh(0) to fromInteger from the numInteger dictionary;
   * removeMultiples allocates a new one for each candidate.
   */
  public static final class zeroInteger extends UpdatableThunk0 {

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      Szh zeroInt = new Szh(0);
      // The current trampoline flag is saved before the dictionary method is selected and restored
      // before the selected function is applied. The same pattern recurs wherever a class method
      // is fetched.
      boolean origTrampoline = ctx.getAndSetTrampoline();
      Closure scrut = Num.fromInteger(ctx, numInteger());
      ctx.trampoline = origTrampoline;
      return scrut.apply1(ctx, zeroInt);
    }
  }

  /**
   * These dictionary CAFs form a chain from the Integral Integer dictionary: Real.$p1Integral
   * gives realInteger, $p1Real and $p2Real derive numInteger and ordInteger from it, and
   * Classes.$p1Ord gives eqInteger. Each is computed once and shared.
   */
  public static final class realInteger extends CAF {
    public static realInteger INSTANCE = new realInteger();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return Real.$p1Integral(ctx, Real.$fIntegral_Integer());
    }
  }

  public static final class numInteger extends CAF {
    public static numInteger INSTANCE = new numInteger();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return Real.$p1Real(ctx, realInteger());
    }
  }

  public static final class ordInteger extends CAF {
    public static ordInteger INSTANCE = new ordInteger();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return Real.$p2Real(ctx, realInteger());
    }
  }

  public static final class eqInteger extends CAF {
    public static eqInteger INSTANCE = new eqInteger();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return Classes.$p1Ord(ctx, Main.ordInteger());
    }
  }

  /**
   * The infinite Integer list starting at 2, built by enumFrom from the Enum Integer dictionary.
   * As a CAF it is shared by every consumer.
   */
  public static final class numbersFrom2 extends CAF {
    public static numbersFrom2 INSTANCE = new numbersFrom2();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      Szh twoInt = new Szh(2);
      boolean origTrampoline = ctx.getAndSetTrampoline();
      Closure scrut = base.ghc.Enum.enumFrom(ctx, base.ghc.Enum.$fEnum_Integer());
      ctx.trampoline = origTrampoline;
      return scrut.apply1(ctx, twoInt);
    }
  }

  /**
   * Forces the list only to its first cell. An empty list raises a pattern-match error with the
   * source span, while a cons returns p at once and leaves the rest as a filterPrimeTail thunk, so
   * the infinite input is consumed only as far as it is demanded.
   */
  public static Closure filterPrime(final StgContext ctx, final Closure numbers) {
    Closure scrut;

    try {
      scrut = numbers.evaluate(ctx);

      if (scrut instanceof ZMZN) {
        return Base.patError(ctx, MemoryManager.loadStringUTF8("code/Main.hs:(4,9)-(5,55)|function filterPrime"));
      } else {
        ZC cons = (ZC) scrut;
        Closure p = cons.x1;
        Closure xs = cons.x2;
        Closure tail = new filterPrimeTail(p, xs);
        return new ZC(p, tail);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class filterPrime extends Function1 {
    public static filterPrime INSTANCE = new filterPrime();

    @Override
    public final Closure apply1(final StgContext ctx, final Closure numbers) {
      if (ctx.trampoline) {
        Stg.apply1Tail(ctx, this, numbers);
      }
      return filterPrime(ctx, numbers);
    }

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return filterPrime(ctx, ctx.R1);
    }
  }

  /**
   * When forced, recurses into filterPrime on filterRest(p, xs), so each level of the output wraps
   * the previous rest in one more removeMultiples filter for its own head.
   */
  public static final class filterPrimeTail extends UpdatableThunk2 {
    public filterPrimeTail(final Closure x1, final Closure x2) {
      super(x1, x2);
    }

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return filterPrime(ctx, new filterRest(x1, x2));
    }
  }

  public static final class filterRest extends UpdatableThunk2 {
    public filterRest(final Closure x1, final Closure x2) {
      super(x1, x2);
    }

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return new removeMultiples(x1).apply1(ctx, x2);
    }
  }

  /**
   * A function closure holding the divisor p in x1. Applied to a list, it produces kept candidates
   * one cell at a time.
   */
  public static final class removeMultiples extends Function1_1 {
    public removeMultiples(final Closure x1) {
      super(x1);
    }

    @Override
    public final Closure apply1(final StgContext ctx, final Closure list) {
      if (ctx.trampoline) {
        Stg.apply1Tail(ctx, this, list);
      }
      Closure scrut = list.evaluate(ctx);
      if (scrut instanceof ZMZN) {
        return Types.DZMZN();
      }
      ZC cons = (ZC) scrut;
      Closure candidate = cons.x1;
      Closure rest = cons.x2;
      // The remainder and zero are lazy thunks; the comparison from Classes.zsze on eqInteger is
      // what forces them.
      Closure remainder = new Main.modThunk(x1, candidate);
      Closure zero = new Main.zeroInteger();
      boolean origTrampoline = ctx.getAndSetTrampoline();
      Closure notDivisible = Classes.zsze(ctx, eqInteger()).apply2(ctx, remainder, zero);
      ctx.trampoline = origTrampoline;
      // A False result drops the candidate and continues with rest directly. Any other result
      // keeps it and leaves the rest as an Ap2Upd thunk that applies this same filter later, which
      // lets an infinite list be filtered lazily.
      if (notDivisible instanceof False) {
        return apply1(ctx, rest);
      } else {
        Closure filteredRest = new Ap2Upd(this, rest);
        return new ZC(candidate, filteredRest);
      }
    }

    @Override
    public final Closure enter(final StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return apply1(ctx, ctx.R1);
    }
  }

  public static final class modThunk extends UpdatableThunk2 {
    public modThunk(final Closure x1, final Closure x2) {
      super(x1, x2);
    }

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      boolean origTrampoline = ctx.getAndSetTrampoline();
      Closure mod = Real.mod(ctx, Real.$fIntegral_Integer());
      ctx.trampoline = origTrampoline;
      // The arguments are passed as x2 then x1, computing candidate mod p. With p = 3 and
      // candidate 7 the remainder is 1, whereas the reverse order would give 3 mod 7 = 3.
      return mod.apply2(ctx, x2, x1);
    }
  }

  public static final class DZCmain extends CAF {
    public static DZCmain INSTANCE = new DZCmain();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      // runMainIO is applied to mainAction, the IO action returned by main().
      return TopHandler.runMainIO().apply1(ctx, Main.main());
    }
  }

  public static final class primes extends CAF {
    public static primes INSTANCE = new primes();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      // As a CAF, primes found while indexing stay in the shared list.
      return filterPrime(ctx, numbersFrom2());
    }
  }

  public static final class prefixString extends UpdatableThunk0 {

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      try {
        return CString.unpackCStringzh()
                      .applyL(ctx, MemoryManager.loadStringUTF8("The 101st prime is "));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }
  }

  public static final class hundredAndFirstPrime extends UpdatableThunk0 {
    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      // List.znzn is applied to primes and the boxed int 100; the message text calls the result
      // the 101st prime.
      Izh index = new Izh(100);
      return List.znzn().apply2(ctx, primes(), index);
    }
  }

  public static final class shownPrime extends UpdatableThunk0 {
    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      Closure prime = new hundredAndFirstPrime();
      boolean origTrampoline = ctx.getAndSetTrampoline();
      // The prime stays an unforced thunk until show for Integer demands it.
      Closure scrut = Show.show(ctx, Show.$fShow_Integer());
      ctx.trampoline = origTrampoline;
      return scrut.apply1(ctx, prime);
    }
  }

  public static final class message extends CAF {
    public static message INSTANCE = new message();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      Closure shownPrime = new shownPrime();
      Closure prefixString = new prefixString();
      // The string is built with base.ghc.Base.zpzp, and nothing is computed until putStrLn in
      // mainAction demands the characters.
      return base.ghc.Base.zpzp().apply2(ctx, prefixString, shownPrime);
    }
  }

  public static final class mainAction extends CAF {
    public static mainAction INSTANCE = new mainAction();

    @Override
    public final Closure thunkEnter(final StgContext ctx) {
      return IO.putStrLn().apply1(ctx, message());
    }
  }
}
