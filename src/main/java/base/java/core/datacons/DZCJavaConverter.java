/*
 * Holds the two closure fields of a JavaConverter dictionary, x1 and x2, each set once by the
 * constructor.
 */
package base.java.core.datacons;

import base.java.core.tycons.JavaConverter;
import eta.runtime.stg.Closure;

/**
 * The JavaConverter dictionary: toJava, fromJava.
 */
public final class DZCJavaConverter extends JavaConverter {
  public Closure x1;
  public Closure x2;

  public DZCJavaConverter(Closure x1, Closure x2) {
    this.x1 = x1;
    this.x2 = x2;
  }
}
