/*
 * Exposes mutable boxed arrays as a thin layer over the STArray code in Arr: reads, writes, bounds
 * and equality are forwarded unchanged, and only creation has its own path. Each operation comes
 * as a static worker plus a singleton closure class whose apply and enter methods take the
 * arguments from their parameters or from the R1 to R4 registers of StgContext and call that
 * worker. Creation runs newIOArray, then $Lr93CZZa3, which splits the bounds pair, then
 * $Lr93CY$wa, which sizes and allocates the backing Array and returns a newArrayThunk that builds
 * the STArray when entered. The Eq dictionary is built once and cached in a static field.
 */
package base.ghc;

import base.ghc.arr.datacons.STArray;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.apply.Function4;
import eta.runtime.apply.Function5;
import eta.runtime.io.Array;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk;

import ghc_prim.ghc.Classes;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.classes.datacons.DZCEq;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.False;
import ghc_prim.ghc.types.datacons.Izh;

public class IOArray {

  /**
   * Cached Eq dictionary; it stays null until the first call to $fEq_IOArray, and it is volatile
   * so a dictionary written by one thread is visible to others.
   */
  private static volatile Closure eqIOArrayDict;

  public static Closure $fEq_IOArray() {
    // Built lazily: the first entry is the STArray comparison from Arr, and the second is this
    // class's $czsze closure, which reads the first entry back out of this same dictionary.
    if (eqIOArrayDict == null) {
      eqIOArrayDict = new DZCEq(Arr.$fEq_STArray_$czeze(), $fEq_IOArray_$czsze());
    }
    return eqIOArrayDict;
  }

  // ---------------------------------------------------------------

  public static Closure $fEq_IOArray_$czsze() {
    return $fEq_IOArray_$czsze.INSTANCE;
  }

