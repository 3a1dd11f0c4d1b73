/*
 * Arity 2, so the "PV" list that apply1V builds is an exact call.
 */
package eta.runtime.apply;

public abstract class Function2 extends Function {

  @Override
  public int arity() {
    return 2;
  }
}
