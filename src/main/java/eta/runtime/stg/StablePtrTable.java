package eta.runtime.stg;

import java.util.ArrayList;
import java.util.List;

/**
 * Closures kept alive for foreign code, found again by their index.
 */
public class StablePtrTable {
  private static final List<Closure> table = new ArrayList<Closure>();

  public static synchronized int makeStablePtr(Closure closure) {
    table.add(closure);
    return table.size() - 1;
  }
}
