/*
 * Arity 5; a call with exactly five arguments loads the registers and enters.
 */
package eta.runtime.apply;

public abstract class Function5 extends Function {

  @Override
  public int arity() {
    return 5;
  }
}
