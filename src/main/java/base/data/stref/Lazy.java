/*
 * Implements lazy-ST mutable references over runtime MutVar cells: create, read, write and modify.
 * Each operation takes a state token, forces it first, then works on the MutVar held in the
 * STRef's x1 field, and returns a pair of result and fresh Szh token. Every operation has a base
 * and a "1" variant, where the base just delegates, and each is exposed as a singleton Function2
 * or Function3 closure taking arguments from context registers or directly. modifySTRef defers
 * calling the function by storing a ModifyThunk.
 */
package base.data.stref;

import base.control.monad.st.lazy.imp.datacons.Szh;
import base.ghc.stref.datacons.STRef;

import eta.runtime.apply.Function2;
import eta.runtime.apply.Function3;
import eta.runtime.io.MutVar;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk2;

import ghc_prim.ghc.Tuple;
import ghc_prim.ghc.tuple.datacons.Z2T;

public class Lazy {
    // a -> ST s (STRef s a)
    public static Closure newSTRef()     { return newSTRef.INSTANCE; }
    /**
     * Each accessor returns the shared singleton closure for its operation, so code needing the
     * function as a value gets the same object each time.
     */
    public static Closure newSTRef1()    { return newSTRef1.INSTANCE;}

    // STRef s a -> ST s a
    public static Closure readSTRef()    { return readSTRef.INSTANCE; }
    public static Closure readSTRef1()   { return readSTRef1.INSTANCE; }

    // STRef s a -> a -> ST s ()
    public static Closure writeSTRef()   { return writeSTRef.INSTANCE; }
    public static Closure writeSTRef1()  { return writeSTRef1.INSTANCE; }

    // STRef s a -> (a -> a) -> ST s ()
    public static Closure modifySTRef()  { return modifySTRef.INSTANCE; }
    public static Closure modifySTRef1() { return modifySTRef1.INSTANCE; }

  /**
   * Delegates unchanged to newSTRef1; the two names behave identically, as do the other base/"1"
   * pairs below.
   */
  public static Closure newSTRef(StgContext ctx, Closure a, Closure s) {
    return newSTRef1(ctx,a,s);
  }

    // newSTRef :: a -> ST s (STRef s a)
    public static Closure newSTRef1(StgContext ctx, Closure a, Closure s1) {
        // Forcing the incoming state token first makes any earlier lazy ST steps that produced it
        // run before this one, keeping effects in program order.
        s1.evaluate(ctx);

        // The initial value a is stored as given, without being evaluated.
        MutVar  var = new MutVar(a);
        Szh s2 = new Szh();
        // (#,#) -> (,)
        return new Z2T(new STRef(var),s2);
    }

    public static Closure readSTRef(StgContext ctx, Closure stref, Closure s) {
        return readSTRef1(ctx,stref,s);
    }

    // readSTRef :: STRef s a -> ST s a
    public static Closure readSTRef1(StgContext ctx, Closure stref, Closure s1) {
        s1.evaluate(ctx);

        // The reference argument may itself be an unevaluated closure, so it is evaluated and
        // cast; a non-STRef result would raise ClassCastException.
        STRef st = (STRef) stref.evaluate(ctx);
        // read the MutVar and return its value
        Closure a = st.x1.value;
        // The value is returned as stored and not forced, so after a modifySTRef it can be a
        // ModifyThunk that runs only when the caller evaluates it.
        Szh s2 = new Szh();

        return new Z2T(a,s2);
    }

    public static Closure writeSTRef(StgContext ctx, Closure stref, Closure b, Closure s) {
        return writeSTRef1(ctx,stref,b,s);
    }

    // writeSTRef :: STRef s a -> a -> ST s ()
    public static Closure writeSTRef1(StgContext ctx, Closure stref, Closure b, Closure s1) {
        s1.evaluate(ctx);

        STRef st = (STRef) stref.evaluate(ctx);

        // Overwrites the cell in place with b left unevaluated; any later read through the same
        // STRef sees b.
        st.x1.set(b);
        Closure s2 = new Szh();

        // The result is the unit value paired with a fresh state token.
        return new Z2T(Tuple.DZ0T(),s2);
    }

    public static Closure modifySTRef(StgContext ctx, Closure stref, Closure ab, Closure s) {
        return modifySTRef1(ctx,stref,ab,s);
    }

    // modifySTRef :: STRef s a -> (a -> a) -> ST s ()
    // the new value is stored as an unevaluated thunk of f applied to the old value
    public static Closure modifySTRef1(StgContext ctx, Closure stref, Closure f, Closure s1) {
        s1.evaluate(ctx);

        STRef st = (STRef) stref.evaluate(ctx);

        // The old value is read before set so the thunk captures that value rather than the cell;
        // e.g. with 1 stored, two modifies with (+1) store ModifyThunk(+1, ModifyThunk(+1, 1)),
        // which yields 3 when forced.
        Closure a = st.x1.value;
        st.x1.set(new ModifyThunk(f,a));
        Closure s2 = new Szh();

        return new Z2T(Tuple.DZ0T(),s2);
    }


