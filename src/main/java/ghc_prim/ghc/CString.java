package ghc_prim.ghc;

import eta.runtime.apply.Function1;
import eta.runtime.io.MemoryManager;
import eta.runtime.stg.Closure;
import eta.runtime.stg.Stg;
import eta.runtime.stg.StgContext;
import eta.runtime.thunk.UpdatableThunk;

import ghc_prim.ghc.types.datacons.Czh;
import ghc_prim.ghc.types.datacons.ZC;

import java.nio.charset.StandardCharsets;

/**
 * Strings from NUL-terminated UTF-8 bytes in memory. The list is built lazily, a character at a
 * time.
 */
public class CString {

  public static Closure unpackCStringzh() {
    return unpackCStringzh.INSTANCE;
  }

  public static Closure unpackCStringzh(StgContext context, long address) {
    return unpackAppendCStringzh(context, address, Types.DZMZN());
  }

  /**
   * The characters at address, followed by rest.
   */
  public static Closure unpackAppendCStringzh(StgContext context, long address, Closure rest) {
    int b = MemoryManager.getByte(address) & 0xff;
    if (b == 0) {
      return rest.evaluate(context);
    }
    // The length of the UTF-8 sequence comes from its lead byte.
    int n = b < 0x80 ? 1 : b < 0xe0 ? 2 : b < 0xf0 ? 3 : 4;
    byte[] bytes = new byte[n];
    for (int i = 0; i < n; i++) {
      bytes[i] = MemoryManager.getByte(address + i);
    }
    int c = new String(bytes, StandardCharsets.UTF_8).codePointAt(0);
    return new ZC(new Czh(c), new unpackRest(address + n, rest));
  }

  public static final class unpackRest extends UpdatableThunk {
    public final long address;
    public final Closure rest;

    public unpackRest(long address, Closure rest) {
      this.address = address;
      this.rest = rest;
    }

    @Override
    public final Closure thunkEnter(StgContext context) {
      return unpackAppendCStringzh(context, address, rest);
    }
  }

  /**
   * Applied with applyL; the generic application leaves the address in L1.
   */
  public static final class unpackCStringzh extends Function1 {
    public static unpackCStringzh INSTANCE = new unpackCStringzh();

    @Override
    public final Closure enter(StgContext context) {
      if (context.trampoline) {
        Stg.enterTail(context, this);
      }
      return unpackCStringzh(context, context.L1);
    }
  }
}
