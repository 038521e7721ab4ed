/*
 * Checks ConversionHelper's time and memory conversions and its cast of integers by id type.
 */
package oracle.pgx.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import oracle.pgx.common.types.IdType;
import org.junit.jupiter.api.Test;

class ConversionHelperTest {

  @Test
  void convertsTimeMemoryAndIds() {
    // Milliseconds become seconds by truncating toward zero: 1999 gives 1 and -1500 gives -1.
    assertEquals(1, ConversionHelper.toSeconds(1999));
    assertEquals(-1, ConversionHelper.toSeconds(-1500));
    // 3 << 19 bytes is 1.5 × 2^20, so 1.5 megabytes.
    assertEquals(1.5, ConversionHelper.toMB(3L << 19));
    assertEquals(Long.valueOf(5), ConversionHelper.tryCastIntegerToLong((Object) 5, IdType.LONG));
    // Without the LONG id type, the Integer comes back unchanged.
    assertEquals(Integer.valueOf(5), ConversionHelper.tryCastIntegerToLong((Object) 5, null));
  }
}
