/*
 * Exposes Java-interop operations as closures for the Eta runtime: running Java actions, chaining
 * steps that pass Java objects through the context's O1 register, and converting Maybe values to
 * and from Java through a converter built by DDZCJavaConverter. Each operation has a static method
 * holding its logic and a nested closure class of the same name whose shared INSTANCE the matching
 * zero-argument getter returns. The closure's enter reads its arguments from context.R1 to R3, and
 * from O1 for the receiver variants, while its apply methods pass arguments directly. Every nested
 * call saves the flag returned by getAndSetTrampoline and restores it right after, so later calls
 * run under the caller's flag.
 */
package base.java;

import base.ghc.Base;
import base.ghc.base.datacons.Just;
import base.ghc.base.datacons.Nothing;
import base.java.core.datacons.DZCJavaConverter;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function2;
import eta.runtime.apply.Function3;
import eta.runtime.apply.Function4;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk;
import eta.runtime.thunk.UpdatableThunk2;

import ghc_prim.ghc.Classes;

public class Core {

  /**
   * Each zero-argument getter in this group returns the singleton closure of the same-named nested
   * class, so callers share one instance rather than allocating a new one.
   */
  public final static Closure DDZCJavaConverter() {
    return DDZCJavaConverter.INSTANCE;
  }

  public final static Closure unsafePerformJava() {
    return unsafePerformJava.INSTANCE;
  }

  public final static Closure java() {
    return java.INSTANCE;
  }

  public final static Closure $LrA3P2a4() {
    return $LrA3P2a4.INSTANCE;
  }

  public final static Closure unsafePerformJavaWith() {
    return unsafePerformJavaWith.INSTANCE;
  }

  public final static Closure javaWith() {
    return javaWith.INSTANCE;
  }

  public final static Closure $LrA3P1a3() {
    return $LrA3P1a3.INSTANCE;
  }

  public final static Closure withObject() {
    return withObject.INSTANCE;
  }

  public final static Closure zlzizg() {
    return zlzizg.INSTANCE;
  }

  public final static Closure $LrA3P0a2() {
    return $LrA3P0a2.INSTANCE;
  }

  public final static Closure io() {
    return io.INSTANCE;
  }

  public final static Closure $LrA3OZZa1() {
    return $LrA3OZZa1.INSTANCE;
  }

  public final static Closure zgzm() {
    return zgzm.INSTANCE;
  }

  public final static Closure $LrA3OYa() {
    return $LrA3OYa.INSTANCE;
  }

  public final static Closure maybeToJava() {
    return maybeToJava.INSTANCE;
  }

  public final static Closure maybeFromJava() {
    return maybeFromJava.INSTANCE;
  }

  public final static Closure withThis() {
    return withThis.INSTANCE;
  }

  public final static Closure withThis1() {
    return withThis1.INSTANCE;
  }

  public final static Closure fromJava() {
    return fromJava.INSTANCE;
  }

  public final static Closure toJava() {
    return toJava.INSTANCE;
  }

  /**
   * toJava reads field x1 of the built DZCJavaConverter and fromJava reads x2, so toJ must be the
   * to-Java function and fromJ the from-Java one. The context is not used.
   */
  public static Closure DDZCJavaConverter(StgContext context,
                                          Closure toJ, Closure fromJ) {
    return new DZCJavaConverter(toJ, fromJ);
  }

  /**
   * Runs the action with a null receiver through applyO, after calling Stg.noDuplicate, and then
   * evaluates the result, so the caller gets an evaluated closure rather than whatever the action
   * returned.
   */
  public static Closure unsafePerformJava(StgContext context, Closure action) {
    Stg.noDuplicate(context);

    boolean trampoline = context.getAndSetTrampoline();
    Closure result = action.applyO(context, null);
    // The flag is restored before evaluate, so evaluation of the result runs under the caller's
    // trampoline setting, not the one getAndSetTrampoline set.
    context.trampoline = trampoline;
    return result.evaluate(context);
  }

