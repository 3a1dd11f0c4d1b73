/*
 * Conversions and show functions for the Byte, Short and JChar wrappers. toInteger widens each raw
 * value into an Szh Integer, and fromInteger narrows a BigInteger to the type's width. Show gives
 * decimal digits, or for JChar an escaped character literal that uses ASCII_NAMES for control
 * codes.
 */
package base.java;

import base.java.primitivebase.datacons.Byte;
import base.java.primitivebase.datacons.JChar;
import base.java.primitivebase.datacons.Short;

import eta.base.Utils;
import eta.runtime.stg.Closure;
import eta.runtime.stg.StgContext;

import integer.ghc.integer.Type;
import integer.ghc.integer.type.datacons.Szh;

public class PrimitiveBase {
  /**
   * Escape names indexed by character code 0 through 31; codes 7 to 13 use single-letter escapes,
   * so code 10 gives \n.
   */
  private static final String[] ASCII_NAMES = {
    "NUL", "SOH", "STX", "ETX", "EOT", "ENQ", "ACK", "a", "b", "t", "n", "v", "f", "r", "SO", "SI",
    "DLE", "DC1", "DC2", "DC3", "DC4", "NAK", "SYN", "ETB", "CAN", "EM", "SUB", "ESC", "FS", "GS",
    "RS", "US"
  };

  public static Closure $fIntegral_Byte_$ctoInteger(StgContext context, Closure x) {
    // The byte widens with its sign kept, so -1 stays -1.
    return new Szh(((Byte) x.evaluate(context)).x1);
  }

  public static Closure $fIntegral_Short_$ctoInteger(StgContext context, Closure x) {
    return new Szh(((Short) x.evaluate(context)).x1);
  }

  public static Closure $fIntegral_JChar_$ctoInteger(StgContext context, Closure x) {
    // A char widens without a sign, so the result lies between 0 and 65535.
    return new Szh(((JChar) x.evaluate(context)).x1);
  }

  public static Closure $fShow_Byte_$cshow(StgContext context, Closure x) {
    // Integer.toString of the widened byte, so -5 shows as "-5".
    return Utils.jstringToString(context, Integer.toString(((Byte) x.evaluate(context)).x1));
  }

  public static Closure $fShow_Short_$cshow(StgContext context, Closure x) {
    return Utils.jstringToString(context, Integer.toString(((Short) x.evaluate(context)).x1));
  }

  /**
   * A character literal, escaped as show escapes a Char: 'a', '\'', '\n', '\DEL', '\233'.
   */
  public static Closure $fShow_JChar_$cshow(StgContext context, Closure x) {
    char c = ((JChar) x.evaluate(context)).x1;
    String body;
    // The checks run from high codes down: c = 233 gives '\233' and c = 127 gives '\DEL'.
    if (c > 127) {
      body = "\\" + (int) c;
    } else if (c == 127) {
      body = "\\DEL";
    } else if (c < ASCII_NAMES.length) {
      // Codes below 32 take a named escape; code 0 gives '\NUL'.
      body = "\\" + ASCII_NAMES[c];
    } else if (c == '\'' || c == '\\') {
      // A quote or backslash gets a backslash in front, and any other printable ASCII character is
      // shown as it is.
      body = "\\" + c;
    } else {
      body = String.valueOf(c);
    }
    return Utils.jstringToString(context, "'" + body + "'");
  }

  /**
   * The Integer wrapped to the type's width, as a Java narrowing conversion does.
   */
  public static Closure $fBits_Byte_$cfromInteger(StgContext context, Closure i) {
    // byteValue keeps the low 8 bits, so 300 becomes 44.
    return new Byte(Type.toBigInteger(context, i).byteValue());
  }

  public static Closure $fBits_Short_$cfromInteger(StgContext context, Closure i) {
    // shortValue keeps the low 16 bits, so 70000 becomes 4464.
    return new Short(Type.toBigInteger(context, i).shortValue());
  }

  public static Closure $fBits_JChar_$cfromInteger(StgContext context, Closure i) {
    // intValue followed by the char cast keeps the low 16 bits as unsigned, so -1 becomes 65535.
    return new JChar((char) Type.toBigInteger(context, i).intValue());
  }
}
