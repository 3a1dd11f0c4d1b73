package base.control.monad.st.lazy.imp.datacons;

import base.control.monad.st.lazy.imp.tycons.State;

/**
 * The lazy ST state token.
 */
public final class Szh extends State {
  public static Szh INSTANCE = new Szh();
}