    /**** Thunks **********************************************************************************/
    public static final class ModifyThunk extends UpdatableThunk2 {
        /**
         * Holds the function in x1 and the old value in x2.
         */
        public ModifyThunk(Closure f, Closure a) { super(f, a); }

        /**
         * Applies the function to the old value only when the thunk is first evaluated.
         */
        @Override
        public final Closure thunkEnter(StgContext ctx) { return x1.apply1(ctx, x2); }
    }

    /**** FNs *************************************************************************************/
    public static final class newSTRef extends Function2 {
        public static newSTRef INSTANCE = new newSTRef();
        /**
         * Register entry: R1 holds the initial value and R2 the state token; when ctx.trampoline
         * is set, Stg.enterTail is called with this closure before the direct call.
         */
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                    return newSTRef(ctx, ctx.R1, ctx.R2);
        }
        /**
         * Direct application with both arguments supplied; Stg.apply2Tail is called first when
         * trampolining is on.
         */
        public final Closure apply2(StgContext ctx, Closure x1, Closure x2) {
            if(ctx.trampoline) Stg.apply2Tail(ctx,this,x1,x2);             return newSTRef(ctx, x1, x2);
        }
    }
    public static final class newSTRef1 extends Function2 {
        public static newSTRef1 INSTANCE = new newSTRef1();
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return newSTRef1(ctx, ctx.R1, ctx.R2);
        }
        public final Closure apply2(StgContext ctx, Closure x1, Closure x2) {
            if(ctx.trampoline) Stg.apply2Tail(ctx,this,x1,x2);            return newSTRef1(ctx, x1,x2);
        }
    }

    public static final class readSTRef extends Function2 { // STRef s a -> ST s a
        public static readSTRef INSTANCE = new readSTRef();
        /**
         * Same register convention as newSTRef, except R1 holds the STRef.
         */
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return readSTRef(ctx, ctx.R1, ctx.R2);
        }
        public final Closure apply2(StgContext ctx, Closure x1, Closure x2) {
            if(ctx.trampoline) Stg.apply2Tail(ctx,this,x1,x2);            return readSTRef(ctx,x1,x2);
        }
    }
    public static final class readSTRef1 extends Function2 {
        public static readSTRef1 INSTANCE = new readSTRef1();
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return readSTRef1(ctx, ctx.R1, ctx.R2);
        }
        public final Closure apply2(StgContext ctx, Closure x, Closure y) {
            if(ctx.trampoline) Stg.apply2Tail(ctx,this,x,y);            return readSTRef1(ctx,x,y);
        }
    }

    public static final class writeSTRef extends Function3 { // STRef s a -> a -> ST s ()
        public static writeSTRef INSTANCE = new writeSTRef();
        /**
         * Reads three registers: R1 the STRef, R2 the new value, R3 the state token.
         */
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return writeSTRef(ctx, ctx.R1, ctx.R2, ctx.R3);
        }
        public final Closure apply3(StgContext ctx, Closure x1, Closure x2, Closure x3) {
            if(ctx.trampoline) Stg.apply3Tail(ctx,this,x1,x2,x3);               return writeSTRef(ctx,x1,x2,x3);
        }
    }
    public static final class writeSTRef1 extends Function3 {
        public static writeSTRef1 INSTANCE = new writeSTRef1();
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return writeSTRef1(ctx, ctx.R1, ctx.R2, ctx.R3);
        }
        public final Closure apply3(StgContext ctx, Closure x1, Closure x2, Closure x3) {
            if(ctx.trampoline) Stg.apply3Tail(ctx,this,x1,x2,x3);               return writeSTRef1(ctx, x1,x2,x3);
        }
    }

    // STRef s a -> (a -> a) -> ST s ()
    public static final class modifySTRef extends Function3 {
        public static modifySTRef INSTANCE = new modifySTRef();
        /**
         * R1 holds the STRef, R2 the function and R3 the state token; trampolining is handled as
         * in the other entries.
         */
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return modifySTRef(ctx, ctx.R1, ctx.R2, ctx.R3);
        }
        public final Closure apply3(StgContext ctx, Closure x1, Closure x2, Closure x3) {
            if(ctx.trampoline) Stg.apply3Tail(ctx,this,x1,x2,x3);               return modifySTRef(ctx,x1,x2,x3);
        }
    }
    public static final class modifySTRef1 extends Function3 {
        public static modifySTRef1 INSTANCE = new modifySTRef1();
        public final Closure enter(StgContext ctx) {
            if(ctx.trampoline) Stg.enterTail(ctx,this);                   return modifySTRef1(ctx, ctx.R1, ctx.R2, ctx.R3);
        }
        public final Closure apply3(StgContext ctx, Closure x1, Closure x2, Closure x3) {
            if(ctx.trampoline) Stg.apply3Tail(ctx,this,x1,x2,x3);               return modifySTRef1(ctx,x1,x2,x3);
        }
    }
}
