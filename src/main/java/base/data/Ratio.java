/*
 * Finds the simplest rational number that lies within a given distance of a value, and provides
 * the Integer helper that does the search on numerators and denominators. approxRational builds
 * lazy thunks for the two bounds and for the class dictionaries, orders the bounds, and then picks
 * one of four cases: equal bounds, an interval containing zero, both bounds positive, or both
 * bounds negative. The positive and negative cases turn the bounds into rationals and pass their
 * parts to $LrM9QQ$wsimplestzq. That helper returns a numerator and leaves the denominator in
 * context.R1. The Integers 0 and 1 and the ratio 0 over 1 are cached in lazily filled static
 * fields.
 */
package base.data;

import base.ghc.Num;
import base.ghc.Real;
import base.ghc.real.datacons.ZCzv;

import eta.runtime.apply.Function3;
import eta.runtime.apply.Function4;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.SelectorPNoUpd;
import eta.runtime.thunk.SelectorPUpd;
import eta.runtime.thunk.SingleEntryThunk1;
import eta.runtime.thunk.UpdatableThunk1;
import eta.runtime.thunk.UpdatableThunk2;
import eta.runtime.thunk.UpdatableThunk3;

import ghc_prim.ghc.Classes;
import ghc_prim.ghc.types.datacons.False;

import integer.ghc.integer.Type;
import integer.ghc.integer.type.datacons.Szh;

public class Ratio {

