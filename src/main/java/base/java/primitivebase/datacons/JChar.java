package base.java.primitivebase.datacons;

/**
 * A boxed Java char.
 */
public final class JChar extends base.java.primitivebase.tycons.JChar {
  public char x1;

  public JChar(char x1) {
    this.x1 = x1;
  }
}
