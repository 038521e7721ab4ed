/*
 * Checks how database column type names map to property types, above all NUMBER. For NUMBER the
 * result depends on the precision, the scale and the two boolean flags, given in that order after
 * the column and type names.
 */
package oracle.pgx.utils;

import static oracle.pgx.utils.OracleAndPgxPropertyTypeUtils.getPgxPropertyType;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import oracle.pgx.common.types.PropertyType;
import org.junit.jupiter.api.Test;

class OracleAndPgxPropertyTypeUtilsTest {

  @Test
  void mapsNumberByKindPrecisionAndScale() {
    // With the first flag set, a NUMBER with precision 0 and scale -127 gives LONG, and precision
    // 9 gives INTEGER.
    assertEquals(PropertyType.LONG, getPgxPropertyType("ID", "NUMBER", 0, -127, true, false));
    assertEquals(PropertyType.INTEGER, getPgxPropertyType("ID", "NUMBER", 9, 0, true, false));
    // The second flag forces LONG even at precision 9.
    assertEquals(PropertyType.LONG, getPgxPropertyType("SRC", "NUMBER", 9, 0, true, true));
    assertEquals(PropertyType.LONG, getPgxPropertyType("ID", "NUMBER", 10, 0, true, false));
    // With the first flag clear, the same undeclared NUMBER becomes DOUBLE.
    assertEquals(PropertyType.DOUBLE, getPgxPropertyType("P", "NUMBER", 0, -127, false, false));
    // A negative scale still gives an integer type: precision 5 with scale -3 gives INTEGER, while
    // precision 9 with scale -1 gives LONG.
    assertEquals(PropertyType.INTEGER, getPgxPropertyType("P", "NUMBER", 5, -3, false, false));
    assertEquals(PropertyType.LONG, getPgxPropertyType("P", "NUMBER", 9, -1, false, false));
    // Precision 19 or a positive scale falls back to DOUBLE.
    assertEquals(PropertyType.DOUBLE, getPgxPropertyType("P", "NUMBER", 19, 0, false, false));
    assertEquals(PropertyType.DOUBLE, getPgxPropertyType("P", "NUMBER", 5, 2, false, false));
  }

  @Test
  void mapsOtherTypesAndRejectsUnknownOnes() {
    assertEquals(PropertyType.STRING, getPgxPropertyType("N", "NVARCHAR2", 0, 0, false, false));
    assertEquals(PropertyType.FLOAT, getPgxPropertyType("F", "BINARY_FLOAT", 0, 0, false, false));
    assertEquals(PropertyType.TIMESTAMP, getPgxPropertyType("D", "DATE", 0, 0, false, false));
    assertEquals(PropertyType.TIMESTAMP_WITH_TIMEZONE,
        getPgxPropertyType("T", "TIMESTAMP WITH TIME ZONE", 0, 0, false, false));
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> getPgxPropertyType("PHOTO", "BLOB", 0, 0, false, false));
    // The message names both the column and its type.
    assertEquals("column PHOTO has the unsupported database data type BLOB", e.getMessage());
    // Type names are matched case-sensitively, so lowercase varchar2 is rejected.
    assertThrows(IllegalArgumentException.class,
        () -> getPgxPropertyType("N", "varchar2", 0, 0, false, false));
  }
}
