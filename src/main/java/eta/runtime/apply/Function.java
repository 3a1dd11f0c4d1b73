package eta.runtime.apply;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import java.util.Arrays;

/**
 * A function of a fixed arity that counts every argument, the void included. A wrapper overrides
 * enter and mostly the apply method of its whole argument list; every other application goes
 * through applyArgs.
 */
public abstract class Function extends Closure {

  public abstract int arity();

  @Override
  public Closure applyArgs(StgContext context, String kinds, Object[] args) {
    int arity = arity();
    int n = kinds.length();
    if (n < arity) {
      return new PAP(this, kinds, args);
    }
    if (n == arity) {
      context.load(kinds, args);
      return enter(context);
    }
    // The first arity arguments make a nested call; the rest are applied to its result.
    boolean trampoline = context.getAndSetTrampoline();
    Closure result = applyArgs(context, kinds.substring(0, arity), Arrays.copyOf(args, arity));
    context.trampoline = trampoline;
    return result.applyArgs(context, kinds.substring(arity), Arrays.copyOfRange(args, arity, n));
  }
}
