package oracle.pgx.common.types;

/**
 * Kinds of entities that permissions are granted to.
 */
public enum AuthorizationType {
  /**
   * The only constant, so any non-null getType() result is USER.
   */
  USER
}
