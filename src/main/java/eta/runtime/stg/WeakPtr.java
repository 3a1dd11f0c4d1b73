package eta.runtime.stg;

import java.lang.ref.Cleaner;
import java.lang.ref.WeakReference;

/**
 * A weak pointer: it keeps neither the key nor the value alive, and runs the finalizer, an IO
 * action, once after the key is collected. The finalizer itself is held strongly, so a key that
 * it refers to is never collected.
 */
public final class WeakPtr {
  private static final Cleaner cleaner = Cleaner.create();

  public final WeakReference<Object> key;
  public final WeakReference<Closure> value;

  public WeakPtr(Object key, Closure value, final Closure finalizer) {
    this.key = new WeakReference<Object>(key);
    this.value = new WeakReference<Closure>(value);
    cleaner.register(key, () -> finalizer.applyV(new StgContext()));
  }
}
