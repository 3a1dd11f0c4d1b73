/*
 * Arity 1, so Function.applyArgs treats a single argument as an exact call.
 */
package eta.runtime.apply;

public abstract class Function1 extends Function {

  @Override
  public int arity() {
    return 1;
  }
}
