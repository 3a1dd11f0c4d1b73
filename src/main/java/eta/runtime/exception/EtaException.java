package eta.runtime.exception;

import eta.runtime.stg.Closure;

/**
 * A raised exception. It carries the raised closure, a SomeException or a thunk of one.
 */
public final class EtaException extends RuntimeException {
  public final Closure exception;

  public EtaException(Closure exception) {
    super(null, null, false, false);
    this.exception = exception;
  }
}