  /**
   * Only delegates; any change to the behaviour belongs in $LrA3P2a4.
   */
  public static Closure java(StgContext context, Closure action) {
    return $LrA3P2a4(context, action);
  }

  /**
   * Same steps as unsafePerformJava but with no Stg.noDuplicate call and no final evaluate: the
   * action's result is returned as is.
   */
  public static Closure $LrA3P2a4(StgContext context, Closure action) {
    boolean trampoline = context.getAndSetTrampoline();
    Closure result = action.applyO(context, null);
    context.trampoline = trampoline;
    return result;
  }

  /**
   * Two steps in order: clazz's unobj function is applied to arg, then next runs with the Java
   * object that step left in O1. The final result is evaluated, as in unsafePerformJava.
   */
  public static Closure unsafePerformJavaWith(StgContext context, Closure clazz,
                                              Closure arg, Closure next) {
    final Object x1;
    Stg.noDuplicate(context);

    boolean trampoline1 = context.getAndSetTrampoline();
    Classes.unobj(context, clazz).apply1(context, arg);
    // O1 is read straight after the call because the next apply reuses it. The object clazz
    // produced becomes the receiver passed to next.
    x1 = context.O1;
    context.trampoline = trampoline1;

    boolean trampoline2 = context.getAndSetTrampoline();
    Closure result = next.applyO(context, x1);
    context.trampoline = trampoline2;
    return result.evaluate(context);
  }

  /**
   * Only delegates to $LrA3P1a3 with the same three arguments.
   */
  public static Closure javaWith(StgContext context, Closure clazz,
                                 Closure arg, Closure next) {
    return $LrA3P1a3(context, clazz, arg, next);
  }

  /**
   * Same two steps as unsafePerformJavaWith, without Stg.noDuplicate and without evaluating the
   * result.
   */
  public static Closure $LrA3P1a3(StgContext context, Closure clazz,
                                  Closure arg, Closure next) {

    boolean trampoline1 = context.getAndSetTrampoline();
    Classes.unobj(context, clazz).apply1(context, arg);
    // O1 must be read before the trampoline is restored and before next runs, since next may
    // overwrite the register.
    final Object x1 = context.O1;
    context.trampoline = trampoline1;

    boolean trampoline2 = context.getAndSetTrampoline();
    Closure result = next.applyO(context, x1);
    context.trampoline = trampoline2;
    return result;
  }

  /**
   * withObject and zlzizg both forward unchanged to $LrA3P0a2, so the three names share one
   * behaviour.
   */
  public static Closure withObject(StgContext context, Closure clazz,
                                   Closure arg, Closure next, final Object receiver) {
    return zlzizg(context, clazz, arg, next, receiver);
  }

  public static Closure zlzizg(StgContext context, Closure clazz,
                               Closure arg, Closure next, final Object receiver) {
    return $LrA3P0a2(context, clazz, arg, next, receiver);
  }

  /**
   * Same two steps as $LrA3P1a3; the receiver is not used in either step, only put back in O1 at
   * the end.
   */
  public static Closure $LrA3P0a2(StgContext context, Closure clazz,
                                  Closure arg, Closure next, final Object receiver) {


    boolean trampoline1 = context.getAndSetTrampoline();
    Classes.unobj(context, clazz).apply1(context, arg);
    final Object x1 = context.O1;
    context.trampoline = trampoline1;

    boolean trampoline2 = context.getAndSetTrampoline();
    Closure result = next.applyO(context, x1);
    context.trampoline = trampoline2;

    // Puts the receiver back in O1, replacing whatever next left there, so the caller gets back
    // the object it passed in.
    context.O1 = receiver;
    return result;
  }

  /**
   * Only delegates to $LrA3OZZa1 with the same action and receiver.
   */
  public static Closure io(StgContext context, Closure action, final Object receiver) {
    return $LrA3OZZa1(context, action, receiver);
  }

