package eta.runtime.stg;

/**
 * The registers of one thread of evaluation. Unboxed results and the arguments that enter reads
 * travel here.
 */
public final class StgContext {
  public Closure R1, R2, R3, R4;
  public int I1, I2;
  public long L1;
  public Object O1;
  public boolean trampoline;
  // 0 unmasked, 1 masked
  public int maskingState;
  // Tail calls made since the nearest trampoline point
  int tailDepth;

  /**
   * Returns the flag and turns it off for the nested call that follows; the caller restores it.
   */
  public boolean getAndSetTrampoline() {
    boolean old = trampoline;
    trampoline = false;
    return old;
  }

  /**
   * Loads the registers for an exact call: closures into R1.., ints into I1, I2, the long into L1,
   * the object into O1, voids nowhere.
   */
  public void load(String kinds, Object[] args) {
    int r = 0, i = 0;
    for (int k = 0; k < kinds.length(); k++) {
      switch (kinds.charAt(k)) {
        case 'P':
          Closure c = (Closure) args[k];
          switch (++r) {
            case 1: R1 = c; break;
            case 2: R2 = c; break;
            case 3: R3 = c; break;
            default: R4 = c;
          }
          break;
        case 'N':
          if (++i == 1) I1 = (Integer) args[k]; else I2 = (Integer) args[k];
          break;
        case 'L':
          L1 = (Long) args[k];
          break;
        case 'O':
          O1 = args[k];
          break;
        default:
      }
    }
  }
}
