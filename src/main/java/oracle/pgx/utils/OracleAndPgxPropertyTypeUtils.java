package oracle.pgx.utils;

import oracle.pgx.common.types.PropertyType;
import oracle.pgx.common.util.ErrorMessages;

public class OracleAndPgxPropertyTypeUtils {
  private static final int UNDEFINED_PRECISION = 0;
  /**
   * Scale reported when a NUMBER column was declared without a scale; either undefined marker
   * sends the column to the fallback type.
   */
  private static final int UNDEFINED_SCALE = -127;
  /**
   * Nine digits always fit in an int, since the int maximum has ten digits and ten-digit values
   * can overflow.
   */
  private static final int MAX_NUM_DIGITS_INTEGER = 9;
  private static final int MAX_NUM_DIGITS_LONG = 18;

  private static final String BINARY_FLOAT = "BINARY_FLOAT";
  private static final String BINARY_DOUBLE = "BINARY_DOUBLE";
  private static final String CHAR = "CHAR";
  private static final String NCHAR = "NCHAR";
  private static final String VARCHAR = "VARCHAR";
  private static final String VARCHAR2 = "VARCHAR2";
  private static final String NVARCHAR2 = "NVARCHAR2";
  private static final String NUMBER = "NUMBER";
  private static final String DATE = "DATE";
  private static final String TIMESTAMP = "TIMESTAMP";
  private static final String TIMESTAMP_WITH_TIMEZONE = "TIMESTAMP WITH TIME ZONE";
  private static final String TIMESTAMP_WITH_LOCAL_TIME_ZONE = "TIMESTAMP WITH LOCAL TIME ZONE";

  /**
   * The function does the oracle type to PGX type mapping.
   *
   * @param columnName the column name in the table
   * @param typeName the oracle column type of the table
   * @param precision the precision
   * @param scale the scale
   * @param isKeyColumn whether the column is a key column
   * @param isEdgeKeyColumn whether the column is the source or destination column
   * @return the PGX type
   */
  public static PropertyType getPgxPropertyType(
      String columnName,
      String typeName,
      int precision,
      int scale,
      boolean isKeyColumn,
      boolean isEdgeKeyColumn) {
    switch (typeName) {
      case VARCHAR:
      case VARCHAR2:
      case NVARCHAR2:
      case CHAR:
      case NCHAR:
        return PropertyType.STRING;
      case NUMBER:
        if (isKeyColumn) {
          if (scale == UNDEFINED_SCALE || precision == UNDEFINED_PRECISION) {
            return PropertyType.LONG;
          }
          // Source and destination key columns always map to LONG, even when their digits would
          // fit in an int.
          if (fitsInJavaInteger(precision, scale) && !isEdgeKeyColumn) {
            return PropertyType.INTEGER;
          } else {
            return PropertyType.LONG;
          }
        } else {
          // A declared scale of zero or less means whole numbers, so integral types are tried
          // first.
          if (scale == UNDEFINED_SCALE || precision == UNDEFINED_PRECISION) {
            // without precision and scale, NUMBER is treated as a floating-point type
            return PropertyType.DOUBLE;
          } else if (!isDecimal(scale) && fitsInJavaInteger(precision, scale)) {
            return PropertyType.INTEGER;
          } else if (!isDecimal(scale) && fitsInJavaLong(precision, scale)) {
            return PropertyType.LONG;
          } else {
            return PropertyType.DOUBLE;
          }
        }
      case BINARY_FLOAT:
        return PropertyType.FLOAT;
      case BINARY_DOUBLE:
        return PropertyType.DOUBLE;
      case DATE:
      case TIMESTAMP:
      case TIMESTAMP_WITH_LOCAL_TIME_ZONE:
        return PropertyType.TIMESTAMP;
      case TIMESTAMP_WITH_TIMEZONE:
        return PropertyType.TIMESTAMP_WITH_TIMEZONE;
      default:
        // Matching is exact and case sensitive, so any other spelling or type name ends here.
        throw new IllegalArgumentException(
            ErrorMessages.getMessage("UNSUPPORTED_DATABASE_DATATYPE", columnName, typeName));
    }
  }

  private static boolean isDecimal(int scale) {
    return scale > 0;
  }

  /**
   * Counts integer-part digits, so a negative scale adds digits. For NUMBER(5,-3), 5 - (-3) = 8
   * digits, so it fits; NUMBER(9,-1) gives 10 and does not.
   */
  private static boolean fitsInJavaInteger(int precision, int scale) {
    return precision - scale <= MAX_NUM_DIGITS_INTEGER;
  }

  private static boolean fitsInJavaLong(int precision, int scale) {
    return precision - scale <= MAX_NUM_DIGITS_LONG;
  }
}
