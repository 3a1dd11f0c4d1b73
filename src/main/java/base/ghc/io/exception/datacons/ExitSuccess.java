/*
 * An ExitCode with no fields, shared through INSTANCE; TopHandler.report turns it into status 0.
 */
package base.ghc.io.exception.datacons;

import base.ghc.io.exception.tycons.ExitCode;

public final class ExitSuccess extends ExitCode {
  public static ExitSuccess INSTANCE = new ExitSuccess();
}
