package oracle.pgx.common.auth;

import oracle.pgx.common.types.AuthorizationType;

/**
 * An entity that permissions can be granted to.
 */
public interface PermissionEntity {

  String getName();

  /**
   * Says which kind of entity this is; USER is the only kind.
   */
  AuthorizationType getType();
}
