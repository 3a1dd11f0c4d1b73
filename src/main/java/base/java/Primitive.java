/*
 * Supplies the Data-class dictionaries for three primitive types, JChar, Short and Byte, as three
 * parallel sets of static methods and nested closure classes. Each dictionary is a DZCData built
 * lazily from closure singletons, and every singleton's apply or enter method forwards to the
 * static method of the same name, taking arguments from its parameters or from the context
 * registers R1 to R4. The values are handled as having no fields: folds and queries return their
 * seed or a fixed result, the transform returns the value unchanged, and the MonadPlus maps end in
 * the dictionary's mzzero. toConstr wraps a toInteger thunk in an IntConstr that gunfold turns
 * back through fromInteger. The type descriptors come from cached DataType objects and TypeRep
 * CAFs.
 */
package base.java;

import base.data.Data;
import base.data.Maybe;
import base.data.data.datacons.Constr;
import base.data.data.datacons.DZCData;
import base.data.data.datacons.DataType;
import base.data.data.datacons.IntConstr;
import base.data.typeable.internal.datacons.TyCon;
import base.data.typeable.internal.datacons.TypeRep;
import base.ghc.Base;
import base.ghc.Err;

import eta.runtime.apply.Function1;
import eta.runtime.apply.Function1_2;
import eta.runtime.apply.Function2;
import eta.runtime.apply.Function3;
import eta.runtime.apply.Function4;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;
import eta.runtime.thunk.UpdatableThunk;
import eta.runtime.thunk.UpdatableThunk1;
import eta.runtime.thunk.UpdatableThunk2;

import ghc_prim.ghc.CString;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.False;

public class Primitive {
  /**
   * Lazily filled caches. $fData_JChar, $fData_Short and $fData_Byte fill the first three, and
   * jcharType, shortType and byteType fill the other three; volatile makes a stored reference
   * visible to other threads once it has been written.
   */
  private static volatile Closure jcharData;
  private static volatile Closure shortData;
  private static volatile Closure byteData;
  private static volatile Closure byteType;
  private static volatile Closure shortType;
  private static volatile Closure jcharType;

  /**
   * Builds the JChar dictionary on the first call that finds jcharData null, and returns the
   * cached object on later calls. The first argument is $fData_JChar5, which evaluates the JChar
   * TypeRep CAF. The eighth argument, between the dataCast2 and gmapQl closures, is $fData_JChar1
   * rather than $fData_JChar_$cgmapT; both give the same result, because the latter only delegates
   * to the former.
   */
  public static Closure $fData_JChar() {
    if (jcharData == null)
      jcharData = new DZCData(
        $fData_JChar5(),
        jcharGfoldl(),
        $fData_JChar_$cgunfold(),
        $fData_JChar_$ctoConstr(),
        $fData_JChar_$cdataTypeOf(),
        jcharDataCast1(),
        jcharDataCast2(),
        $fData_JChar1(),
        $fData_JChar_$cgmapQl(),
        $fData_JChar_$cgmapQr(),
        $fData_JChar_$cgmapQ(),
        $fData_JChar_$cgmapQi(),
        $fData_JChar_$cgmapM(),
        $fData_JChar_$cgmapMp(),
        $fData_JChar_$cgmapMo()
      );
    return jcharData;
  }

  /**
   * Each accessor of this form returns the singleton INSTANCE of the nested closure class with the
   * same name, so the code can be stored in a dictionary or passed as a function value. The static
   * method of the same name that takes a StgContext holds the actual logic.
   */
  public static Closure jcharDataCast2() {
    return jcharDataCast2.INSTANCE;
  }

  public static Closure jcharDataCast1() {
    return jcharDataCast1.INSTANCE;
  }

