package base.java.primitivebase.datacons;

/**
 * A boxed Java byte.
 */
public final class Byte extends base.java.primitivebase.tycons.Byte {
  public byte x1;

  public Byte(byte x1) {
    this.x1 = x1;
  }
}