  /**
   * The action is applied through applyV, with no argument, so the receiver never reaches it; the
   * receiver only comes back through O1.
   */
  public static Closure $LrA3OZZa1(StgContext context, Closure action, final Object receiver) {
    boolean trampoline = context.getAndSetTrampoline();
    Closure result = action.applyV(context);
    context.trampoline = trampoline;

    // The action runs through applyV, and afterwards O1 holds the receiver again, whatever the
    // action left there.
    context.O1 = receiver;
    return result;
  }

  /**
   * Only delegates to $LrA3OYa with the same arguments.
   */
  public static Closure zgzm(StgContext context, Closure clazz,
                             Closure first, Closure next, final Object receiver) {
    return $LrA3OYa(context, clazz, first, next, receiver);
  }

  /**
   * Runs three steps that pass Java objects through context.O1. First first runs on the receiver.
   * Then clazz's unwrapped function runs on the closure first returned. Then next runs on the
   * object the second step left in O1. The object from the first step, not the receiver, ends up
   * in O1 for the caller.
   */
  public static Closure $LrA3OYa(StgContext context, Closure clazz,
                                 Closure first, Closure next, final Object receiver) {
    boolean trampoline1 = context.getAndSetTrampoline();
    Closure clo = first.applyO(context, receiver);
    // x1 must be captured here, before the second step overwrites O1, because it is what is
    // restored at the end.
    final Object x1 = context.O1;
    context.trampoline = trampoline1;

    boolean trampoline2 = context.getAndSetTrampoline();
    Classes.unobj(context, clazz).apply1(context, clo);
    final Object x2 = context.O1;
    context.trampoline = trampoline2;

    // Each of the three steps saves and restores the trampoline flag on its own, so between steps
    // the flag is always the caller's.
    boolean trampoline3 = context.getAndSetTrampoline();
    Closure result = next.applyO(context, x2);
    context.trampoline = trampoline3;

    context.O1 = x1;
    return result;
  }

  /**
   * The maybe is evaluated first so its constructor can be tested. Any evaluated value that is not
   * Nothing is cast to Just, so a value of another type would raise ClassCastException.
   */
  public static Closure maybeToJava(StgContext context, Closure converter,
                                    Closure clazz, Closure maybe) {
    Closure value = maybe.evaluate(context);
    if (value instanceof Nothing) {
      boolean trampoline = context.getAndSetTrampoline();
      // On Nothing, the obj function of the Class dictionary is applied to 0L.
      Closure result = Classes.obj(context, clazz);
      context.trampoline = trampoline;
      // The flag is restored before applyL, so only the lookup of obj runs with the flag
      // getAndSetTrampoline set, not its application.
      return result.applyL(context, 0L);
    } else {
      boolean trampoline = context.getAndSetTrampoline();
      // On Just, the to-Java function of the converter is applied to the payload.
      Closure result = toJava(context, converter);
      context.trampoline = trampoline;
      // Just's field x1 is its payload, passed unevaluated to the to-Java function.
      return result.apply1(context, ((Just)value).x1);
    }
  }

  public static Closure maybeFromJava(StgContext context, Closure converter,
                                      Closure clazz, Closure obj) {
    // A null Java object becomes Nothing, anything else a lazily converted Just
    Closure result;

    // clazz's unobj function is applied to obj and leaves the unwrapped Java object in O1, which
    // is read right away, before anything else can reuse the register.
    boolean trampoline = context.getAndSetTrampoline();
    Classes.unobj(context, clazz).apply1(context, obj);
    Object x = context.O1;
    context.trampoline = trampoline;

    // Only the Java object that clazz unwraps from obj is tested for null. The Just holds a thunk
    // over obj itself, and conversion with the converter waits in it until forced.
    if (x == null) {
      // Base.DNothing() supplies the Nothing closure; no converter call is made on this path.
      result = Base.DNothing();
    } else {
      result = new Just(new fromJavaThunk(converter, obj));
    }
    return result;
  }

  /**
   * Only delegates to withThis1 with the same arguments.
   */
  public static Closure withThis(StgContext context, Closure clazz,
                                 Closure action, final Object receiver) {
    return withThis1(context, clazz, action, receiver);
  }

