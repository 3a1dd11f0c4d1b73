/*
 * Show.show reads x1 and evaluates it to get the show function.
 */
package base.ghc.show.datacons;

import base.ghc.show.tycons.Show;
import eta.runtime.stg.Closure;

/**
 * The Show dictionary: show.
 */
public final class DZCShow extends Show {
  public Closure x1;

  public DZCShow(Closure x1) {
    this.x1 = x1;
  }
}
