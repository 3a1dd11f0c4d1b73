/*
 * A fixed-size closure array whose slots all start as the same init closure. get and set index it
 * directly, so an index out of range throws.
 */
package eta.runtime.io;

import eta.runtime.stg.Closure;

import java.util.Arrays;

/**
 * A mutable array of closures.
 */
public final class Array {
  private final Closure[] elements;

  private Array(Closure[] elements) {
    this.elements = elements;
  }

  public static Array create(int n, Closure init) {
    Closure[] elements = new Closure[n];
    Arrays.fill(elements, init);
    return new Array(elements);
  }

  public Closure get(int i) {
    return elements[i];
  }

  public void set(int i, Closure value) {
    elements[i] = value;
  }
}