  public static Closure withThis1(StgContext context, Closure clazz,
                                  Closure action, final Object receiver) {
    // The thunk applies clazz's obj function to the receiver only when forced. The action receives
    // the thunk, and its result then runs with the same receiver.
    withThisThunk clo = new withThisThunk(clazz, receiver);
    boolean trampoline = context.getAndSetTrampoline();
    Closure result = action.apply1(context, clo);
    context.trampoline = trampoline;

    // Applied after the flag is restored, so running the result with the receiver uses the
    // caller's trampoline setting.
    return result.applyO(context, receiver);
  }

  /**
   * The converter is evaluated and cast to DZCJavaConverter, then its x2, the from-Java function,
   * is evaluated and returned; toJava below does the same with x1. Passing anything that does not
   * evaluate to a DZCJavaConverter raises ClassCastException.
   */
  public static Closure fromJava(StgContext context, Closure conv) {
    return ((DZCJavaConverter) conv.evaluate(context)).x2.evaluate(context);
  }

  public static Closure toJava(StgContext context, Closure conv) {
    return ((DZCJavaConverter) conv.evaluate(context)).x1.evaluate(context);
  }

  /**
   * Two-argument closure for DDZCJavaConverter: enter takes the functions from R1 and R2, while
   * apply2 gets them as arguments.
   */
  public static final class DDZCJavaConverter extends Function2 {

    public DDZCJavaConverter() {}

    public static DDZCJavaConverter INSTANCE = new DDZCJavaConverter();

    @Override
    public final Closure enter(StgContext context) {
      // When the trampoline flag is set, Stg.enterTail is called with this closure before the
      // direct call; the same pattern holds in every enter and apply method below.
      if (context.trampoline) Stg.enterTail(context, this);
      return DDZCJavaConverter(context, context.R1, context.R2);
    }

    @Override
    public final Closure apply2(StgContext context, Closure arg1, Closure arg2) {
      if (context.trampoline) Stg.apply2Tail(context, this, arg1, arg2);
      return DDZCJavaConverter(context, arg1, arg2);
    }

  }

  /**
   * One-argument closure for unsafePerformJava, reachable through enter with the action in R1 or
   * through apply1.
   */
  public static final class unsafePerformJava extends Function1 {

    public unsafePerformJava() {}

    public static unsafePerformJava INSTANCE = new unsafePerformJava();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return unsafePerformJava(context, context.R1);
    }

