package ghc_prim.ghc.classes.datacons;

import eta.runtime.stg.Closure;
import ghc_prim.ghc.classes.tycons.Class;

/**
 * The Class dictionary of a Java class: obj wraps a Java object, unobj leaves it in O1.
 */
public final class DZCClass extends Class {
  public Closure x1;
  public Closure x2;

  public DZCClass(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
