package eta.runtime.apply;

import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import java.util.Arrays;

/**
 * A function applied to fewer arguments than its arity. Further arguments join the ones it holds.
 */
public final class PAP extends Closure {
  public final Function fun;
  public final String kinds;
  public final Object[] args;

  public PAP(Function fun, String kinds, Object[] args) {
    this.fun = fun;
    this.kinds = kinds;
    this.args = args;
  }

  @Override
  public Closure applyArgs(StgContext context, String kinds, Object[] args) {
    Object[] all = Arrays.copyOf(this.args, this.args.length + args.length);
    System.arraycopy(args, 0, all, this.args.length, args.length);
    return fun.applyArgs(context, this.kinds + kinds, all);
  }
}