    @Override
    public final Closure apply1(StgContext context, Closure arg1) {
      if (context.trampoline) Stg.apply1Tail(context, this, arg1);
      return unsafePerformJava(context, arg1);
    }

  }

  /**
   * Although a Function2, only apply1V is overridden: one closure argument plus a void argument,
   * matching an action applied with no value.
   */
  public static final class java extends Function2 {

    public java() {}

    public static java INSTANCE = new java();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return java(context, context.R1);
    }

    @Override
    public final Closure apply1V(StgContext context, Closure arg1) {
      if (context.trampoline) Stg.apply1VTail(context, this, arg1);
      return java(context, arg1);
    }

  }

  /**
   * Closure for $LrA3P2a4 with the same shape as java: apply1V for one closure and a void
   * argument.
   */
  public static final class $LrA3P2a4 extends Function2 {

    public $LrA3P2a4() {}

    public static $LrA3P2a4 INSTANCE = new $LrA3P2a4();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return $LrA3P2a4(context, context.R1);
    }

    @Override
    public final Closure apply1V(StgContext context, Closure arg1) {
      if (context.trampoline) Stg.apply1VTail(context, this, arg1);
      return $LrA3P2a4(context, arg1);
    }

  }

  /**
   * Three-argument closure for unsafePerformJavaWith; enter reads clazz, arg and next from R1 to
   * R3.
   */
  public static final class unsafePerformJavaWith extends Function3 {

    public unsafePerformJavaWith() {}

    public static unsafePerformJavaWith INSTANCE = new unsafePerformJavaWith();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return unsafePerformJavaWith(context, context.R1, context.R2,
                                   context.R3);
    }

    @Override
    public final Closure apply3(StgContext context, Closure arg1,
                                Closure arg2, Closure arg3) {
      if (context.trampoline) Stg.apply3Tail(context, this, arg1, arg2, arg3);
      return unsafePerformJavaWith(context, arg1, arg2, arg3);
    }

  }

  /**
   * Function4 that overrides only apply3V: three closure arguments plus a void one, mirroring the
   * java closure.
   */
  public static final class javaWith extends Function4 {

    public javaWith() {}

    public static javaWith INSTANCE = new javaWith();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return javaWith(context, context.R1, context.R2, context.R3);
    }

    @Override
    public final Closure apply3V(StgContext context, Closure arg1,
                                 Closure arg2, Closure arg3) {
      if (context.trampoline) Stg.apply3VTail(context, this, arg1, arg2, arg3);
      return javaWith(context, arg1, arg2, arg3);
    }

  }

  /**
   * Closure for $LrA3P1a3 with the same shape as javaWith.
   */
  public static final class $LrA3P1a3 extends Function4 {

    public $LrA3P1a3() {}

    public static $LrA3P1a3 INSTANCE = new $LrA3P1a3();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return $LrA3P1a3(context, context.R1, context.R2, context.R3);
    }

    @Override
    public final Closure apply3V(StgContext context, Closure arg1,
                                 Closure arg2, Closure arg3) {
      if (context.trampoline) Stg.apply3VTail(context, this, arg1, arg2, arg3);
      return $LrA3P1a3(context, arg1, arg2, arg3);
    }

  }

  /**
   * Only enter is overridden; the three closures come from R1 to R3 and the receiver object from
   * O1, so O1 must hold the receiver before this closure is entered.
   */
  public static final class withObject extends Function4 {

    public withObject() {}

    public static withObject INSTANCE = new withObject();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return withObject(context, context.R1, context.R2, context.R3,
                        context.O1);
    }

  }

  /**
   * Same shape as withObject: closures from R1 to R3, receiver from O1.
   */
  public static final class zlzizg extends Function4 {

    public zlzizg() {}

    public static zlzizg INSTANCE = new zlzizg();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return zlzizg(context, context.R1, context.R2,
                    context.R3, context.O1);
    }

  }

  /**
   * Same shape as withObject, calling $LrA3P0a2 directly.
   */
  public static final class $LrA3P0a2 extends Function4 {

    public $LrA3P0a2() {}

    public static $LrA3P0a2 INSTANCE = new $LrA3P0a2();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return $LrA3P0a2(context, context.R1, context.R2, context.R3,
                       context.O1);
    }

  }

  /**
   * Only enter: the action comes from R1 and the receiver from O1.
   */
  public static final class io extends Function2 {

    public io() {}

    public static io INSTANCE = new io();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return io(context, context.R1, context.O1);
    }

  }

  /**
   * Same shape as io, calling $LrA3OZZa1 directly.
   */
  public static final class $LrA3OZZa1 extends Function2 {

    public $LrA3OZZa1() {}

    public static $LrA3OZZa1 INSTANCE = new $LrA3OZZa1();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return $LrA3OZZa1(context, context.R1, context.O1);
    }

  }

  /**
   * Only enter: clazz, first and next from R1 to R3, receiver from O1.
   */
  public static final class zgzm extends Function4 {

    public zgzm() {}

    public static zgzm INSTANCE = new zgzm();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return zgzm(context, context.R1, context.R2, context.R3, context.O1);
    }

  }

  /**
   * Same shape as zgzm, calling $LrA3OYa directly.
   */
  public static final class $LrA3OYa extends Function4 {

    public $LrA3OYa() {}

    public static $LrA3OYa INSTANCE = new $LrA3OYa();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return $LrA3OYa(context, context.R1, context.R2, context.R3, context.O1);
    }

  }

  /**
   * Three-argument closure: converter, clazz and the Maybe arrive in R1 to R3 or as apply3
   * arguments.
   */
  public static final class maybeToJava extends Function3 {

    public maybeToJava() {}

    public static maybeToJava INSTANCE = new maybeToJava();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return maybeToJava(context, context.R1, context.R2, context.R3);
    }

    @Override
    public final Closure apply3(StgContext context, Closure arg1,
                                Closure arg2, Closure arg3) {
      if (context.trampoline) Stg.apply3Tail(context, this, arg1, arg2, arg3);
      return maybeToJava(context, arg1, arg2, arg3);
    }

  }

  /**
   * Three-argument closure: converter, clazz and the wrapped object arrive in R1 to R3 or as
   * apply3 arguments.
   */
  public static final class maybeFromJava extends Function3 {

    public maybeFromJava() {}

    public static maybeFromJava INSTANCE = new maybeFromJava();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return maybeFromJava(context, context.R1, context.R2, context.R3);
    }

    @Override
    public final Closure apply3(StgContext context, Closure arg1,
                                Closure arg2, Closure arg3) {
      if (context.trampoline) Stg.apply3Tail(context, this, arg1, arg2, arg3);
      return maybeFromJava(context, arg1, arg2, arg3);
    }

  }

  /**
   * Only enter: clazz and action from R1 and R2, receiver from O1.
   */
  public static final class withThis extends Function3 {

    public withThis() {}

    public static withThis INSTANCE = new withThis();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return withThis(context, context.R1, context.R2, context.O1);
    }

  }

  /**
   * Same shape as withThis, calling withThis1 directly.
   */
  public static final class withThis1 extends Function3 {

    public withThis1() {}

    public static withThis1 INSTANCE = new withThis1();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return withThis1(context, context.R1, context.R2, context.O1);
    }

  }

  /**
   * One-argument closure taking the converter, through R1 or apply1.
   */
  public static final class fromJava extends Function1 {

    public fromJava() {}

    public static fromJava INSTANCE = new fromJava();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return fromJava(context, context.R1);
    }

    @Override
    public final Closure apply1(StgContext context, Closure arg1) {
      if (context.trampoline) Stg.apply1Tail(context, this, arg1);
      return fromJava(context, arg1);
    }

  }

  /**
   * One-argument closure taking the converter, through R1 or apply1.
   */
  public static final class toJava extends Function1 {

    public toJava() {}

    public static toJava INSTANCE = new toJava();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return toJava(context, context.R1);
    }

    @Override
    public final Closure apply1(StgContext context, Closure arg1) {
      if (context.trampoline) Stg.apply1Tail(context, this, arg1);
      return toJava(context, arg1);
    }

  }

  /**
   * Updatable thunk built by withThis1. On first force, the obj function of the Class dictionary
   * x1 is applied to the object x2.
   */
  public static final class withThisThunk extends UpdatableThunk {

    public Object x2;
    public Closure x1;

    public withThisThunk(Closure x1, Object x2) {
      this.x1 = x1;
      this.x2 = x2;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      // The flag is restored before applyO, so only the obj lookup runs with the flag
      // getAndSetTrampoline set.
      boolean trampoline = context.getAndSetTrampoline();
      Closure closure = Classes.obj(context, this.x1);
      context.trampoline = trampoline;
      return closure.applyO(context, this.x2);
    }
  }

  /**
   * Updatable thunk built by maybeFromJava with the converter as x1 and the wrapped object as x2.
   * On first force, the converter's from-Java function is applied to that object; the null test in
   * maybeFromJava is not repeated here.
   */
  public static final class fromJavaThunk extends UpdatableThunk2 {

    public fromJavaThunk(Closure x1, Closure x2) {
      super(x1, x2);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      boolean trampoline = context.getAndSetTrampoline();
      Closure closure = fromJava(context, this.x1);
      // As in the other helpers, the flag is restored before the function is applied to x2.
      context.trampoline = trampoline;
      return closure.apply1(context, this.x2);
    }
  }

}
