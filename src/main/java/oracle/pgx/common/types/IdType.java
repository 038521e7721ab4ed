package oracle.pgx.common.types;

/**
 * Types of vertex and edge ids.
 */
public enum IdType {
  /**
   * The only constant; for it, ConversionHelper widens Integer ids to Long.
   */
  LONG
}
