package base.java.primitivebase.datacons;

/**
 * A boxed Java short.
 */
public final class Short extends base.java.primitivebase.tycons.Short {
  public short x1;

  public Short(short x1) {
    this.x1 = x1;
  }
}
