package eta.runtime.io;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Memory that the program addresses by a long. Each block sits at its own address; 0 is the null
 * address.
 */
public class MemoryManager {
  private static final TreeMap<Long, byte[]> blocks = new TreeMap<Long, byte[]>();
  private static final Map<String, Long> strings = new HashMap<String, Long>();
  private static long next = 1;

  /**
   * The address of the NUL-terminated UTF-8 bytes of s. A string is loaded once.
   */
  public static synchronized long loadStringUTF8(String s) {
    Long address = strings.get(s);
    if (address == null) {
      byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
      address = next;
      blocks.put(address, Arrays.copyOf(utf8, utf8.length + 1));
      next += utf8.length + 1;
      strings.put(s, address);
    }
    return address;
  }

  /**
   * The NUL-terminated UTF-8 string at address.
   */
  public static synchronized String getStringUTF8(long address) {
    Map.Entry<Long, byte[]> block = blocks.floorEntry(address);
    byte[] bytes = block.getValue();
    int start = (int) (address - block.getKey());
    int end = start;
    while (bytes[end] != 0) {
      end++;
    }
    return new String(bytes, start, end - start, StandardCharsets.UTF_8);
  }
}