  /**
   * Singleton closure for the negated comparison; it takes the two arrays from the apply2
   * parameters, or from R1 and R2 when entered.
   */
  public static final class $fEq_IOArray_$czsze extends Function2 {
    public static $fEq_IOArray_$czsze INSTANCE = new $fEq_IOArray_$czsze();
    @Override
    public final Closure apply2(StgContext ctx, Closure o1, Closure o2) {
      // With the trampoline flag set, the call is first handed to Stg.apply2Tail; the direct call
      // below runs only if that returns.
      if (ctx.trampoline) {
        Stg.apply2Tail(ctx, this, o1, o2);
      }
      return $fEq_IOArray_$czsze(ctx, o1, o2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return $fEq_IOArray_$czsze(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure $fEq_IOArray_$czsze(StgContext ctx, Closure o1, Closure o2) {
    // The flag is saved, set around the nested call and restored afterwards, so the caller's
    // trampoline setting is unchanged on return.
    boolean origTrampoline = ctx.getAndSetTrampoline();
    // Takes the comparison from this class's own dictionary, which is the Arr STArray comparison
    // placed there by $fEq_IOArray, and applies it to both arguments.
    Closure res1 = Classes.zeze(ctx, $fEq_IOArray()).apply2(ctx, o1, o2);
    ctx.trampoline = origTrampoline;
    // Inverts the result: a False closure yields DTrue and any other result yields DFalse, so two
    // arrays the comparison reports as equal give DFalse.
    return res1 instanceof False ? Types.DTrue() : Types.DFalse();
  }

  // ---------------------------------------------------------------

  public static Closure $fEq_IOArray_$czeze() {
    return $fEq_IOArray_$czeze.INSTANCE;
  }

  public static final class $fEq_IOArray_$czeze extends Function2 {
    public static $fEq_IOArray_$czeze INSTANCE = new $fEq_IOArray_$czeze();
    @Override
    public final Closure apply2(StgContext ctx, Closure o1, Closure o2) {
      if (ctx.trampoline) {
        Stg.apply2Tail(ctx, this, o1, o2);
      }
      return $fEq_IOArray_$czeze(ctx, o1, o2);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return $fEq_IOArray_$czeze(ctx, ctx.R1, ctx.R2);
    }
  }

  public static Closure $fEq_IOArray_$czeze(StgContext ctx, Closure arr1, Closure arr2) {
    // IOArray equality is exactly the STArray equality in Arr; the arguments are passed on without
    // being evaluated here.
    return Arr.$fEq_STArray_$czeze(ctx, arr1, arr2);
  }

  // ---------------------------------------------------------------

  public static Closure newIOArray() {
    return newIOArray.INSTANCE;
  }

  /**
   * Takes three arguments through apply3V, or through R1 to R3 when entered: the index dictionary,
   * the bounds pair and the initial element.
   */
  public static final class newIOArray extends Function4 {
    public static newIOArray INSTANCE = new newIOArray();
    @Override
    public final Closure apply3V(StgContext ctx, Closure dict, Closure arg2, Closure arg3) {
      if (ctx.trampoline) {
        Stg.apply3VTail(ctx, this, dict, arg2, arg3);
      }
      return newIOArray(ctx, dict, arg2, arg3);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return newIOArray(ctx, ctx.R1, ctx.R2, ctx.R3);
    }
  }

  public static Closure newIOArray(StgContext ctx, Closure dict, Closure bounds, Closure initial) {
    return $Lr93CZZa3(ctx, dict, bounds, initial);
  }

  // ---------------------------------------------------------------

  public static Closure $Lr93CZZa3() {
    return $Lr93CZZa3.INSTANCE;
  }

  public static final class $Lr93CZZa3 extends Function4 {
    public static $Lr93CZZa3 INSTANCE = new $Lr93CZZa3();
    @Override
    public final Closure apply3V(StgContext ctx, Closure arg1, Closure arg2, Closure arg3) {
      if (ctx.trampoline) {
        Stg.apply3VTail(ctx, this, arg1, arg2, arg3);
      }
      return $Lr93CZZa3(ctx, arg1, arg2, arg3);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return $Lr93CZZa3(ctx, ctx.R1, ctx.R2, ctx.R3);
    }
  }

  public static Closure $Lr93CZZa3(StgContext ctx, Closure dict, Closure bounds, Closure initial) {
    // Forces the bounds to a Z2T pair; a value built with any other constructor fails this cast
    // with a ClassCastException.
    Z2T t = (Z2T) bounds.evaluate(ctx);
    // The two components are passed on separately and are still unevaluated, because only the pair
    // itself was forced.
    return $Lr93CY$wa(ctx, dict, t.x1, t.x2, initial);
  }

  // ---------------------------------------------------------------

  public static Closure $Lr93CY$wa() {
    return $Lr93CY$wa.INSTANCE;
  }

  /**
   * Only enter is overridden; it reads the dictionary, lo, hi and initial from R1 to R4.
   */
  public static final class $Lr93CY$wa extends Function5 {
    public static $Lr93CY$wa INSTANCE = new $Lr93CY$wa();
    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return $Lr93CY$wa(ctx, ctx.R1, ctx.R2, ctx.R3, ctx.R4);
    }
  }

  public static Closure $Lr93CY$wa(StgContext ctx, Closure dict, Closure lo, Closure hi, Closure initial) {
    // The pair is rebuilt because the range size function taken from the dictionary receives the
    // bounds as a single tuple.
    Closure bnds = new Z2T(lo, hi);
    boolean origTrampoline = ctx.getAndSetTrampoline();
    // Asks the dictionary for the number of elements in the range, with the trampoline flag saved
    // and set around this nested call and restored right after it.
    Closure sizeObj = Arr.rangeSizze(ctx, dict).apply1(ctx, bnds);
    ctx.trampoline = origTrampoline;
    // Unboxes the Int result; for example, a size of 10 gives a ten-slot Array, and a size of 0
    // passes the check below and yields an empty one.
    int size = ((Izh) sizeObj).x1;
    // A negative range size is reported as an error instead of allocating.
    if (size >= 0) {
      // The backing array is allocated now with every slot given initial, which stays unevaluated.
      // The thunk forces lo and hi only when it is entered.
      return new newArrayThunk(lo, hi, size, Array.create(size, initial));
    }
    // Evaluates the negRange closure from Arr and returns its result in place of an array.
    return Arr.negRange().evaluate(ctx);
  }

  // ---------------------------------------------------------------

  public static final class newArrayThunk extends UpdatableThunk {
    /**
     * x1 and x2 hold the unevaluated lower and upper bounds, x3 holds the element count, and x4
     * holds the backing Array already filled with the initial element.
     */
    public Closure x1, x2;
    public int x3;
    public Array x4;
    public newArrayThunk(Closure x1, Closure x2, int x3, Array x4) {
      this.x1 = x1;
      this.x2 = x2;
      this.x3 = x3;
      this.x4 = x4;
    }
    @Override
    public final Closure thunkEnter(StgContext ctx) {
      // The lower bound is forced before the upper bound, and each evaluation gets its own save,
      // set and restore of the trampoline flag.
      final boolean origTrampoline = ctx.getAndSetTrampoline();
      final Closure c1 = this.x1.evaluate(ctx);
      ctx.trampoline = origTrampoline;
      final boolean origTrampoline2 = ctx.getAndSetTrampoline();
      final Closure c2 = this.x2.evaluate(ctx);
      ctx.trampoline = origTrampoline2;
      // Each STArray this thunk builds wraps the same Array x4, so writes through it land in the
      // storage allocated by $Lr93CY$wa.
      return new STArray(c1, c2, this.x3, this.x4);
    }
  }

  // ---------------------------------------------------------------

  public static Closure unsafeReadIOArray() {
    return unsafeReadIOArray.INSTANCE;
  }

  public static final class unsafeReadIOArray extends Function4 {
    public static unsafeReadIOArray INSTANCE = new unsafeReadIOArray();
    @Override
    public final Closure apply3V(StgContext ctx, Closure arg1, Closure arg2, Closure arg3) {
      if (ctx.trampoline) {
        Stg.apply3VTail(ctx, this, arg1, arg2, arg3);
      }
      return unsafeReadIOArray(ctx, arg1, arg2, arg3);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return unsafeReadIOArray(ctx, ctx.R1, ctx.R2, ctx.R3);
    }
  }

  public static Closure unsafeReadIOArray(StgContext ctx, Closure dict, Closure arr, Closure p) {
    // Forwards directly to Arr.unsafeReadSTArray, so all index handling is that function's.
    return Arr.unsafeReadSTArray(ctx, dict, arr, p);
  }

  // ---------------------------------------------------------------

  public static Closure unsafeWriteIOArray() {
    return unsafeWriteIOArray.INSTANCE;
  }

  /**
   * As with $Lr93CY$wa, only enter is overridden; it reads the dictionary, array, index and value
   * from R1 to R4.
   */
  public static final class unsafeWriteIOArray extends Function5 {
    public static unsafeWriteIOArray INSTANCE = new unsafeWriteIOArray();
    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return unsafeWriteIOArray(ctx, ctx.R1, ctx.R2, ctx.R3, ctx.R4);
    }
  }

  public static Closure unsafeWriteIOArray(StgContext ctx, Closure dict, Closure arr, Closure p, Closure v) {
    return Arr.unsafeWriteSTArray(ctx, dict, arr, p, v);
  }

  // ---------------------------------------------------------------

  public static Closure readIOArray() {
    return readIOArray.INSTANCE;
  }

  public static final class readIOArray extends Function4 {
    public static readIOArray INSTANCE = new readIOArray();
    @Override
    public final Closure apply3V(StgContext ctx, Closure arg1, Closure arg2, Closure arg3) {
      if (ctx.trampoline) {
        Stg.apply3VTail(ctx, this, arg1, arg2, arg3);
      }
      return readIOArray(ctx, arg1, arg2, arg3);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return readIOArray(ctx, ctx.R1, ctx.R2, ctx.R3);
    }
  }

  public static Closure readIOArray(StgContext ctx, Closure dict, Closure arr, Closure p) {
    // Delegates to Arr.readSTArray, unlike unsafeReadIOArray, which passes the same arguments to
    // Arr.unsafeReadSTArray.
    return Arr.readSTArray(ctx, dict, arr, p);
  }

  // ---------------------------------------------------------------

  public static Closure writeIOArray() {
    return writeIOArray.INSTANCE;
  }

  public static final class writeIOArray extends Function5 {
    public static writeIOArray INSTANCE = new writeIOArray();
    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return writeIOArray(ctx, ctx.R1, ctx.R2, ctx.R3, ctx.R4);
    }
  }

  public static Closure writeIOArray(StgContext ctx, Closure dict, Closure arr, Closure p, Closure v) {
    // Delegates to Arr.writeSTArray, the counterpart of the unsafe write above.
    return Arr.writeSTArray(ctx, dict, arr, p, v);
  }

  // ---------------------------------------------------------------

  public static Closure boundsIOArray() {
    return boundsIOArray.INSTANCE;
  }

  public static final class boundsIOArray extends Function1 {
    public static boundsIOArray INSTANCE = new boundsIOArray();
    @Override
    public final Closure apply1(StgContext ctx, Closure arg1) {
      if (ctx.trampoline) {
        Stg.apply1Tail(ctx, this, arg1);
      }
      return boundsIOArray(ctx, arg1);
    }

    @Override
    public final Closure enter(StgContext ctx) {
      if (ctx.trampoline) {
        Stg.enterTail(ctx, this);
      }
      return boundsIOArray(ctx, ctx.R1);
    }
  }

  public static Closure boundsIOArray(StgContext ctx, Closure arr) {
    // The bounds come from Arr.boundsSTArray; no dictionary is involved, so this closure takes a
    // single argument.
    return Arr.boundsSTArray(ctx, arr);
  }

  // ---------------------------------------------------------------

}
