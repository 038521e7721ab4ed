package oracle.pgx.common.types;

/**
 * Types of graph properties.
 */
public enum PropertyType {
  INTEGER,
  LONG,
  FLOAT,
  DOUBLE,
  STRING,
  /**
   * Has no zone; DATE columns also map to this type.
   */
  TIMESTAMP,
  TIMESTAMP_WITH_TIMEZONE
}
