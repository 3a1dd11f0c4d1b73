/*
 * Carries one closure, the message that patError builds and the show function evaluates.
 */
package base.control.exception.base.datacons;

import eta.runtime.stg.Closure;

/**
 * x1: the message.
 */
public final class PatternMatchFail extends base.control.exception.base.tycons.PatternMatchFail {
  public Closure x1;

  public PatternMatchFail(Closure x1) {
    this.x1 = x1;
  }
}
