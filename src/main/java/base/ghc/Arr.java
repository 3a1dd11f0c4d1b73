/*
 * Reads, writes and compares STArray values, which hold their bounds in x1 and x2, an element
 * count in x3, and storage in x4, used through get and set. readSTArray and writeSTArray map an
 * index through the DZCIx dictionary's first field and check the result against x3 in safeIndex.
 * unsafeReadSTArray and unsafeWriteSTArray instead take an Int position directly. Two arrays
 * compare equal only when they share one x4 object.
 */
package base.ghc;

import base.ghc.arr.datacons.DZCIx;
import base.ghc.arr.datacons.STArray;

import eta.base.Utils;
import eta.runtime.apply.Function2;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;

import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.Izh;

public class Arr {

  /**
   * index and rangeSizze evaluate the dictionary as a DZCIx and return its x1 or x2 field
   * evaluated; any other dictionary fails the cast.
   */
  public static Closure index(StgContext context, Closure dict) {
    return ((DZCIx) dict.evaluate(context)).x1.evaluate(context);
  }

  public static Closure rangeSizze(StgContext context, Closure dict) {
    return ((DZCIx) dict.evaluate(context)).x2.evaluate(context);
  }

  public static Closure negRange() {
    return negRange.INSTANCE;
  }

  public static final class negRange extends CAF {
    public static negRange INSTANCE = new negRange();

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Err.error(context, Utils.jstringToString(context, "Negative range size"));
    }
  }

  public static Closure $fEq_STArray_$czeze() {
    return $fEq_STArray_$czeze.INSTANCE;
  }

  /**
   * Two arrays are equal when they hold the same Array.
   */
  public static Closure $fEq_STArray_$czeze(StgContext context, Closure arr1, Closure arr2) {
    STArray a1 = (STArray) arr1.evaluate(context);
    STArray a2 = (STArray) arr2.evaluate(context);
    // This is a reference comparison on x4: two STArray values with equal bounds but separate
    // storage give DFalse, while two over the same storage give DTrue.
    return a1.x4 == a2.x4 ? Types.DTrue() : Types.DFalse();
  }

  public static final class $fEq_STArray_$czeze extends Function2 {
    public static $fEq_STArray_$czeze INSTANCE = new $fEq_STArray_$czeze();

    @Override
    public final Closure apply2(StgContext context, Closure arr1, Closure arr2) {
      if (context.trampoline) {
        Stg.apply2Tail(context, this, arr1, arr2);
      }
      return $fEq_STArray_$czeze(context, arr1, arr2);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $fEq_STArray_$czeze(context, context.R1, context.R2);
    }
  }

  public static Closure boundsSTArray(StgContext context, Closure arr) {
    STArray a = (STArray) arr.evaluate(context);
    // Builds a fresh Z2T around the bounds fields; the bound closures themselves are passed by
    // reference.
    return new Z2T(a.x1, a.x2);
  }

  /**
   * The dictionary's index of i within the array's bounds; an error unless it is in 0..size-1.
   */
  private static int safeIndex(StgContext context, Closure dict, STArray a, Closure i) {
    // The flag is saved before the dictionary call and restored after it, so the caller's
    // trampoline setting is back in place for the range check.
    boolean trampoline = context.getAndSetTrampoline();
    // The index function gets the bounds as a Z2T plus i; its result is cast to Izh, and x1 is
    // taken as the position.
    int n = ((Izh) index(context, dict).apply2(context, new Z2T(a.x1, a.x2), i)).x1;
    context.trampoline = trampoline;
    // For example, an index result of 7 with x3 = 5 fails 7 >= 5 and produces "Error in array
    // index; 7 not in range [0..5)", while a result of 4 passes.
    if (n < 0 || n >= a.x3) {
      Err.error(context, Utils.jstringToString(context,
          "Error in array index; " + n + " not in range [0.." + a.x3 + ")"));
    }
    return n;
  }

  /**
   * The element, unevaluated.
   */
  public static Closure readSTArray(StgContext context, Closure dict, Closure arr, Closure i) {
    STArray a = (STArray) arr.evaluate(context);
    return a.x4.get(safeIndex(context, dict, a, i));
  }

  public static Closure writeSTArray(StgContext context, Closure dict, Closure arr, Closure i,
      Closure value) {
    STArray a = (STArray) arr.evaluate(context);
    // The write changes x4 in place, so every STArray sharing that x4 sees it.
    a.x4.set(safeIndex(context, dict, a, i), value);
    return Tuple.DZ0T();
  }

  /**
   * i is the Int position itself; the dictionary is not used.
   */
  public static Closure unsafeReadSTArray(StgContext context, Closure dict, Closure arr,
      Closure i) {
    STArray a = (STArray) arr.evaluate(context);
    // Unlike readSTArray, i is evaluated straight to an Izh and its x1 goes to x4.get without a
    // comparison against x3.
    return a.x4.get(((Izh) i.evaluate(context)).x1);
  }

  public static Closure unsafeWriteSTArray(StgContext context, Closure dict, Closure arr,
      Closure i, Closure value) {
    STArray a = (STArray) arr.evaluate(context);
    a.x4.set(((Izh) i.evaluate(context)).x1, value);
    return Tuple.DZ0T();
  }
}
