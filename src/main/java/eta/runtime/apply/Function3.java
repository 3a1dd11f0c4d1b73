/*
 * Arity 3; fewer arguments build a PAP, and more are split off.
 */
package eta.runtime.apply;

public abstract class Function3 extends Function {

  @Override
  public int arity() {
    return 3;
  }
}