  /**
   * Closure form of approxRational. When trampolining is on, both entry paths first call the Stg
   * tail helper and then fall through to the static method; enter takes its three arguments from
   * context.R1, R2 and R3.
   */
  public static final class approxRational extends Function3 {
    public static approxRational INSTANCE = new approxRational();
    @Override
    public final Closure apply3(StgContext context, Closure a1, Closure a2, Closure a3) {
      if (context.trampoline) {
        Stg.apply3Tail(context, this, a1, a2, a3);
      }
      return approxRational(context, a1, a2, a3);
    }
    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return approxRational(context, context.R1, context.R2, context.R3);
    }
  }
  public static Closure approxRational() {
    return approxRational.INSTANCE;
  }

  // The rational 0 :% 1
  private static volatile Closure zeroRatio;
  public static Closure $LrM9QRlvl2() {
    // Filled without locking, so two racing threads may each build one; either may be kept, and
    // both hold the same two fields.
    if (zeroRatio == null) {
      zeroRatio = new ZCzv($LrM9QPlvl1(), $LrM9QOlvl());
    }
    return zeroRatio;
  }

  /**
   * Closure form of the four-argument helper; enter reads its arguments from context.R1 through
   * R4.
   */
  public static final class $LrM9QQ$wsimplestzq extends Function4 {
    public static $LrM9QQ$wsimplestzq INSTANCE = new $LrM9QQ$wsimplestzq();
    @Override
    public final Closure apply4(StgContext context, Closure a1, Closure a2, Closure a3, Closure a4) {
      if (context.trampoline) {
        Stg.apply4Tail(context, this, a1, a2, a3, a4);
      }
      return $LrM9QQ$wsimplestzq(context, a1, a2, a3, a4);
    }
    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return $LrM9QQ$wsimplestzq(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  public static Closure $LrM9QQ$wsimplestzq() {
    return $LrM9QQ$wsimplestzq.INSTANCE;
  }

  private static volatile Closure zeroValue;
  /**
   * The Integer 0, used both for zero tests in the helper and as the input to the zero literal.
   */
  public static Closure $LrM9QPlvl1() {
    if (zeroValue == null) {
      zeroValue = new Szh(0);
    }
    return zeroValue;
  }

  private static volatile Closure oneValue;
  /**
   * The Integer 1, used as the unit denominator and as the increment in the helper.
   */
  public static Closure $LrM9QOlvl() {
    if (oneValue == null) {
      oneValue = new Szh(1);
    }
    return oneValue;
  }

  // Simplest rational within a2 of a1
  public static Closure approxRational(StgContext context, Closure d, Closure a1, Closure a2) {
    boolean trampoline = context.getAndSetTrampoline();
    // The real-number, ordering and equality dictionaries are pulled from d at once, because the
    // comparisons below need them. The fractional and numeric dictionaries stay as chained thunks
    // and are only computed if the add or subtract thunks run.
    Closure realDict = Real.$p1RealFrac(context, d);
    context.trampoline = trampoline;

    ZeroLiteral zeroLiteral = new ZeroLiteral(realDict);
    FractionalDict fractionalDict = new FractionalDict(d);
    NumDict numDict = new NumDict(fractionalDict);

    trampoline = context.getAndSetTrampoline();
    Closure ordDict = Real.$p2Real(context, realDict);
    context.trampoline = trampoline;
    trampoline = context.getAndSetTrampoline();
    Closure eqDict = Classes.$p1Ord(context, ordDict);
    context.trampoline = trampoline;

    // x = a1 - a2 and y = a1 + a2, swapped while y < x
    int state = 0;
    UpdatableThunk3 x = null;
    UpdatableThunk3 y = null;
    while (true) {
      if (state != 1) {
        AddThunk sum = new AddThunk(a1, a2, numDict);
        x = new SubtractThunk(a1, a2, numDict);
        y = sum;
        state = 1;
        continue;
      }

      // Ord: <
      trampoline = context.getAndSetTrampoline();
      Closure yLessX = Classes.zl(context, ordDict).apply2(context, y, x);
      context.trampoline = trampoline;
      // From here on x <= y, so x is the lower bound and y the upper.
      if (yLessX instanceof False) {
        Closure xRational = new ToRationalX(realDict, x);

        // Eq: ==
        trampoline = context.getAndSetTrampoline();
        Closure xEqY = Classes.zeze(context, eqDict).apply2(context, x, y);
        context.trampoline = trampoline;
        if (xEqY instanceof False) {
          Closure yRational = new ToRationalY(realDict, y);

          // Ord: >
          trampoline = context.getAndSetTrampoline();
          Closure xPositive = Classes.zg(context, ordDict).apply2(context, x, zeroLiteral);
          context.trampoline = trampoline;
          // x is not positive; if y is also not negative, the interval contains zero, and the
          // answer is 0 over 1.
          if (xPositive instanceof False) {
            // Ord: <
            trampoline = context.getAndSetTrampoline();
            Closure yNegative = Classes.zl(context, ordDict).apply2(context, y, zeroLiteral);
            context.trampoline = trampoline;
            if (yNegative instanceof False) {
              return $LrM9QRlvl2();
            }

            // Both bounds negative: negate the simplest rational between -y and -x
            ZCzv yRatio = (ZCzv)yRational.evaluate(context);
            // Only y's ratio is forced here; x's negated numerator and its denominator stay lazy
            // over xRational. The helper gets -y first, so its lower bound is -y and its upper
            // bound is -x.
            SelectorPUpd xDenominator = new SelectorPUpd(2, xRational);
            NegatedNumerator xNegNumerator = new NegatedNumerator(xRational);
            trampoline = context.getAndSetTrampoline();
            Closure yNegNumerator = Type.negateInteger(context, yRatio.x1);
            context.trampoline = trampoline;
            trampoline = context.getAndSetTrampoline();
            // context.R1 is read straight after the helper returns, before the next Integer call,
            // and the numerator the helper returns is negated back.
            Closure negNumerator = $LrM9QQ$wsimplestzq(context, yNegNumerator, yRatio.x2, xNegNumerator, xDenominator);
            Closure denominator = context.R1;
            context.trampoline = trampoline;
            trampoline = context.getAndSetTrampoline();
            Closure negated = Type.negateInteger(context, negNumerator);
            context.trampoline = trampoline;
            return new ZCzv(negated, denominator);
          }

          // Both bounds positive
          ZCzv xRatio = (ZCzv)xRational.evaluate(context);
          SelectorPUpd yDenominator = new SelectorPUpd(2, yRational);
          SelectorPNoUpd yNumerator = new SelectorPNoUpd(1, yRational);
          trampoline = context.getAndSetTrampoline();
          Closure numerator = $LrM9QQ$wsimplestzq(context, xRatio.x1, xRatio.x2, yNumerator, yDenominator);
          Closure denominator = context.R1;
          context.trampoline = trampoline;
          return new ZCzv(numerator, denominator);
        }

        // x == y, so the interval is a single point and its exact rational is the answer, as with
        // a radius of zero.
        return xRational.evaluate(context);
      }

      // y < x, so the bounds are exchanged and the comparison runs again on the ordered pair.
      UpdatableThunk3 swap = y;
      y = x;
      x = swap;
      state = 1;
    }
  }

  // toRational of the upper bound
  public static final class ToRationalY extends UpdatableThunk2 {
    /**
     * Applies the toRational taken from the first captured closure (the real-number dictionary) to
     * the second (the bound). Being updatable, the conversion is shared by every later use.
     */
    public ToRationalY(Closure fst, Closure snd) {
      super(fst, snd);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      boolean trampoline = context.getAndSetTrampoline();
      Closure toRationalFn = Real.toRational(context, x1);
      context.trampoline = trampoline;
      return toRationalFn.apply1(context, x2);
    }
  }

  // fromInteger 0 in the argument's Num instance
  public static final class ZeroLiteral extends UpdatableThunk1 {
    public ZeroLiteral(Closure fst) {
      super(fst);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      // Gets the numeric dictionary from the captured real-number dictionary and applies its
      // fromInteger to the Integer 0. The zero is computed once and shared by both sign tests.
      boolean trampoline = context.getAndSetTrampoline();
      Closure numDict = Real.$p1Real(context, x1);
      context.trampoline = trampoline;
      trampoline = context.getAndSetTrampoline();
      Closure fromInteger = Num.fromInteger(context, numDict);
      context.trampoline = trampoline;
      return fromInteger.apply1(context, $LrM9QPlvl1());
    }
  }

  /**
   * Applies the operator that Num.zm takes from the third captured closure to the first two;
   * approxRational uses it for the lower bound.
   */
  public static final class SubtractThunk extends UpdatableThunk3 {
    public SubtractThunk(Closure fst, Closure snd, Closure trd) {
      super(fst, snd, trd);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      boolean trampoline = context.getAndSetTrampoline();
      Closure op = Num.zm(context, x3);
      context.trampoline = trampoline;
      return op.apply2(context, x1, x2);
    }
  }

  /**
   * Applies the operator that Num.zp takes from the third captured closure to the first two;
   * approxRational uses it for the upper bound.
   */
  public static final class AddThunk extends UpdatableThunk3 {
    public AddThunk(Closure fst, Closure snd, Closure trd) {
      super(fst, snd, trd);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      boolean trampoline = context.getAndSetTrampoline();
      Closure op = Num.zp(context, x3);
      context.trampoline = trampoline;
      return op.apply2(context, x1, x2);
    }
  }

  /**
   * Forces a rational and negates its first field, for use as the helper's n1 in the negative
   * case. It is a single-entry thunk, and the helper reads n1 at most once.
   */
  public static final class NegatedNumerator extends SingleEntryThunk1 {
    public NegatedNumerator(Closure closure) {
      super(closure);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      return Type.negateInteger(context, ((ZCzv) x1.evaluate(context)).x1);
    }
  }

  /**
   * Pulled from d through Real.$p2RealFrac; NumDict then takes its superclass.
   */
  public static final class FractionalDict extends UpdatableThunk1 {
    public FractionalDict(Closure fst) {
      super(fst);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      return Real.$p2RealFrac(context, x1);
    }
  }

  public static final class NumDict extends UpdatableThunk1 {
    public NumDict(Closure fst) {
      super(fst);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      return Real.$p1Fractional(context, x1);
    }
  }

  // toRational of the lower bound
  public static final class ToRationalX extends UpdatableThunk2 {
    public ToRationalX(Closure fst, Closure snd) {
      super(fst, snd);
    }
    @Override
    public final Closure thunkEnter(StgContext context) {
      boolean trampoline = context.getAndSetTrampoline();
      Closure toRationalFn = Real.toRational(context, x1);
      context.trampoline = trampoline;
      return toRationalFn.apply1(context, x2);
    }
  }

  // Simplest rational between n/d and n1/d1; returns the numerator, the denominator is left in R1
  public static Closure $LrM9QQ$wsimplestzq(StgContext context, Closure n, Closure d, Closure n1, Closure d1) {
    // eqIntegerzh leaves a flag in context.I1, where 1 means equal. A zero d goes straight to the
    // division-by-zero error.
    boolean trampoline = context.getAndSetTrampoline();
    Type.eqIntegerzh(context, d, $LrM9QPlvl1());
    int zeq = context.I1;
    context.trampoline = trampoline;

    if (zeq != 1) {
      trampoline = context.getAndSetTrampoline();
      // quotRemInteger returns the quotient and leaves the remainder in context.R1.
      Closure q1 = Type.quotRemInteger(context, n, d);
      Closure r1 = context.R1;
      context.trampoline = trampoline;

      trampoline = context.getAndSetTrampoline();
      Type.eqIntegerzh(context, r1, $LrM9QPlvl1());
      zeq = context.I1;
      context.trampoline = trampoline;

      // A zero remainder means the lower bound is the integer q1, which is then the answer over 1;
      // d1 is not checked in that case.
      if (zeq != 1) {
        trampoline = context.getAndSetTrampoline();
        Type.eqIntegerzh(context, d1, $LrM9QPlvl1());
        zeq = context.I1;
        context.trampoline = trampoline;
        if (zeq != 1) {
          trampoline = context.getAndSetTrampoline();
          Closure q2 = Type.quotRemInteger(context, n1, d1);
          Closure r2 = context.R1;
          context.trampoline = trampoline;

          trampoline = context.getAndSetTrampoline();
          Type.neqIntegerzh(context, q1, q2);
          int neq = context.I1;
          context.trampoline = trampoline;
          // neq is 1 when the integer parts differ. If they are equal, the helper recurses on the
          // reciprocals of the fractional parts, with the order flipped (d1/r2 becomes the lower
          // bound and d/r1 the upper), and rebuilds q1 + den/num as (q1*num + den)/num. Example:
          // 1/3 and 1/2 give q1 = q2 = 0; the recursion on 2/1 and 3/1 returns 2 over 1, so the
          // result is (0*2 + 1)/2 = 1/2.
          if (neq != 1) {
            trampoline = context.getAndSetTrampoline();
            Closure num = $LrM9QQ$wsimplestzq(context, d1, r2, d, r1);
            Closure den = context.R1;
            context.trampoline = trampoline;

            trampoline = context.getAndSetTrampoline();
            Closure q1TimesNum = Type.timesInteger(context, q1, num);
            context.trampoline = trampoline;
            trampoline = context.getAndSetTrampoline();
            Closure newNumerator = Type.plusInteger(context, q1TimesNum, den);
            context.trampoline = trampoline;

            // The recursive numerator becomes this call's denominator, because the recursion
            // worked on reciprocals.
            context.R1 = num;
            return newNumerator;
          } else {
            // The integer parts differ, so q1 + 1 is returned over 1. Example: 1/2 and 3/2 give q1
            // = 0 and q2 = 1, so the result is 1 over 1.
            trampoline = context.getAndSetTrampoline();
            Closure q1PlusOne = Type.plusInteger(context, q1, $LrM9QOlvl());
            context.trampoline = trampoline;
            context.R1 = $LrM9QOlvl();
            return q1PlusOne;
          }
        } else {
          return Real.divZZeroError().evaluate(context);
        }
      } else {
        // q1 is returned forced, with the denominator 1 in context.R1.
        Closure result = q1.evaluate(context);
        context.R1 = $LrM9QOlvl();
        return result;
      }
    } else {
      return Real.divZZeroError().evaluate(context);
    }
  }
}
