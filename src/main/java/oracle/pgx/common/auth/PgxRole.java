package oracle.pgx.common.auth;

/**
 * A role that users belong to.
 */
public class PgxRole {

  /**
   * Set once in the constructor and never changed; null is not rejected.
   */
  private final String name;

  public PgxRole(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
