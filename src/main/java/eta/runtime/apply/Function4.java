/*
 * Arity 4 for the exact, partial or oversaturated cases of Function.applyArgs.
 */
package eta.runtime.apply;

public abstract class Function4 extends Function {

  @Override
  public int arity() {
    return 4;
  }
}
