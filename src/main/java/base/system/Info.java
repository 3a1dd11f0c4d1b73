/*
 * Gives system information values as CAFs: os, arch and bigEndian read the host through Utils,
 * compilerName unpacks a fixed string, and compilerVersion is a Version record. The version starts
 * from compilerVersionPair, a CAF pair from which compilerVersionMajor and compilerVersionMinor
 * each project one field; those two are placed in a two-element list held in cached fields.
 */
package base.system;

import base.data.version.datacons.Version;

import eta.base.Utils;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.CAF;

import ghc_prim.ghc.CString;
import ghc_prim.ghc.Types;
import ghc_prim.ghc.tuple.datacons.Z2T;
import ghc_prim.ghc.types.datacons.Izh;
import ghc_prim.ghc.types.datacons.ZC;

public class Info {

  /**
   * Cached cells of the Version value, filled on the first call to their accessors and shared
   * afterwards.
   */
  private static volatile Closure compilerVersion;
  private static volatile Closure compilerVersionList;
  private static volatile Closure compilerVersionMinorList;

  public static Closure bigEndian() {
    return bigEndian.INSTANCE;
  }

  public static Closure arch() {
    return arch.INSTANCE;
  }

  public static Closure os() {
    return os.INSTANCE;
  }

  /**
   * Version {versionBranch = [major, minor], versionTags = []}
   */
  public static Closure compilerVersion() {
    // versionTags is the empty list and versionBranch is the cached two-element list, whose
    // elements are still unevaluated CAFs.
    if(compilerVersion == null)
      compilerVersion = new Version(compilerVersionList(), Types.DZMZN());
    return compilerVersion;
  }

  /**
   * [compilerVersionMajor, compilerVersionMinor]
   */
  public static Closure compilerVersionList() {
    if(compilerVersionList == null)
      compilerVersionList = new ZC(compilerVersionMajor(), compilerVersionMinorList());
    return compilerVersionList;
  }

  /**
   * [compilerVersionMinor]
   */
  public static Closure compilerVersionMinorList() {
    if(compilerVersionMinorList == null)
      compilerVersionMinorList = new ZC(compilerVersionMinor(), Types.DZMZN());
    return compilerVersionMinorList;
  }

  /**
   * snd (compilerVersionPair)
   */
  public static Closure compilerVersionMinor() {
    return compilerVersionMinor.INSTANCE;
  }

  /**
   * fst (compilerVersionPair)
   */
  public static Closure compilerVersionMajor() {
    return compilerVersionMajor.INSTANCE;
  }

  /**
   * (1 `div` 100, 1 `mod` 100)
   */
  public static Closure compilerVersionPair() {
    return compilerVersionPair.INSTANCE;
  }

  /**
   * eta
   */
  public static Closure compilerName() {
    return compilerName.INSTANCE;
  }

  public static final class compilerVersionMinor extends CAF {
    public static compilerVersionMinor INSTANCE = new compilerVersionMinor();

    // compilerVersionMinor :: Int
    @Override
    public final Closure thunkEnter(StgContext context) {
      // Forces the pair CAF, then its second field; compilerVersionMajor reads the first field of
      // the same pair.
      return ((Z2T) compilerVersionPair().evaluate(context)).x2.evaluate(context);
    }
  }

  public static final class compilerVersionMajor extends CAF {
    public static compilerVersionMajor INSTANCE = new compilerVersionMajor();

    // compilerVersionMajor :: Int
    @Override
    public final Closure thunkEnter(StgContext context) {
      return ((Z2T) compilerVersionPair().evaluate(context)).x1.evaluate(context);
    }
  }

  public static final class os extends CAF {
    public static os INSTANCE = new os();

    // os :: String
    @Override
    public final Closure thunkEnter(StgContext context) {
    	// The Java string from Utils is converted to a Haskell String and forced, so the CAF holds
    	// the evaluated result.
    	return Utils.jstringToString(context, Utils.getOS()).evaluate(context);
    }
  }

  public static final class arch extends CAF {
    public static arch INSTANCE = new arch();

    // arch :: String
    @Override
    public final Closure thunkEnter(StgContext context) {
    	return Utils.jstringToString(context, Utils.getArch()).evaluate(context);
    }
  }

  public static final class compilerName extends CAF {
    public static compilerName INSTANCE = new compilerName();

    @Override
    public final Closure thunkEnter(StgContext context) {
      try {
        return CString.unpackCStringzh(context, MemoryManager.loadStringUTF8("eta"));
      } catch (Throwable t) {
        throw rethrow(t);
      }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  public static final class compilerVersionPair extends CAF {
    public static compilerVersionPair INSTANCE = new compilerVersionPair();

    // compilerVersionPair :: (Int, Int)
    @Override
    public final Closure thunkEnter(StgContext context) {
      {
        // With the input 1, major is 1 / 100 = 0 and minor is 1 % 100 = 1, giving versionBranch
        // [0, 1].
        int major = 1 / 100;
        int minor = 1 % 100;
        Izh minorIzh = new Izh(minor);
        Izh majorIzh = new Izh(major);
        // majorIzh goes first. Swapping the arguments would swap major and minor.
        return new Z2T(majorIzh, minorIzh);
      }
    }
  }

  public static final class bigEndian extends CAF {
    public static bigEndian INSTANCE = new bigEndian();

    // bigEndian :: Bool
    @Override
    public final Closure thunkEnter(StgContext context) {
    	// Host byte order is read on first entry of the CAF and mapped to the Haskell True or
    	// False constructor.
    	if(Utils.isBigEndian()) return Types.DTrue();
    	return Types.DFalse();
    }
  }
}