  public static Closure jcharGfoldl() {
    return jcharGfoldl.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapT() {
    return $fData_JChar_$cgmapT.INSTANCE;
  }

  public static Closure $fData_JChar1() {
    return $fData_JChar1.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapMo() {
    return $fData_JChar_$cgmapMo.INSTANCE;
  }

  /**
   * The numbered workers map to types by suffix: 1 is JChar, 2 is Short, and no suffix is Byte.
   * The same scheme holds for the gmapMp and gunfold workers.
   */
  public static Closure $w$cgmapMo1() {
    return $w$cgmapMo1.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapMp() {
    return $fData_JChar_$cgmapMp.INSTANCE;
  }

  public static Closure $w$cgmapMp1() {
    return $w$cgmapMp1.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapM() {
    return $fData_JChar_$cgmapM.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapQi() {
    return $fData_JChar_$cgmapQi.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapQ() {
    return $fData_JChar_$cgmapQ.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapQr() {
    return $fData_JChar_$cgmapQr.INSTANCE;
  }

  public static Closure $fData_JChar_$cgmapQl() {
    return $fData_JChar_$cgmapQl.INSTANCE;
  }

  /**
   * Accessor for the zero-argument closure that gives the evaluated JChar TypeRep through
   * $fData_JChar5.
   */
  public static Closure $fData_JChar4() {
    return $fData_JChar4.INSTANCE;
  }

  public static Closure $fData_JChar_$cgunfold() {
    return $fData_JChar_$cgunfold.INSTANCE;
  }

  /**
   * JChar's gunfold worker. It takes the representation and the constructor text already pulled
   * out of the Constr by $fData_JChar_$cgunfold.
   */
  public static Closure $w$cgunfold1() {
    return $w$cgunfold1.INSTANCE;
  }

  public static Closure $fData_JChar3() {
    return $fData_JChar3.INSTANCE;
  }

  /**
   * CAF holding the " is not of type JChar." text that jcharMismatchThunk joins to the constructor
   * text when gunfold reports an unusable representation.
   */
  public static Closure jcharMismatchMessage() {
    return jcharMismatchMessage.INSTANCE;
  }

  public static Closure $fData_JChar_$ctoConstr() {
    return $fData_JChar_$ctoConstr.INSTANCE;
  }

  public static Closure $fData_JChar_$cdataTypeOf() {
    return $fData_JChar_$cdataTypeOf.INSTANCE;
  }

  /**
   * Same construction as $fData_JChar, using the Short closures and the shortData cache. The
   * eighth argument is $fData_Short1, and the first is $fData_Short5 for the Short TypeRep.
   */
  public static Closure $fData_Short() {
    if (shortData == null)
      shortData = new DZCData(
        $fData_Short5(),
        shortGfoldl(),
        $fData_Short_$cgunfold(),
        $fData_Short_$ctoConstr(),
        $fData_Short_$cdataTypeOf(),
        shortDataCast1(),
        shortDataCast2(),
        $fData_Short1(),
        $fData_Short_$cgmapQl(),
        $fData_Short_$cgmapQr(),
        $fData_Short_$cgmapQ(),
        $fData_Short_$cgmapQi(),
        $fData_Short_$cgmapM(),
        $fData_Short_$cgmapMp(),
        $fData_Short_$cgmapMo()
      );
    return shortData;
  }

  public static Closure shortDataCast2() {
    return shortDataCast2.INSTANCE;
  }

  public static Closure shortDataCast1() {
    return shortDataCast1.INSTANCE;
  }

  public static Closure shortGfoldl() {
    return shortGfoldl.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapT() {
    return $fData_Short_$cgmapT.INSTANCE;
  }

  public static Closure $fData_Short1() {
    return $fData_Short1.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapMo() {
    return $fData_Short_$cgmapMo.INSTANCE;
  }

  /**
   * Short's gmapMo worker, with suffix 2 in the numbering scheme shared with the JChar and Byte
   * workers.
   */
  public static Closure $w$cgmapMo2() {
    return $w$cgmapMo2.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapMp() {
    return $fData_Short_$cgmapMp.INSTANCE;
  }

  public static Closure $w$cgmapMp2() {
    return $w$cgmapMp2.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapM() {
    return $fData_Short_$cgmapM.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapQi() {
    return $fData_Short_$cgmapQi.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapQ() {
    return $fData_Short_$cgmapQ.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapQr() {
    return $fData_Short_$cgmapQr.INSTANCE;
  }

  public static Closure $fData_Short_$cgmapQl() {
    return $fData_Short_$cgmapQl.INSTANCE;
  }

  public static Closure $fData_Short4() {
    return $fData_Short4.INSTANCE;
  }

  public static Closure $fData_Short_$cgunfold() {
    return $fData_Short_$cgunfold.INSTANCE;
  }

  /**
   * Short's gunfold worker. $fData_Short_$cgunfold calls it after unpacking the Constr.
   */
  public static Closure $w$cgunfold2() {
    return $w$cgunfold2.INSTANCE;
  }

  public static Closure $fData_Short3() {
    return $fData_Short3.INSTANCE;
  }

  public static Closure shortMismatchMessage() {
    return shortMismatchMessage.INSTANCE;
  }

  public static Closure $fData_Short_$ctoConstr() {
    return $fData_Short_$ctoConstr.INSTANCE;
  }

  public static Closure $fData_Short_$cdataTypeOf() {
    return $fData_Short_$cdataTypeOf.INSTANCE;
  }

  /**
   * Same construction as $fData_JChar, using the Byte closures and the byteData cache. The first
   * argument is $fData_Byte5 and the eighth is $fData_Byte1.
   */
  public static Closure $fData_Byte() {
    if (byteData == null)
      byteData = new DZCData(
        $fData_Byte5(),
        byteGfoldl(),
        $fData_Byte_$cgunfold(),
        $fData_Byte_$ctoConstr(),
        $fData_Byte_$cdataTypeOf(),
        byteDataCast1(),
        byteDataCast2(),
        $fData_Byte1(),
        $fData_Byte_$cgmapQl(),
        $fData_Byte_$cgmapQr(),
        $fData_Byte_$cgmapQ(),
        $fData_Byte_$cgmapQi(),
        $fData_Byte_$cgmapM(),
        $fData_Byte_$cgmapMp(),
        $fData_Byte_$cgmapMo()
      );
    return byteData;
  }

  public static Closure byteDataCast2() {
    return byteDataCast2.INSTANCE;
  }

  public static Closure byteDataCast1() {
    return byteDataCast1.INSTANCE;
  }

  public static Closure byteGfoldl() {
    return byteGfoldl.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapT() {
    return $fData_Byte_$cgmapT.INSTANCE;
  }

  public static Closure $fData_Byte1() {
    return $fData_Byte1.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapMo() {
    return $fData_Byte_$cgmapMo.INSTANCE;
  }

  /**
   * Byte's gmapMo worker carries no numeric suffix, unlike the JChar worker (1) and the Short
   * worker (2).
   */
  public static Closure $w$cgmapMo() {
    return $w$cgmapMo.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapMp() {
    return $fData_Byte_$cgmapMp.INSTANCE;
  }

  public static Closure $w$cgmapMp() {
    return $w$cgmapMp.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapM() {
    return $fData_Byte_$cgmapM.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapQi() {
    return $fData_Byte_$cgmapQi.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapQ() {
    return $fData_Byte_$cgmapQ.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapQr() {
    return $fData_Byte_$cgmapQr.INSTANCE;
  }

  public static Closure $fData_Byte_$cgmapQl() {
    return $fData_Byte_$cgmapQl.INSTANCE;
  }

  public static Closure $fData_Byte4() {
    return $fData_Byte4.INSTANCE;
  }

  public static Closure $fData_Byte_$cgunfold() {
    return $fData_Byte_$cgunfold.INSTANCE;
  }

  /**
   * Byte's gunfold worker, again without a suffix.
   */
  public static Closure $w$cgunfold() {
    return $w$cgunfold.INSTANCE;
  }

  public static Closure $fData_Byte3() {
    return $fData_Byte3.INSTANCE;
  }

  public static Closure byteMismatchMessage() {
    return byteMismatchMessage.INSTANCE;
  }

  public static Closure $fData_Byte_$ctoConstr() {
    return $fData_Byte_$ctoConstr.INSTANCE;
  }

  public static Closure $fData_Byte_$cdataTypeOf() {
    return $fData_Byte_$cdataTypeOf.INSTANCE;
  }

  /**
   * $fData_Byte5 and $fData_Byte6 pair a zero-argument function with the CAF it evaluates. The
   * Byte dictionary stores the function form in its first slot, not the CAF itself.
   */
  public static Closure $fData_Byte5() {
    return $fData_Byte5.INSTANCE;
  }

  public static Closure $fData_Byte6() {
    return $fData_Byte6.INSTANCE;
  }

  /**
   * Short counterparts of the Byte5/Byte6 pair: a zero-argument function and the TypeRep CAF it
   * evaluates.
   */
  public static Closure $fData_Short5() {
    return $fData_Short5.INSTANCE;
  }

  public static Closure $fData_Short6() {
    return $fData_Short6.INSTANCE;
  }

  public static Closure $fData_JChar5() {
    return $fData_JChar5.INSTANCE;
  }

  public static Closure $fData_JChar6() {
    return $fData_JChar6.INSTANCE;
  }

  /**
   * Built once and shared. Every Byte Constr from $fData_Byte_$ctoConstr stores this object, and
   * $fData_Byte_$cdataTypeOf returns it, so both report the same DataType after the first call. It
   * pairs the name CAF $fData_Byte2 with Data.DIntRep().
   */
  public static Closure byteType() {
    if (byteType == null)
      byteType = new DataType(
        $fData_Byte2(),
        Data.DIntRep()
      );
    return byteType;
  }

  public static Closure $fData_Byte2() {
    return $fData_Byte2.INSTANCE;
  }

  /**
   * Short descriptor, built the same way as byteType from $fData_Short2 and Data.DIntRep(), and
   * cached in shortType.
   */
  public static Closure shortType() {
    if (shortType == null)
      shortType = new DataType(
        $fData_Short2(),
        Data.DIntRep()
      );
    return shortType;
  }

  public static Closure $fData_Short2() {
    return $fData_Short2.INSTANCE;
  }

  /**
   * JChar descriptor, built from $fData_JChar2 and Data.DIntRep() and cached in jcharType.
   * toConstr and dataTypeOf both return this object.
   */
  public static Closure jcharType() {
    if (jcharType == null)
      jcharType = new DataType(
        $fData_JChar2(),
        Data.DIntRep()
      );
    return jcharType;
  }

  public static Closure $fData_JChar2() {
    return $fData_JChar2.INSTANCE;
  }

  /**
   * The $s$dm accessors give closures that behave like the dataCast and gfoldl methods of their
   * type: the dataCast variants return Nothing and the gfoldl variants return z evaluated.
   */
  public static Closure $fData_JChar_$s$dmdataCast2() {
    return $fData_JChar_$s$dmdataCast2.INSTANCE;
  }

  public static Closure $fData_Short_$s$dmdataCast2() {
    return $fData_Short_$s$dmdataCast2.INSTANCE;
  }

  public static Closure $fData_Byte_$s$dmdataCast2() {
    return $fData_Byte_$s$dmdataCast2.INSTANCE;
  }

  public static Closure $fData_JChar_$s$dmdataCast1() {
    return $fData_JChar_$s$dmdataCast1.INSTANCE;
  }

  public static Closure $fData_Short_$s$dmdataCast1() {
    return $fData_Short_$s$dmdataCast1.INSTANCE;
  }

  public static Closure $fData_Byte_$s$dmdataCast1() {
    return $fData_Byte_$s$dmdataCast1.INSTANCE;
  }

  public static Closure $fData_JChar_$s$dmgfoldl() {
    return $fData_JChar_$s$dmgfoldl.INSTANCE;
  }

  public static Closure $fData_Short_$s$dmgfoldl() {
    return $fData_Short_$s$dmgfoldl.INSTANCE;
  }

  public static Closure $fData_Byte_$s$dmgfoldl() {
    return $fData_Byte_$s$dmgfoldl.INSTANCE;
  }

  /**
   * Both arguments are ignored and Nothing is returned, so a cast through dataCast2 never succeeds
   * for JChar.
   */
  public static Closure jcharDataCast2(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Same as jcharDataCast2: Nothing, without looking at z or k.
   */
  public static Closure jcharDataCast1(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Arity two. k is never called and the result is z evaluated, which treats the value as having
   * no fields to fold over. Any value applied to the result afterwards goes straight to z.
   */
  public static Closure jcharGfoldl(StgContext context, Closure k, Closure z) {
    return z.evaluate(context);
  }

  /**
   * Delegates to $fData_JChar1, so the result is x evaluated and f is unused.
   */
  public static Closure $fData_JChar_$cgmapT(StgContext context, Closure f, Closure x) {
    return $fData_JChar1(context, f, x);
  }

  /**
   * Fills the gmapT position of the JChar dictionary. f is not applied and x comes back evaluated,
   * so the value is left unchanged.
   */
  public static Closure $fData_JChar1(StgContext context, Closure f, Closure x) {
    return x.evaluate(context);
  }

  /**
   * f is dropped before the worker is called, since the worker's result does not depend on it.
   */
  public static Closure $fData_JChar_$cgmapMo(StgContext context, Closure z, Closure f, Closure x) {
    return $w$cgmapMo1(context, z, x);
  }

  /**
   * Builds three pieces and combines them: mzero, a thunk over z; k, a step holding mp and mzero;
   * and falsePair, a thunk over x and mp. falsePair is then bound into k with the two-argument
   * function Base.zgzgze gives for mp. falsePair yields x paired with False, so when k runs on
   * that pair it returns the evaluated mzero instead of x. For example, x = 'a' ends in the mzzero
   * of z.
   */
  public static Closure $w$cgmapMo1(StgContext context, Closure z, Closure x) {
    // Base.$p2MonadPlus projects mp from the MonadPlus dictionary z. The trampoline flag saved
    // here is restored right after, so this nested call does not change the flag for the rest of
    // the method.
    boolean origTrampoline = context.getAndSetTrampoline();
    Closure mp = Base.$p2MonadPlus(context, z);
    context.trampoline = origTrampoline;
    // mzero captures z, not mp, and stays unevaluated until k reaches its False branch.
    jcharMzeroMo mzero = new jcharMzeroMo(z);
    jcharMapMoStep k = new jcharMapMoStep(mp, mzero);
    // falsePair is a thunk, so no action is built until the function from Base.zgzgze forces it.
    jcharMapMoFalsePair falsePair = new jcharMapMoFalsePair(x, mp);
    // The flag is saved and restored a second time around the lookup of the binding function for
    // mp.
    boolean origTrampoline2 = context.getAndSetTrampoline();
    Closure fn = Base.zgzgze(context, mp);
    context.trampoline = origTrampoline2;
    // fn takes the first action, falsePair, and the continuation, k.
    return fn.apply2(context, falsePair, k);
  }

  /**
   * As with gmapMo, f is dropped and only z and x reach the worker.
   */
  public static Closure $fData_JChar_$cgmapMp(StgContext context, Closure z, Closure f, Closure x) {
    return $w$cgmapMp1(context, z, x);
  }

  /**
   * Same steps as $w$cgmapMo1. The two workers differ only in the thunk and step classes they
   * create: the Mp classes here, the Mo classes there.
   */
  public static Closure $w$cgmapMp1(StgContext context, Closure z, Closure x) {
    boolean origTrampoline = context.getAndSetTrampoline();
    Closure mp = Base.$p2MonadPlus(context, z);
    context.trampoline = origTrampoline;
    jcharMzeroMp mzero = new jcharMzeroMp(z);
    jcharMapMpStep k = new jcharMapMpStep(mp, mzero);
    jcharMapMpFalsePair falsePair = new jcharMapMpFalsePair(x, mp);
    boolean origTrampoline2 = context.getAndSetTrampoline();
    Closure fn = Base.zgzgze(context, mp);
    context.trampoline = origTrampoline2;
    return fn.apply2(context, falsePair, k);
  }

  /**
   * The result is the closure Base.return__3 gives for dictionary d, and k is ignored. A value
   * applied next is handed to that closure unchanged; it is the same closure the FalsePair thunks
   * apply to their pair.
   */
  public static Closure $fData_JChar_$cgmapM(StgContext context, Closure d, Closure k) {
    return Base.return__3(context, d);
  }

  /**
   * All three arguments are ignored, and the result is Maybe.fromJust1() evaluated, whatever index
   * is asked for.
   */
  public static Closure $fData_JChar_$cgmapQi(StgContext context, Closure _i, Closure _f, Closure _x) {
    return Maybe.fromJust1().evaluate(context);
  }

  /**
   * Returns Types.DZMZN() for any f and x, without calling f.
   */
  public static Closure $fData_JChar_$cgmapQ(StgContext context, Closure f, Closure x) {
    return Types.DZMZN();
  }

  /**
   * o and f are ignored and the seed z comes back evaluated, as a fold over no fields.
   */
  public static Closure $fData_JChar_$cgmapQr(StgContext context, Closure o, Closure z, Closure f, Closure x) {
    return z.evaluate(context);
  }

  /**
   * Same as the right-fold query: o and f are unused and the result is z evaluated.
   */
  public static Closure $fData_JChar_$cgmapQl(StgContext context, Closure o, Closure z, Closure f, Closure x) {
    return z.evaluate(context);
  }

  /**
   * Zero-argument wrapper that gives the same evaluated TypeRep as $fData_JChar5.
   */
  public static Closure $fData_JChar4(StgContext context) {
    return $fData_JChar5(context);
  }

  /**
   * cs must evaluate to a Constr; any other class makes the cast throw ClassCastException. Its x1
   * field, the representation, and its x2 field, the constructor text, go to the worker. k is not
   * used.
   */
  public static Closure $fData_JChar_$cgunfold(StgContext context, Closure k, Closure z, Closure cs) {
    Constr cs2 = (Constr)(cs.evaluate(context));
    return $w$cgunfold1(context, z, cs2.x1, cs2.x2);
  }

  /**
   * rep is evaluated before the check, so a lazy representation is forced here. Only an IntConstr
   * is accepted, whichever toConstr built it. Its integer thunk is wrapped, not converted, so
   * fromInteger runs only when the value handed to z is demanded.
   */
  public static Closure $w$cgunfold1(StgContext context, Closure z, Closure rep, Closure con) {
    Closure repValue = rep.evaluate(context);
    if (repValue instanceof IntConstr) {
      // z receives the unevaluated jcharFromIntegerThunk, not a finished JChar.
      return z.apply1(context, new jcharFromIntegerThunk(((IntConstr)(repValue)).x1));
    } else {
      // Any representation other than IntConstr, such as one from a different data type's
      // toConstr, ends in the error built by $fData_JChar3 with the constructor text con.
      return $fData_JChar3(context, con);
    }
  }

  /**
   * Builds the error text lazily and passes it to Err.error. The literal prefix is unpacked ahead
   * of jcharMismatchThunk, which joins con to the jcharMismatchMessage CAF.
   */
  public static Closure $fData_JChar3(StgContext context, Closure con) {
    try {
      // Until the message is read, the mismatch thunk only captures con.
      jcharMismatchThunk mismatch = new jcharMismatchThunk(con);
      boolean origTrampoline = context.getAndSetTrampoline();
      // The trampoline flag is saved and restored around unpackAppendCStringzh, so building the
      // message does not change it for the Err.error call.
      Closure message = CString.unpackAppendCStringzh(context, MemoryManager.loadStringUTF8("Data.Data.gunfold: Constructor "), mismatch);
      context.trampoline = origTrampoline;
      return Err.error(context, message);
    } catch (Throwable t) {
      // rethrow passes on any Throwable, checked ones included, without a throws clause. The
      // unchecked cast to T leaves the thrown object unchanged.
      throw rethrow(t);
    }
  }

  /**
   * Both thunks capture x and stay unevaluated, so showing or converting x happens only when
   * something reads the matching field of the returned Constr.
   */
  public static Closure $fData_JChar_$ctoConstr(StgContext context, Closure x) {
    jcharShowThunk show = new jcharShowThunk(x);
    jcharToIntegerThunk integer = new jcharToIntegerThunk(x);
    // The IntConstr wraps the toInteger thunk, and that is the payload $w$cgunfold1 hands back to
    // fromInteger. toConstr followed by gunfold therefore goes through toInteger and then
    // fromInteger.
    // The last field is jcharType(), the same cached descriptor that dataTypeOf returns.
    return new Constr(new IntConstr(integer), show, Data.mkCharConstr2(), Data.mkCharConstr1(), jcharType());
  }

  /**
   * _x is never inspected, so every JChar value reports the same jcharType() descriptor.
   */
  public static Closure $fData_JChar_$cdataTypeOf(StgContext context, Closure _x) {
    return jcharType();
  }

  /**
   * Short's dataCast2 always returns Nothing, ignoring z and k.
   */
  public static Closure shortDataCast2(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Short's dataCast1 also returns Nothing for any arguments.
   */
  public static Closure shortDataCast1(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * As for JChar, k is never called and z comes back evaluated.
   */
  public static Closure shortGfoldl(StgContext context, Closure k, Closure z) {
    return z.evaluate(context);
  }

  /**
   * Delegates to $fData_Short1, so x returns evaluated and f is unused. The Short dictionary
   * stores $fData_Short1 directly in this position.
   */
  public static Closure $fData_Short_$cgmapT(StgContext context, Closure f, Closure x) {
    return $fData_Short1(context, f, x);
  }

  /**
   * Identity transform for Short: x is evaluated and returned as is.
   */
  public static Closure $fData_Short1(StgContext context, Closure f, Closure x) {
    return x.evaluate(context);
  }

  /**
   * f is dropped and only z and x reach the Short worker.
   */
  public static Closure $fData_Short_$cgmapMo(StgContext context, Closure z, Closure f, Closure x) {
    return $w$cgmapMo2(context, z, x);
  }

  /**
   * Short worker for gmapMo. It follows $w$cgmapMo1 step for step, using the short-prefixed Mo
   * thunk and step classes, and it reaches the same mzero outcome once k sees the False flag.
   */
  public static Closure $w$cgmapMo2(StgContext context, Closure z, Closure x) {
    boolean origTrampoline = context.getAndSetTrampoline();
    Closure mp = Base.$p2MonadPlus(context, z);
    context.trampoline = origTrampoline;
    // The mzero thunk keeps the MonadPlus dictionary z; the step and pair thunks use mp.
    shortMzeroMo mzero = new shortMzeroMo(z);
    shortMapMoStep k = new shortMapMoStep(mp, mzero);
    shortMapMoFalsePair falsePair = new shortMapMoFalsePair(x, mp);
    boolean origTrampoline2 = context.getAndSetTrampoline();
    Closure fn = Base.zgzgze(context, mp);
    context.trampoline = origTrampoline2;
    return fn.apply2(context, falsePair, k);
  }

  /**
   * Drops f and passes z and x to the Short Mp worker.
   */
  public static Closure $fData_Short_$cgmapMp(StgContext context, Closure z, Closure f, Closure x) {
    return $w$cgmapMp2(context, z, x);
  }

  /**
   * Short worker for gmapMp. It matches $w$cgmapMo2 except for creating the Mp thunk and step
   * classes.
   */
  public static Closure $w$cgmapMp2(StgContext context, Closure z, Closure x) {
    boolean origTrampoline = context.getAndSetTrampoline();
    Closure mp = Base.$p2MonadPlus(context, z);
    context.trampoline = origTrampoline;
    // shortMzeroMp defers Base.mzzero until shortMapMpStep takes its False branch.
    shortMzeroMp mzero = new shortMzeroMp(z);
    shortMapMpStep k = new shortMapMpStep(mp, mzero);
    shortMapMpFalsePair falsePair = new shortMapMpFalsePair(x, mp);
    boolean origTrampoline2 = context.getAndSetTrampoline();
    Closure fn = Base.zgzgze(context, mp);
    context.trampoline = origTrampoline2;
    return fn.apply2(context, falsePair, k);
  }

  /**
   * Returns the closure Base.return__3 gives for d, without using k.
   */
  public static Closure $fData_Short_$cgmapM(StgContext context, Closure d, Closure k) {
    return Base.return__3(context, d);
  }

  /**
   * Ignores index, function and value, and evaluates Maybe.fromJust1().
   */
  public static Closure $fData_Short_$cgmapQi(StgContext context, Closure _i, Closure _f, Closure _x) {
    return Maybe.fromJust1().evaluate(context);
  }

  /**
   * Returns Types.DZMZN() without applying f to anything.
   */
  public static Closure $fData_Short_$cgmapQ(StgContext context, Closure f, Closure x) {
    return Types.DZMZN();
  }

  /**
   * o and f are unused, and the result is the seed z evaluated.
   */
  public static Closure $fData_Short_$cgmapQr(StgContext context, Closure o, Closure z, Closure f, Closure x) {
    return z.evaluate(context);
  }

  /**
   * Left fold over no fields: the result is z evaluated.
   */
  public static Closure $fData_Short_$cgmapQl(StgContext context, Closure o, Closure z, Closure f, Closure x) {
    return z.evaluate(context);
  }

  /**
   * Zero-argument wrapper around $fData_Short5, the evaluated Short TypeRep.
   */
  public static Closure $fData_Short4(StgContext context) {
    return $fData_Short5(context);
  }

  /**
   * The evaluated cs is cast to Constr; a value of another class throws ClassCastException before
   * the representation is checked. k goes unused.
   */
  public static Closure $fData_Short_$cgunfold(StgContext context, Closure k, Closure z, Closure cs) {
    Constr cs2 = (Constr)(cs.evaluate(context));
    return $w$cgunfold2(context, z, cs2.x1, cs2.x2);
  }

  /**
   * Accepts only an IntConstr representation. Example: the Constr built by $fData_Short_$ctoConstr
   * for a Short x carries IntConstr(shortToIntegerThunk(x)), so the result is z applied to a
   * shortFromIntegerThunk over that integer thunk. Any other representation reports con through
   * $fData_Short3.
   */
  public static Closure $w$cgunfold2(StgContext context, Closure z, Closure rep, Closure con) {
    Closure repValue = rep.evaluate(context);
    if (repValue instanceof IntConstr) {
      // The IntConstr's x1 is the integer thunk; it is wrapped, not evaluated, at this point.
      return z.apply1(context, new shortFromIntegerThunk(((IntConstr)(repValue)).x1));
    } else {
      return $fData_Short3(context, con);
    }
  }

  /**
   * Short error path. It pairs the literal prefix with shortMismatchThunk, whose text ends in the
   * shortMismatchMessage CAF, and passes the message to Err.error.
   */
  public static Closure $fData_Short3(StgContext context, Closure con) {
    try {
      shortMismatchThunk mismatch = new shortMismatchThunk(con);
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure message = CString.unpackAppendCStringzh(context, MemoryManager.loadStringUTF8("Data.Data.gunfold: Constructor "), mismatch);
      context.trampoline = origTrampoline;
      return Err.error(context, message);
    } catch (Throwable t) {
      // Same rethrow idiom as the JChar error path: the caught Throwable is thrown again without
      // being wrapped.
      throw rethrow(t);
    }
  }

  /**
   * Same field layout as the JChar constructor, with shortType() in the last field, so it matches
   * what $fData_Short_$cdataTypeOf returns.
   */
  public static Closure $fData_Short_$ctoConstr(StgContext context, Closure x) {
    shortShowThunk show = new shortShowThunk(x);
    shortToIntegerThunk integer = new shortToIntegerThunk(x);
    return new Constr(new IntConstr(integer), show, Data.mkCharConstr2(), Data.mkCharConstr1(), shortType());
  }

  /**
   * The argument is ignored, and every Short shares the cached shortType() descriptor.
   */
  public static Closure $fData_Short_$cdataTypeOf(StgContext context, Closure _x) {
    return shortType();
  }

  /**
   * Byte casts fail for any input: Nothing is returned without reading z or k.
   */
  public static Closure byteDataCast2(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Same for dataCast1: Nothing, for any arguments.
   */
  public static Closure byteDataCast1(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Byte gfoldl: z evaluated, with k never called.
   */
  public static Closure byteGfoldl(StgContext context, Closure k, Closure z) {
    return z.evaluate(context);
  }

  /**
   * Delegates to $fData_Byte1, which evaluates and returns x; f is never applied.
   */
  public static Closure $fData_Byte_$cgmapT(StgContext context, Closure f, Closure x) {
    return $fData_Byte1(context, f, x);
  }

  /**
   * Stored in the Byte dictionary's gmapT position; it returns x unchanged after evaluating it.
   */
  public static Closure $fData_Byte1(StgContext context, Closure f, Closure x) {
    return x.evaluate(context);
  }

  /**
   * Passes z and x to $w$cgmapMo, the unsuffixed Byte worker, and drops f.
   */
  public static Closure $fData_Byte_$cgmapMo(StgContext context, Closure z, Closure f, Closure x) {
    return $w$cgmapMo(context, z, x);
  }

  /**
   * Byte worker for gmapMo, with the same structure as $w$cgmapMo1. Example: for any Byte x,
   * falsePair yields (x, False), byteMapMoStep sees False and returns the evaluated byteMzeroMo,
   * so the result is the mzzero of z.
   */
  public static Closure $w$cgmapMo(StgContext context, Closure z, Closure x) {
    boolean origTrampoline = context.getAndSetTrampoline();
    Closure mp = Base.$p2MonadPlus(context, z);
    context.trampoline = origTrampoline;
    // The mzero is built over z itself; the later return and bind lookups use mp.
    byteMzeroMo mzero = new byteMzeroMo(z);
    byteMapMoStep k = new byteMapMoStep(mp, mzero);
    byteMapMoFalsePair falsePair = new byteMapMoFalsePair(x, mp);
    boolean origTrampoline2 = context.getAndSetTrampoline();
    Closure fn = Base.zgzgze(context, mp);
    context.trampoline = origTrampoline2;
    return fn.apply2(context, falsePair, k);
  }

  /**
   * Passes z and x to the Byte Mp worker and discards f.
   */
  public static Closure $fData_Byte_$cgmapMp(StgContext context, Closure z, Closure f, Closure x) {
    return $w$cgmapMp(context, z, x);
  }

  /**
   * Byte worker for gmapMp. It differs from $w$cgmapMo only in using the byte Mp thunk and step
   * classes.
   */
  public static Closure $w$cgmapMp(StgContext context, Closure z, Closure x) {
    boolean origTrampoline = context.getAndSetTrampoline();
    Closure mp = Base.$p2MonadPlus(context, z);
    context.trampoline = origTrampoline;
    // Base.mzzero on z runs only if byteMapMpStep reaches its False branch.
    byteMzeroMp mzero = new byteMzeroMp(z);
    byteMapMpStep k = new byteMapMpStep(mp, mzero);
    byteMapMpFalsePair falsePair = new byteMapMpFalsePair(x, mp);
    boolean origTrampoline2 = context.getAndSetTrampoline();
    Closure fn = Base.zgzgze(context, mp);
    context.trampoline = origTrampoline2;
    return fn.apply2(context, falsePair, k);
  }

  /**
   * Gives the closure from Base.return__3 for d; k is not used.
   */
  public static Closure $fData_Byte_$cgmapM(StgContext context, Closure d, Closure k) {
    return Base.return__3(context, d);
  }

  /**
   * Whatever index, function or value is given, the result is Maybe.fromJust1() evaluated.
   */
  public static Closure $fData_Byte_$cgmapQi(StgContext context, Closure _i, Closure _f, Closure _x) {
    return Maybe.fromJust1().evaluate(context);
  }

  /**
   * Returns Types.DZMZN(); f is never applied.
   */
  public static Closure $fData_Byte_$cgmapQ(StgContext context, Closure f, Closure x) {
    return Types.DZMZN();
  }

  /**
   * Returns z evaluated, ignoring the combining function o and the query f.
   */
  public static Closure $fData_Byte_$cgmapQr(StgContext context, Closure o, Closure z, Closure f, Closure x) {
    return z.evaluate(context);
  }

  /**
   * Same result as the right fold: the seed z, evaluated.
   */
  public static Closure $fData_Byte_$cgmapQl(StgContext context, Closure o, Closure z, Closure f, Closure x) {
    return z.evaluate(context);
  }

  /**
   * Zero-argument wrapper that gives the evaluated Byte TypeRep through $fData_Byte5.
   */
  public static Closure $fData_Byte4(StgContext context) {
    return $fData_Byte5(context);
  }

  /**
   * Unpacks the evaluated Constr; a non-Constr value throws ClassCastException. Its representation
   * and text go to $w$cgunfold, and k goes unused.
   */
  public static Closure $fData_Byte_$cgunfold(StgContext context, Closure k, Closure z, Closure cs) {
    Constr cs2 = (Constr)(cs.evaluate(context));
    return $w$cgunfold(context, z, cs2.x1, cs2.x2);
  }

  /**
   * Evaluates rep and branches on its class. For the Constr made by $fData_Byte_$ctoConstr, rep is
   * IntConstr(byteToIntegerThunk(x)), and the result is z applied to byteFromIntegerThunk over
   * that thunk. Any other representation ends in $fData_Byte3 with con.
   */
  public static Closure $w$cgunfold(StgContext context, Closure z, Closure rep, Closure con) {
    Closure repValue = rep.evaluate(context);
    if (repValue instanceof IntConstr) {
      // Conversion back to Byte is deferred inside byteFromIntegerThunk until the value is
      // demanded.
      return z.apply1(context, new byteFromIntegerThunk(((IntConstr)(repValue)).x1));
    } else {
      return $fData_Byte3(context, con);
    }
  }

  /**
   * Byte error path. The message is the literal prefix followed by byteMismatchThunk, which joins
   * con with the byteMismatchMessage CAF; Err.error receives it.
   */
  public static Closure $fData_Byte3(StgContext context, Closure con) {
    try {
      byteMismatchThunk mismatch = new byteMismatchThunk(con);
      // The flag is saved before unpackAppendCStringzh and restored after, so Err.error runs under
      // the caller's setting.
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure message = CString.unpackAppendCStringzh(context, MemoryManager.loadStringUTF8("Data.Data.gunfold: Constructor "), mismatch);
      context.trampoline = origTrampoline;
      return Err.error(context, message);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same layout as the JChar constructor: an IntConstr over the lazy toInteger thunk, the lazy
   * show text, and byteType() last, matching $fData_Byte_$cdataTypeOf.
   */
  public static Closure $fData_Byte_$ctoConstr(StgContext context, Closure x) {
    byteShowThunk show = new byteShowThunk(x);
    byteToIntegerThunk integer = new byteToIntegerThunk(x);
    return new Constr(new IntConstr(integer), show, Data.mkCharConstr2(), Data.mkCharConstr1(), byteType());
  }

  /**
   * The value is ignored, and every Byte shares the cached byteType() descriptor.
   */
  public static Closure $fData_Byte_$cdataTypeOf(StgContext context, Closure _x) {
    return byteType();
  }

  /**
   * Evaluates the Byte TypeRep CAF.
   */
  public static Closure $fData_Byte5(StgContext context) {
    return $fData_Byte6().evaluate(context);
  }

  /**
   * Evaluates the Short TypeRep CAF.
   */
  public static Closure $fData_Short5(StgContext context) {
    return $fData_Short6().evaluate(context);
  }

  /**
   * Evaluates the JChar TypeRep CAF.
   */
  public static Closure $fData_JChar5(StgContext context) {
    return $fData_JChar6().evaluate(context);
  }

  /**
   * Returns Nothing for any z and k, the same as jcharDataCast2.
   */
  public static Closure $fData_JChar_$s$dmdataCast2(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Short dataCast2 variant: Nothing for any input.
   */
  public static Closure $fData_Short_$s$dmdataCast2(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Byte dataCast2 variant: Nothing for any input.
   */
  public static Closure $fData_Byte_$s$dmdataCast2(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * JChar dataCast1 variant: Nothing, ignoring both arguments.
   */
  public static Closure $fData_JChar_$s$dmdataCast1(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Short dataCast1 variant: Nothing, ignoring both arguments.
   */
  public static Closure $fData_Short_$s$dmdataCast1(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Byte dataCast1 variant: Nothing, ignoring both arguments.
   */
  public static Closure $fData_Byte_$s$dmdataCast1(StgContext context, Closure z, Closure k) {
    return Base.DNothing();
  }

  /**
   * Returns z evaluated, the same as jcharGfoldl.
   */
  public static Closure $fData_JChar_$s$dmgfoldl(StgContext context, Closure k, Closure z) {
    return z.evaluate(context);
  }

  /**
   * Same result as shortGfoldl: z evaluated, with k unused.
   */
  public static Closure $fData_Short_$s$dmgfoldl(StgContext context, Closure k, Closure z) {
    return z.evaluate(context);
  }

  /**
   * Same result as byteGfoldl: z evaluated, with k unused.
   */
  public static Closure $fData_Byte_$s$dmgfoldl(StgContext context, Closure k, Closure z) {
    return z.evaluate(context);
  }

  /**
   * Declared to return RuntimeException so call sites can write throw rethrow(t), which satisfies
   * Java's definite-return rule. The body itself always throws, and the cast to T is unchecked, so
   * the original Throwable propagates.
   */
  private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T)t;
  }

  /**
   * CAF for the Byte gunfold error suffix. thunkEnter unpacks the UTF-8 literal loaded through
   * MemoryManager into a string value. byteMismatchThunk reads it through
   * Primitive.byteMismatchMessage().
   */
  public static final class byteMismatchMessage extends CAF {
    public static byteMismatchMessage INSTANCE = new byteMismatchMessage();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        // MemoryManager.loadStringUTF8 returns a long handle for the literal, and
        // CString.unpackCStringzh turns that handle into the string closure.
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8(" is not of type Byte."));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    /**
     * Each CAF class carries its own private copy of rethrow, so its try block can pass on any
     * Throwable without a throws clause.
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Closure form of byteGfoldl with arity two. apply2 takes k and z as parameters, and enter reads
   * them from R1 and R2.
   */
  public static final class byteGfoldl extends Function2 {
    public static byteGfoldl INSTANCE = new byteGfoldl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      // When the context is trampolining, the call is first handed to Stg.apply2Tail with this
      // closure and both arguments; otherwise the static method runs directly on the current Java
      // stack.
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.byteGfoldl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      // enter has no parameters, so callers must have loaded R1 and R2 before entering this
      // closure.
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.byteGfoldl(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure form of byteDataCast1. Both paths end in Nothing, whatever the arguments.
   */
  public static final class byteDataCast1 extends Function2 {
    public static byteDataCast1 INSTANCE = new byteDataCast1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.byteDataCast1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.byteDataCast1(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure form of byteDataCast2, stored in the seventh position of the Byte dictionary.
   */
  public static final class byteDataCast2 extends Function2 {
    public static byteDataCast2 INSTANCE = new byteDataCast2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.byteDataCast2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.byteDataCast2(context, context.R1, context.R2);
    }
  }
  
  /**
   * CAF for the Short gunfold error suffix, read by shortMismatchThunk through
   * Primitive.shortMismatchMessage().
   */
  public static final class shortMismatchMessage extends CAF {
    public static shortMismatchMessage INSTANCE = new shortMismatchMessage();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8(" is not of type Short."));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Closure form of shortGfoldl, stored second in the Short dictionary. Its arguments come from
   * the parameters in apply2 and from R1 and R2 in enter.
   */
  public static final class shortGfoldl extends Function2 {
    public static shortGfoldl INSTANCE = new shortGfoldl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.shortGfoldl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.shortGfoldl(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure form of shortDataCast1, which yields Nothing.
   */
  public static final class shortDataCast1 extends Function2 {
    public static shortDataCast1 INSTANCE = new shortDataCast1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.shortDataCast1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.shortDataCast1(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure form of shortDataCast2, which yields Nothing.
   */
  public static final class shortDataCast2 extends Function2 {
    public static shortDataCast2 INSTANCE = new shortDataCast2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.shortDataCast2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.shortDataCast2(context, context.R1, context.R2);
    }
  }
  
  /**
   * CAF for the JChar gunfold error suffix. It is evaluated only when jcharMismatchThunk's text is
   * read.
   */
  public static final class jcharMismatchMessage extends CAF {
    public static jcharMismatchMessage INSTANCE = new jcharMismatchMessage();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8(" is not of type JChar."));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Closure form of jcharGfoldl. Whether called through apply2 or enter, the result is z
   * evaluated.
   */
  public static final class jcharGfoldl extends Function2 {
    public static jcharGfoldl INSTANCE = new jcharGfoldl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.jcharGfoldl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.jcharGfoldl(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure form of jcharDataCast1, stored sixth in the JChar dictionary.
   */
  public static final class jcharDataCast1 extends Function2 {
    public static jcharDataCast1 INSTANCE = new jcharDataCast1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.jcharDataCast1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.jcharDataCast1(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure form of jcharDataCast2, stored seventh in the JChar dictionary.
   */
  public static final class jcharDataCast2 extends Function2 {
    public static jcharDataCast2 INSTANCE = new jcharDataCast2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.jcharDataCast2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.jcharDataCast2(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-two closure for the Byte identity transform. $fData_Byte() stores this singleton, not
   * the $cgmapT one.
   */
  public static final class $fData_Byte1 extends Function2 {
    public static $fData_Byte1 INSTANCE = new $fData_Byte1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte1(context, context.R1, context.R2);
    }
  }
  
  /**
   * CAF that unpacks the name string byteType() puts into the Byte DataType.
   */
  public static final class $fData_Byte2 extends CAF {
    public static $fData_Byte2 INSTANCE = new $fData_Byte2();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("Java.Primitive.Byte"));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Arity-one closure for the Byte gunfold error. The single argument is the constructor text,
   * taken from the parameter or from R1.
   */
  public static final class $fData_Byte3 extends Function1 {
    public static $fData_Byte3 INSTANCE = new $fData_Byte3();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_Byte3(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte3(context, context.R1);
    }
  }
  
  /**
   * Zero-argument closure. Both applyV and enter run $fData_Byte4 without reading any register.
   */
  public static final class $fData_Byte4 extends Function1 {
    public static $fData_Byte4 INSTANCE = new $fData_Byte4();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      return Primitive.$fData_Byte4(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte4(context);
    }
  }
  
  /**
   * Zero-argument closure stored first in the Byte dictionary. Each call evaluates the
   * $fData_Byte6 TypeRep CAF through $fData_Byte5.
   */
  public static final class $fData_Byte5 extends Function1 {
    public static $fData_Byte5 INSTANCE = new $fData_Byte5();

    @Override
    public final Closure applyV(StgContext context) {
      // applyV is the no-argument application path; the trampoline check hands it to
      // Stg.applyVTail with no arguments.
      if (context.trampoline) Stg.applyVTail(context, this);
      return Primitive.$fData_Byte5(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte5(context);
    }
  }
  
  /**
   * CAF that builds the Byte TypeRep: a TyCon from three lazy strings for package, module and
   * name, and a TypeRep that wraps that TyCon.
   */
  public static final class $fData_Byte6 extends CAF {
    public static $fData_Byte6 INSTANCE = new $fData_Byte6();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        // Each string thunk stores only the long handle from loadStringUTF8, so unpacking waits
        // until the TyCon field is read.
        bytePackageThunk bytePackageThunk = new bytePackageThunk(MemoryManager.loadStringUTF8("base"));
        byteModuleThunk byteModuleThunk = new byteModuleThunk(MemoryManager.loadStringUTF8("Java.PrimitiveBase"));
        byteNameThunk byteNameThunk = new byteNameThunk(MemoryManager.loadStringUTF8("Byte"));
        // The same two long constants are passed to TyCon here and to TypeRep on the next line.
        TyCon tyCon = new TyCon(-6846031057234456302L, -7957250390417996188L, bytePackageThunk, byteModuleThunk, byteNameThunk);
        // Both trailing fields are Types.DZMZN().
        return new TypeRep(-6846031057234456302L, -7957250390417996188L, tyCon, Types.DZMZN(), Types.DZMZN());
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Arity-one closure for dataTypeOf. It returns byteType() whatever value arrives in the
   * parameter or in R1.
   */
  public static final class $fData_Byte_$cdataTypeOf extends Function1 {
    public static $fData_Byte_$cdataTypeOf INSTANCE = new $fData_Byte_$cdataTypeOf();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_Byte_$cdataTypeOf(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cdataTypeOf(context, context.R1);
    }
  }
  
  /**
   * Arity-two closure for Byte gmapM. It yields the closure from Base.return__3 for the dictionary
   * argument.
   */
  public static final class $fData_Byte_$cgmapM extends Function2 {
    public static $fData_Byte_$cgmapM INSTANCE = new $fData_Byte_$cgmapM();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte_$cgmapM(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapM(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for Byte gmapMo, taking the MonadPlus dictionary, f and x, from R1 to R3
   * on entry.
   */
  public static final class $fData_Byte_$cgmapMo extends Function3 {
    public static $fData_Byte_$cgmapMo INSTANCE = new $fData_Byte_$cgmapMo();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Byte_$cgmapMo(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapMo(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-three closure for Byte gmapMp. It forwards the dictionary, f and x to
   * $fData_Byte_$cgmapMp.
   */
  public static final class $fData_Byte_$cgmapMp extends Function3 {
    public static $fData_Byte_$cgmapMp INSTANCE = new $fData_Byte_$cgmapMp();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Byte_$cgmapMp(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapMp(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-two closure for Byte gmapQ, which returns Types.DZMZN() for any arguments.
   */
  public static final class $fData_Byte_$cgmapQ extends Function2 {
    public static $fData_Byte_$cgmapQ INSTANCE = new $fData_Byte_$cgmapQ();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte_$cgmapQ(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapQ(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for Byte gmapQi. enter reads index, function and value from R1 to R3,
   * although none of them affects the result.
   */
  public static final class $fData_Byte_$cgmapQi extends Function3 {
    public static $fData_Byte_$cgmapQi INSTANCE = new $fData_Byte_$cgmapQi();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Byte_$cgmapQi(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapQi(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-four closure for Byte gmapQl. enter takes o, z, f and x from R1 to R4, and only z
   * matters.
   */
  public static final class $fData_Byte_$cgmapQl extends Function4 {
    public static $fData_Byte_$cgmapQl INSTANCE = new $fData_Byte_$cgmapQl();

    @Override
    public final Closure apply4(StgContext context, Closure a, Closure b, Closure c, Closure d) {
      if (context.trampoline) Stg.apply4Tail(context, this, a, b, c, d);
      return Primitive.$fData_Byte_$cgmapQl(context, a, b, c, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapQl(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  
  /**
   * Arity-four closure for Byte gmapQr, with the same register layout as the left-fold closure.
   */
  public static final class $fData_Byte_$cgmapQr extends Function4 {
    public static $fData_Byte_$cgmapQr INSTANCE = new $fData_Byte_$cgmapQr();

    @Override
    public final Closure apply4(StgContext context, Closure a, Closure b, Closure c, Closure d) {
      if (context.trampoline) Stg.apply4Tail(context, this, a, b, c, d);
      return Primitive.$fData_Byte_$cgmapQr(context, a, b, c, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapQr(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  
  /**
   * Closure for $fData_Byte_$cgmapT. It reaches the same result as $fData_Byte1 through one more
   * call.
   */
  public static final class $fData_Byte_$cgmapT extends Function2 {
    public static $fData_Byte_$cgmapT INSTANCE = new $fData_Byte_$cgmapT();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte_$cgmapT(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgmapT(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for Byte gunfold. It expects k, z and the Constr in that order.
   */
  public static final class $fData_Byte_$cgunfold extends Function3 {
    public static $fData_Byte_$cgunfold INSTANCE = new $fData_Byte_$cgunfold();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Byte_$cgunfold(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$cgunfold(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-one closure for Byte toConstr. It returns a new Constr holding lazy thunks over the
   * argument.
   */
  public static final class $fData_Byte_$ctoConstr extends Function1 {
    public static $fData_Byte_$ctoConstr INSTANCE = new $fData_Byte_$ctoConstr();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_Byte_$ctoConstr(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$ctoConstr(context, context.R1);
    }
  }
  
  /**
   * Closure for the Byte dataCast1 variant; it returns Nothing.
   */
  public static final class $fData_Byte_$s$dmdataCast1 extends Function2 {
    public static $fData_Byte_$s$dmdataCast1 INSTANCE = new $fData_Byte_$s$dmdataCast1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte_$s$dmdataCast1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$s$dmdataCast1(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the Byte dataCast2 variant; it returns Nothing.
   */
  public static final class $fData_Byte_$s$dmdataCast2 extends Function2 {
    public static $fData_Byte_$s$dmdataCast2 INSTANCE = new $fData_Byte_$s$dmdataCast2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte_$s$dmdataCast2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$s$dmdataCast2(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the Byte gfoldl variant; it returns z evaluated.
   */
  public static final class $fData_Byte_$s$dmgfoldl extends Function2 {
    public static $fData_Byte_$s$dmgfoldl INSTANCE = new $fData_Byte_$s$dmgfoldl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Byte_$s$dmgfoldl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Byte_$s$dmgfoldl(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-two closure stored in the gmapT position of the JChar dictionary.
   */
  public static final class $fData_JChar1 extends Function2 {
    public static $fData_JChar1 INSTANCE = new $fData_JChar1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar1(context, context.R1, context.R2);
    }
  }
  
  /**
   * CAF that unpacks the name string used by jcharType() for the JChar DataType.
   */
  public static final class $fData_JChar2 extends CAF {
    public static $fData_JChar2 INSTANCE = new $fData_JChar2();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("Java.Primitive.JChar"));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Arity-one closure for the JChar gunfold error path. It receives the constructor text con.
   */
  public static final class $fData_JChar3 extends Function1 {
    public static $fData_JChar3 INSTANCE = new $fData_JChar3();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_JChar3(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar3(context, context.R1);
    }
  }
  
  /**
   * Zero-argument closure over $fData_JChar4, which in turn uses $fData_JChar5.
   */
  public static final class $fData_JChar4 extends Function1 {
    public static $fData_JChar4 INSTANCE = new $fData_JChar4();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      return Primitive.$fData_JChar4(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar4(context);
    }
  }
  
  /**
   * Zero-argument closure stored first in the JChar dictionary. It evaluates the $fData_JChar6
   * TypeRep CAF.
   */
  public static final class $fData_JChar5 extends Function1 {
    public static $fData_JChar5 INSTANCE = new $fData_JChar5();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      return Primitive.$fData_JChar5(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar5(context);
    }
  }
  
  /**
   * CAF that builds the JChar TypeRep from a TyCon over lazy package, module and name strings.
   */
  public static final class $fData_JChar6 extends CAF {
    public static $fData_JChar6 INSTANCE = new $fData_JChar6();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        jcharPackageThunk jcharPackageThunk = new jcharPackageThunk(MemoryManager.loadStringUTF8("base"));
        jcharModuleThunk jcharModuleThunk = new jcharModuleThunk(MemoryManager.loadStringUTF8("Java.PrimitiveBase"));
        jcharNameThunk jcharNameThunk = new jcharNameThunk(MemoryManager.loadStringUTF8("JChar"));
        // As in the Byte TypeRep, the TyCon and the TypeRep receive the same pair of long
        // constants.
        TyCon tyCon = new TyCon(-924322964850788088L, 7603013060118410111L, jcharPackageThunk, jcharModuleThunk, jcharNameThunk);
        return new TypeRep(-924322964850788088L, 7603013060118410111L, tyCon, Types.DZMZN(), Types.DZMZN());
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Arity-one closure for dataTypeOf. Every JChar yields jcharType().
   */
  public static final class $fData_JChar_$cdataTypeOf extends Function1 {
    public static $fData_JChar_$cdataTypeOf INSTANCE = new $fData_JChar_$cdataTypeOf();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_JChar_$cdataTypeOf(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cdataTypeOf(context, context.R1);
    }
  }
  
  /**
   * Arity-two closure for JChar gmapM, which gives the Base.return__3 closure for its dictionary.
   */
  public static final class $fData_JChar_$cgmapM extends Function2 {
    public static $fData_JChar_$cgmapM INSTANCE = new $fData_JChar_$cgmapM();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar_$cgmapM(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapM(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for JChar gmapMo. It dispatches to the static method, which drops f before
   * calling $w$cgmapMo1.
   */
  public static final class $fData_JChar_$cgmapMo extends Function3 {
    public static $fData_JChar_$cgmapMo INSTANCE = new $fData_JChar_$cgmapMo();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_JChar_$cgmapMo(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapMo(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-three closure for JChar gmapMp, which leads to $w$cgmapMp1.
   */
  public static final class $fData_JChar_$cgmapMp extends Function3 {
    public static $fData_JChar_$cgmapMp INSTANCE = new $fData_JChar_$cgmapMp();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_JChar_$cgmapMp(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapMp(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-two closure for JChar gmapQ, which yields Types.DZMZN().
   */
  public static final class $fData_JChar_$cgmapQ extends Function2 {
    public static $fData_JChar_$cgmapQ INSTANCE = new $fData_JChar_$cgmapQ();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar_$cgmapQ(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapQ(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for JChar gmapQi. Its result is Maybe.fromJust1() evaluated.
   */
  public static final class $fData_JChar_$cgmapQi extends Function3 {
    public static $fData_JChar_$cgmapQi INSTANCE = new $fData_JChar_$cgmapQi();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_JChar_$cgmapQi(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapQi(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-four closure for JChar gmapQl, which returns the seed z evaluated.
   */
  public static final class $fData_JChar_$cgmapQl extends Function4 {
    public static $fData_JChar_$cgmapQl INSTANCE = new $fData_JChar_$cgmapQl();

    @Override
    public final Closure apply4(StgContext context, Closure a, Closure b, Closure c, Closure d) {
      if (context.trampoline) Stg.apply4Tail(context, this, a, b, c, d);
      return Primitive.$fData_JChar_$cgmapQl(context, a, b, c, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapQl(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  
  /**
   * Arity-four closure for JChar gmapQr, which also returns z evaluated.
   */
  public static final class $fData_JChar_$cgmapQr extends Function4 {
    public static $fData_JChar_$cgmapQr INSTANCE = new $fData_JChar_$cgmapQr();

    @Override
    public final Closure apply4(StgContext context, Closure a, Closure b, Closure c, Closure d) {
      if (context.trampoline) Stg.apply4Tail(context, this, a, b, c, d);
      return Primitive.$fData_JChar_$cgmapQr(context, a, b, c, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapQr(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  
  /**
   * Closure for $fData_JChar_$cgmapT, which reaches $fData_JChar1 through one more call.
   */
  public static final class $fData_JChar_$cgmapT extends Function2 {
    public static $fData_JChar_$cgmapT INSTANCE = new $fData_JChar_$cgmapT();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar_$cgmapT(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgmapT(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for JChar gunfold. The third argument must evaluate to a Constr.
   */
  public static final class $fData_JChar_$cgunfold extends Function3 {
    public static $fData_JChar_$cgunfold INSTANCE = new $fData_JChar_$cgunfold();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_JChar_$cgunfold(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$cgunfold(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-one closure for JChar toConstr.
   */
  public static final class $fData_JChar_$ctoConstr extends Function1 {
    public static $fData_JChar_$ctoConstr INSTANCE = new $fData_JChar_$ctoConstr();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_JChar_$ctoConstr(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$ctoConstr(context, context.R1);
    }
  }
  
  /**
   * Closure for the JChar dataCast1 variant; it returns Nothing.
   */
  public static final class $fData_JChar_$s$dmdataCast1 extends Function2 {
    public static $fData_JChar_$s$dmdataCast1 INSTANCE = new $fData_JChar_$s$dmdataCast1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar_$s$dmdataCast1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$s$dmdataCast1(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the JChar dataCast2 variant; it returns Nothing.
   */
  public static final class $fData_JChar_$s$dmdataCast2 extends Function2 {
    public static $fData_JChar_$s$dmdataCast2 INSTANCE = new $fData_JChar_$s$dmdataCast2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar_$s$dmdataCast2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$s$dmdataCast2(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the JChar gfoldl variant; it returns z evaluated.
   */
  public static final class $fData_JChar_$s$dmgfoldl extends Function2 {
    public static $fData_JChar_$s$dmgfoldl INSTANCE = new $fData_JChar_$s$dmgfoldl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_JChar_$s$dmgfoldl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_JChar_$s$dmgfoldl(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-two closure stored in the gmapT position of the Short dictionary.
   */
  public static final class $fData_Short1 extends Function2 {
    public static $fData_Short1 INSTANCE = new $fData_Short1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short1(context, context.R1, context.R2);
    }
  }
  
  /**
   * CAF that unpacks the name string shortType() places in the Short DataType.
   */
  public static final class $fData_Short2 extends CAF {
    public static $fData_Short2 INSTANCE = new $fData_Short2();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("Java.Primitive.Short"));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Arity-one closure for the Short gunfold error path, taking con from its parameter or from R1.
   */
  public static final class $fData_Short3 extends Function1 {
    public static $fData_Short3 INSTANCE = new $fData_Short3();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_Short3(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short3(context, context.R1);
    }
  }
  
  /**
   * Zero-argument closure over $fData_Short4.
   */
  public static final class $fData_Short4 extends Function1 {
    public static $fData_Short4 INSTANCE = new $fData_Short4();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      return Primitive.$fData_Short4(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short4(context);
    }
  }
  
  /**
   * Zero-argument closure stored first in the Short dictionary. It evaluates the $fData_Short6
   * CAF.
   */
  public static final class $fData_Short5 extends Function1 {
    public static $fData_Short5 INSTANCE = new $fData_Short5();

    @Override
    public final Closure applyV(StgContext context) {
      if (context.trampoline) Stg.applyVTail(context, this);
      return Primitive.$fData_Short5(context);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short5(context);
    }
  }
  
  /**
   * CAF that builds the Short TypeRep the same way as the Byte and JChar ones.
   */
  public static final class $fData_Short6 extends CAF {
    public static $fData_Short6 INSTANCE = new $fData_Short6();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        shortPackageThunk shortPackageThunk = new shortPackageThunk(MemoryManager.loadStringUTF8("base"));
        shortModuleThunk shortModuleThunk = new shortModuleThunk(MemoryManager.loadStringUTF8("Java.PrimitiveBase"));
        shortNameThunk shortNameThunk = new shortNameThunk(MemoryManager.loadStringUTF8("Short"));
        // Both long constants passed to the TyCon here are repeated unchanged in the TypeRep on
        // the next line.
        TyCon tyCon = new TyCon(-3652569543775095717L, 6442937800236222428L, shortPackageThunk, shortModuleThunk, shortNameThunk);
        return new TypeRep(-3652569543775095717L, 6442937800236222428L, tyCon, Types.DZMZN(), Types.DZMZN());
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    private static final <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
    }
  }
  
  /**
   * Arity-one closure for Short dataTypeOf. It returns shortType() for any value.
   */
  public static final class $fData_Short_$cdataTypeOf extends Function1 {
    public static $fData_Short_$cdataTypeOf INSTANCE = new $fData_Short_$cdataTypeOf();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_Short_$cdataTypeOf(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cdataTypeOf(context, context.R1);
    }
  }
  
  /**
   * Arity-two closure for Short gmapM.
   */
  public static final class $fData_Short_$cgmapM extends Function2 {
    public static $fData_Short_$cgmapM INSTANCE = new $fData_Short_$cgmapM();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short_$cgmapM(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapM(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for Short gmapMo, which leads to $w$cgmapMo2.
   */
  public static final class $fData_Short_$cgmapMo extends Function3 {
    public static $fData_Short_$cgmapMo INSTANCE = new $fData_Short_$cgmapMo();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Short_$cgmapMo(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapMo(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-three closure for Short gmapMp, which leads to $w$cgmapMp2.
   */
  public static final class $fData_Short_$cgmapMp extends Function3 {
    public static $fData_Short_$cgmapMp INSTANCE = new $fData_Short_$cgmapMp();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Short_$cgmapMp(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapMp(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-two closure for Short gmapQ.
   */
  public static final class $fData_Short_$cgmapQ extends Function2 {
    public static $fData_Short_$cgmapQ INSTANCE = new $fData_Short_$cgmapQ();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short_$cgmapQ(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapQ(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for Short gmapQi.
   */
  public static final class $fData_Short_$cgmapQi extends Function3 {
    public static $fData_Short_$cgmapQi INSTANCE = new $fData_Short_$cgmapQi();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Short_$cgmapQi(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapQi(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-four closure for Short gmapQl.
   */
  public static final class $fData_Short_$cgmapQl extends Function4 {
    public static $fData_Short_$cgmapQl INSTANCE = new $fData_Short_$cgmapQl();

    @Override
    public final Closure apply4(StgContext context, Closure a, Closure b, Closure c, Closure d) {
      if (context.trampoline) Stg.apply4Tail(context, this, a, b, c, d);
      return Primitive.$fData_Short_$cgmapQl(context, a, b, c, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapQl(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  
  /**
   * Arity-four closure for Short gmapQr.
   */
  public static final class $fData_Short_$cgmapQr extends Function4 {
    public static $fData_Short_$cgmapQr INSTANCE = new $fData_Short_$cgmapQr();

    @Override
    public final Closure apply4(StgContext context, Closure a, Closure b, Closure c, Closure d) {
      if (context.trampoline) Stg.apply4Tail(context, this, a, b, c, d);
      return Primitive.$fData_Short_$cgmapQr(context, a, b, c, d);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapQr(context, context.R1, context.R2, context.R3, context.R4);
    }
  }
  
  /**
   * Closure for $fData_Short_$cgmapT.
   */
  public static final class $fData_Short_$cgmapT extends Function2 {
    public static $fData_Short_$cgmapT INSTANCE = new $fData_Short_$cgmapT();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short_$cgmapT(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgmapT(context, context.R1, context.R2);
    }
  }
  
  /**
   * Arity-three closure for Short gunfold.
   */
  public static final class $fData_Short_$cgunfold extends Function3 {
    public static $fData_Short_$cgunfold INSTANCE = new $fData_Short_$cgunfold();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$fData_Short_$cgunfold(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$cgunfold(context, context.R1, context.R2, context.R3);
    }
  }
  
  /**
   * Arity-one closure for Short toConstr.
   */
  public static final class $fData_Short_$ctoConstr extends Function1 {
    public static $fData_Short_$ctoConstr INSTANCE = new $fData_Short_$ctoConstr();

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      return Primitive.$fData_Short_$ctoConstr(context, a);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$ctoConstr(context, context.R1);
    }
  }
  
  /**
   * Closure for the Short dataCast1 variant.
   */
  public static final class $fData_Short_$s$dmdataCast1 extends Function2 {
    public static $fData_Short_$s$dmdataCast1 INSTANCE = new $fData_Short_$s$dmdataCast1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short_$s$dmdataCast1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$s$dmdataCast1(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the Short dataCast2 variant.
   */
  public static final class $fData_Short_$s$dmdataCast2 extends Function2 {
    public static $fData_Short_$s$dmdataCast2 INSTANCE = new $fData_Short_$s$dmdataCast2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short_$s$dmdataCast2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$s$dmdataCast2(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the Short gfoldl variant.
   */
  public static final class $fData_Short_$s$dmgfoldl extends Function2 {
    public static $fData_Short_$s$dmgfoldl INSTANCE = new $fData_Short_$s$dmgfoldl();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$fData_Short_$s$dmgfoldl(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$fData_Short_$s$dmgfoldl(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the Short gmapMo worker. It takes z and x, since f has already been dropped.
   */
  public static final class $w$cgmapMo2 extends Function2 {
    public static $w$cgmapMo2 INSTANCE = new $w$cgmapMo2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$w$cgmapMo2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgmapMo2(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the Byte gmapMo worker, with z and x as its two arguments.
   */
  public static final class $w$cgmapMo extends Function2 {
    public static $w$cgmapMo INSTANCE = new $w$cgmapMo();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$w$cgmapMo(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgmapMo(context, context.R1, context.R2);
    }
  }
  
  /**
   * Closure for the JChar gmapMo worker.
   */
  public static final class $w$cgmapMo1 extends Function2 {
    public static $w$cgmapMo1 INSTANCE = new $w$cgmapMo1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$w$cgmapMo1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgmapMo1(context, context.R1, context.R2);
    }
  }

  /**
   * Closure for the Byte gmapMp worker.
   */
  public static final class $w$cgmapMp extends Function2 {
    public static $w$cgmapMp INSTANCE = new $w$cgmapMp();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$w$cgmapMp(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgmapMp(context, context.R1, context.R2);
    }
  }

  /**
   * Closure for the JChar gmapMp worker.
   */
  public static final class $w$cgmapMp1 extends Function2 {
    public static $w$cgmapMp1 INSTANCE = new $w$cgmapMp1();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$w$cgmapMp1(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgmapMp1(context, context.R1, context.R2);
    }
  }

  /**
   * Closure for the Short gmapMp worker.
   */
  public static final class $w$cgmapMp2 extends Function2 {
    public static $w$cgmapMp2 INSTANCE = new $w$cgmapMp2();

    @Override
    public final Closure apply2(StgContext context, Closure a, Closure b) {
      if (context.trampoline) Stg.apply2Tail(context, this, a, b);
      return Primitive.$w$cgmapMp2(context, a, b);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgmapMp2(context, context.R1, context.R2);
    }
  }

  /**
   * Closure for the Byte gunfold worker. Its arguments are z, the representation and the
   * constructor text.
   */
  public static final class $w$cgunfold extends Function3 {
    public static $w$cgunfold INSTANCE = new $w$cgunfold();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$w$cgunfold(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgunfold(context, context.R1, context.R2, context.R3);
    }
  }

  /**
   * Closure for the JChar gunfold worker, with the same three arguments.
   */
  public static final class $w$cgunfold1 extends Function3 {
    public static $w$cgunfold1 INSTANCE = new $w$cgunfold1();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$w$cgunfold1(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgunfold1(context, context.R1, context.R2, context.R3);
    }
  }

  /**
   * Closure for the Short gunfold worker.
   */
  public static final class $w$cgunfold2 extends Function3 {
    public static $w$cgunfold2 INSTANCE = new $w$cgunfold2();

    @Override
    public final Closure apply3(StgContext context, Closure a, Closure b, Closure c) {
      if (context.trampoline) Stg.apply3Tail(context, this, a, b, c);
      return Primitive.$w$cgunfold2(context, a, b, c);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return Primitive.$w$cgunfold2(context, context.R1, context.R2, context.R3);
    }
  }

  /**
   * Lazy mzero for the Byte gmapMp worker. x1 is the MonadPlus dictionary z, and Base.mzzero is
   * called only when byteMapMpStep evaluates this thunk on its False branch.
   */
  public static final class byteMzeroMp extends UpdatableThunk1 {
    public byteMzeroMp(Closure dict) {
      super(dict);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.mzzero(context, x1);
    }
  }

  /**
   * Same as byteMzeroMp, created by the Byte gmapMo worker.
   */
  public static final class byteMzeroMo extends UpdatableThunk1 {
    public byteMzeroMo(Closure dict) {
      super(dict);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.mzzero(context, x1);
    }
  }

  /**
   * Lazy mzero over z for the Short gmapMp worker.
   */
  public static final class shortMzeroMp extends UpdatableThunk1 {
    public shortMzeroMp(Closure dict) {
      super(dict);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.mzzero(context, x1);
    }
  }

  /**
   * Lazy mzero over z for the Short gmapMo worker.
   */
  public static final class shortMzeroMo extends UpdatableThunk1 {
    public shortMzeroMo(Closure dict) {
      super(dict);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.mzzero(context, x1);
    }
  }

  /**
   * Lazy mzero over z for the JChar gmapMp worker.
   */
  public static final class jcharMzeroMp extends UpdatableThunk1 {
    public jcharMzeroMp(Closure dict) {
      super(dict);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.mzzero(context, x1);
    }
  }

  /**
   * Lazy mzero over z for the JChar gmapMo worker.
   */
  public static final class jcharMzeroMo extends UpdatableThunk1 {
    public jcharMzeroMo(Closure dict) {
      super(dict);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.mzzero(context, x1);
    }
  }

  /**
   * Byte-to-Integer conversion held inside the IntConstr. It runs
   * PrimitiveBase.$fIntegral_Byte_$ctoInteger on x only when the representation's payload is
   * forced.
   */
  public static final class byteToIntegerThunk extends UpdatableThunk1 {
    public byteToIntegerThunk(Closure x) {
      super(x);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fIntegral_Byte_$ctoInteger(context, x1);
    }
  }

  /**
   * Text field of the Byte Constr, produced by PrimitiveBase.$fShow_Byte_$cshow on demand.
   * $w$cgunfold later receives it as con.
   */
  public static final class byteShowThunk extends UpdatableThunk1 {
    public byteShowThunk(Closure x) {
      super(x);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fShow_Byte_$cshow(context, x1);
    }
  }

  /**
   * Joins the constructor text with the byteMismatchMessage CAF through Base.zpzp. It is forced
   * only while the error text is being read.
   */
  public static final class byteMismatchThunk extends UpdatableThunk1 {
    public byteMismatchThunk(Closure con) {
      super(con);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.zpzp(context, x1, Primitive.byteMismatchMessage());
    }
  }

  /**
   * Turns the integer thunk back into a Byte with PrimitiveBase.$fBits_Byte_$cfromInteger when its
   * value is demanded.
   */
  public static final class byteFromIntegerThunk extends UpdatableThunk1 {
    public byteFromIntegerThunk(Closure i) {
      super(i);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fBits_Byte_$cfromInteger(context, x1);
    }
  }

  /**
   * Starting action for the Byte gmapMp worker. x1 is the value x and x2 is the monad dictionary
   * mp.
   */
  public static final class byteMapMpFalsePair extends UpdatableThunk2 {
    public byteMapMpFalsePair(Closure x, Closure monad) {
      super(x, monad);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      // The False flag placed here is what later steers byteMapMpStep to its mzero branch.
      Z2T pair = new Z2T(x1, Types.DFalse());
      // The flag is saved and restored around the lookup on x2, so the final apply1 runs under the
      // caller's setting.
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x2);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair);
    }
  }

  /**
   * Continuation bound after byteMapMpFalsePair. x1 is mp and x2 is the mzero thunk, and the flag
   * in the received pair picks the branch.
   */
  public static final class byteMapMpStep extends Function1_2 {
    public byteMapMpStep(Closure monad, Closure mzero) {
      super(monad, mzero);
    }

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      // The argument must evaluate to a Z2T; anything else throws ClassCastException.
      Z2T pair = (Z2T)(a.evaluate(context));
      // Nothing was transformed: fail with mzero, otherwise return the value
      if (pair.x2.evaluate(context) instanceof False) {
        return x2.evaluate(context);
      }
      // Non-False branch: the pair's first component is passed to the closure Base.return__3 gives
      // for mp.
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x1);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair.x1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      // enter reads the single argument from R1 and goes through apply1, which runs the trampoline
      // check again.
      return apply1(context, context.R1);
    }
  }

  /**
   * Starting action for the Byte gmapMo worker, identical in behaviour to byteMapMpFalsePair: x is
   * paired with False and passed to the Base.return__3 closure for the dictionary.
   */
  public static final class byteMapMoFalsePair extends UpdatableThunk2 {
    public byteMapMoFalsePair(Closure x, Closure monad) {
      super(x, monad);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      Z2T pair = new Z2T(x1, Types.DFalse());
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x2);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair);
    }
  }

  /**
   * Continuation for the Byte gmapMo worker, identical to byteMapMpStep: a False flag yields the
   * evaluated mzero, and any other flag returns the first component.
   */
  public static final class byteMapMoStep extends Function1_2 {
    public byteMapMoStep(Closure monad, Closure mzero) {
      super(monad, mzero);
    }

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      Z2T pair = (Z2T)(a.evaluate(context));
      // Nothing was transformed: fail with mzero, otherwise return the value
      if (pair.x2.evaluate(context) instanceof False) {
        return x2.evaluate(context);
      }
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x1);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair.x1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return apply1(context, context.R1);
    }
  }

  /**
   * Short-to-Integer thunk over x, used as the IntConstr payload in $fData_Short_$ctoConstr.
   */
  public static final class shortToIntegerThunk extends UpdatableThunk1 {
    public shortToIntegerThunk(Closure x) {
      super(x);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fIntegral_Short_$ctoInteger(context, x1);
    }
  }

  /**
   * Lazy Short text, computed by PrimitiveBase.$fShow_Short_$cshow. It becomes the Constr field
   * that gunfold passes on as con.
   */
  public static final class shortShowThunk extends UpdatableThunk1 {
    public shortShowThunk(Closure x) {
      super(x);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fShow_Short_$cshow(context, x1);
    }
  }

  /**
   * Combines con with shortMismatchMessage through Base.zpzp for the Short gunfold error.
   */
  public static final class shortMismatchThunk extends UpdatableThunk1 {
    public shortMismatchThunk(Closure con) {
      super(con);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.zpzp(context, x1, Primitive.shortMismatchMessage());
    }
  }

  /**
   * Converts the integer thunk back with PrimitiveBase.$fBits_Short_$cfromInteger once the value
   * is demanded.
   */
  public static final class shortFromIntegerThunk extends UpdatableThunk1 {
    public shortFromIntegerThunk(Closure i) {
      super(i);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fBits_Short_$cfromInteger(context, x1);
    }
  }

  /**
   * Starting action for the Short gmapMp worker. It pairs x with False and passes the pair to the
   * Base.return__3 closure for mp.
   */
  public static final class shortMapMpFalsePair extends UpdatableThunk2 {
    public shortMapMpFalsePair(Closure x, Closure monad) {
      super(x, monad);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      Z2T pair = new Z2T(x1, Types.DFalse());
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x2);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair);
    }
  }

  /**
   * Continuation for the Short gmapMp worker. x1 is mp, and x2 is the mzero thunk returned on a
   * False flag.
   */
  public static final class shortMapMpStep extends Function1_2 {
    public shortMapMpStep(Closure monad, Closure mzero) {
      super(monad, mzero);
    }

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      Z2T pair = (Z2T)(a.evaluate(context));
      // Nothing was transformed: fail with mzero, otherwise return the value
      if (pair.x2.evaluate(context) instanceof False) {
        return x2.evaluate(context);
      }
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x1);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair.x1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return apply1(context, context.R1);
    }
  }

  /**
   * Starting action for the Short gmapMo worker, the same as shortMapMpFalsePair.
   */
  public static final class shortMapMoFalsePair extends UpdatableThunk2 {
    public shortMapMoFalsePair(Closure x, Closure monad) {
      super(x, monad);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      Z2T pair = new Z2T(x1, Types.DFalse());
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x2);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair);
    }
  }

  /**
   * Continuation for the Short gmapMo worker, the same as shortMapMpStep.
   */
  public static final class shortMapMoStep extends Function1_2 {
    public shortMapMoStep(Closure monad, Closure mzero) {
      super(monad, mzero);
    }

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      Z2T pair = (Z2T)(a.evaluate(context));
      // Nothing was transformed: fail with mzero, otherwise return the value
      if (pair.x2.evaluate(context) instanceof False) {
        return x2.evaluate(context);
      }
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x1);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair.x1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return apply1(context, context.R1);
    }
  }

  /**
   * JChar-to-Integer thunk over x, placed in the IntConstr built by $fData_JChar_$ctoConstr.
   */
  public static final class jcharToIntegerThunk extends UpdatableThunk1 {
    public jcharToIntegerThunk(Closure x) {
      super(x);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fIntegral_JChar_$ctoInteger(context, x1);
    }
  }

  /**
   * Lazy JChar text from PrimitiveBase.$fShow_JChar_$cshow. It is stored as the Constr field that
   * gunfold reports as con.
   */
  public static final class jcharShowThunk extends UpdatableThunk1 {
    public jcharShowThunk(Closure x) {
      super(x);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fShow_JChar_$cshow(context, x1);
    }
  }

  /**
   * Joins con with jcharMismatchMessage through Base.zpzp. $fData_JChar3 reads it inside the error
   * message.
   */
  public static final class jcharMismatchThunk extends UpdatableThunk1 {
    public jcharMismatchThunk(Closure con) {
      super(con);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return Base.zpzp(context, x1, Primitive.jcharMismatchMessage());
    }
  }

  /**
   * Converts the integer thunk back to a JChar with PrimitiveBase.$fBits_JChar_$cfromInteger when
   * forced.
   */
  public static final class jcharFromIntegerThunk extends UpdatableThunk1 {
    public jcharFromIntegerThunk(Closure i) {
      super(i);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return PrimitiveBase.$fBits_JChar_$cfromInteger(context, x1);
    }
  }

  /**
   * Starting action for the JChar gmapMp worker. x1 is x and x2 is mp, and the value is wrapped as
   * (x, False).
   */
  public static final class jcharMapMpFalsePair extends UpdatableThunk2 {
    public jcharMapMpFalsePair(Closure x, Closure monad) {
      super(x, monad);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      Z2T pair = new Z2T(x1, Types.DFalse());
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x2);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair);
    }
  }

  /**
   * Continuation for the JChar gmapMp worker. x1 is mp, and x2 is the mzero thunk returned on a
   * False flag.
   */
  public static final class jcharMapMpStep extends Function1_2 {
    public jcharMapMpStep(Closure monad, Closure mzero) {
      super(monad, mzero);
    }

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      Z2T pair = (Z2T)(a.evaluate(context));
      // Nothing was transformed: fail with mzero, otherwise return the value
      if (pair.x2.evaluate(context) instanceof False) {
        return x2.evaluate(context);
      }
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x1);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair.x1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return apply1(context, context.R1);
    }
  }

  /**
   * Starting action for the JChar gmapMo worker, the same as jcharMapMpFalsePair.
   */
  public static final class jcharMapMoFalsePair extends UpdatableThunk2 {
    public jcharMapMoFalsePair(Closure x, Closure monad) {
      super(x, monad);
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      Z2T pair = new Z2T(x1, Types.DFalse());
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x2);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair);
    }
  }

  /**
   * Continuation for the JChar gmapMo worker, the same as jcharMapMpStep.
   */
  public static final class jcharMapMoStep extends Function1_2 {
    public jcharMapMoStep(Closure monad, Closure mzero) {
      super(monad, mzero);
    }

    @Override
    public final Closure apply1(StgContext context, Closure a) {
      if (context.trampoline) Stg.apply1Tail(context, this, a);
      Z2T pair = (Z2T)(a.evaluate(context));
      // Nothing was transformed: fail with mzero, otherwise return the value
      if (pair.x2.evaluate(context) instanceof False) {
        return x2.evaluate(context);
      }
      boolean origTrampoline = context.getAndSetTrampoline();
      Closure ret = Base.return__3(context, x1);
      context.trampoline = origTrampoline;
      return ret.apply1(context, pair.x1);
    }

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) Stg.enterTail(context, this);
      return apply1(context, context.R1);
    }
  }

  /**
   * Holds the long handle that MemoryManager.loadStringUTF8 gave for the package literal, and
   * unpacks it with CString.unpackCStringzh when evaluated. $fData_JChar6 creates it for its
   * TyCon.
   */
  public static final class jcharPackageThunk extends UpdatableThunk {
    public long x1;

    public jcharPackageThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Package string thunk for the Short TyCon. It stores the handle and unpacks it on evaluation.
   */
  public static final class shortPackageThunk extends UpdatableThunk {
    public long x1;

    public shortPackageThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Package string thunk for the Byte TyCon.
   */
  public static final class bytePackageThunk extends UpdatableThunk {
    public long x1;

    public bytePackageThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Module string thunk for the JChar TyCon. x1 is the handle of the loaded literal.
   */
  public static final class jcharModuleThunk extends UpdatableThunk {
    public long x1;

    public jcharModuleThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Module string thunk for the Short TyCon.
   */
  public static final class shortModuleThunk extends UpdatableThunk {
    public long x1;

    public shortModuleThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Module string thunk for the Byte TyCon.
   */
  public static final class byteModuleThunk extends UpdatableThunk {
    public long x1;

    public byteModuleThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Type name string thunk for the JChar TyCon.
   */
  public static final class jcharNameThunk extends UpdatableThunk {
    public long x1;

    public jcharNameThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Type name string thunk for the Short TyCon.
   */
  public static final class shortNameThunk extends UpdatableThunk {
    public long x1;

    public shortNameThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }

  /**
   * Type name string thunk for the Byte TyCon. Like the other string thunks, it keeps only the
   * long handle until it is evaluated.
   */
  public static final class byteNameThunk extends UpdatableThunk {
    public long x1;

    public byteNameThunk(long x1) {
      this.x1 = x1;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return CString.unpackCStringzh(context, x1);
    }
  }
  
}
