package oracle.pgx.common.auth;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import oracle.pgx.common.types.AuthorizationType;

/**
 * Represents a PGX user.
 */
public class PgxUser implements PermissionEntity {


  /**
   * Representation for the unauthenticated (anonymous) user.
   */
  public static final PgxUser UNAUTHENTICATED_USER = new PgxUser(null);

  private final String name;
  private final Set<PgxRole> roles;
  private final Map<Object, Object> context;

  /**
   * Stores the given role set and context map as passed; getRoles wraps the set read-only, but
   * getContext returns the map itself.
   */
  public PgxUser(String name, Set<PgxRole> roles, Map<Object, Object> context) {
    this.name = name;
    this.roles = roles;
    this.context = context;
  }

  public PgxUser(String name, Set<PgxRole> roles) {
    // An empty context is used when none is given, so getContext never returns null from this
    // constructor.
    this(name, roles, Collections.emptyMap());
  }

  public PgxUser(String name) {
    this(name, Collections.emptySet(), Collections.emptyMap());
  }

  @Override
  public String getName() {
    return this.name;
  }


  @Override
  public AuthorizationType getType() {
    return AuthorizationType.USER;
  }

  /**
   * Retrieves the roles the user belongs to.
   *
   * @return roles for the user
   */
  public Set<PgxRole> getRoles() {
    // Callers see a read-only view, yet changes made through the set passed to the constructor
    // still show through it.
    return Collections.unmodifiableSet(roles);
  }

  /**
   * Utility method to extract the role names from the roles.
   *
   * @return the names of all the roles the user belongs to
   */
  public Set<String> getRolesNames() {
    // Duplicate role names collapse into one entry because the result is a set.
    return getRoles().stream().map(PgxRole::getName).collect(Collectors.toSet());
  }

  /**
   * Returns the authentication context which contains more information about the user.
   *
   * @return authentication context
   */
  public Map<Object, Object> getContext() {
    return context;
  }

  @Override
  public String toString() {
    return "PgxUser(" + name + ')';
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PgxUser)) {
      return false;
    }

    PgxUser user = (PgxUser) o;

    // Equality and hashing use only the name, so two users with the same name but different roles
    // or context are equal; UNAUTHENTICATED_USER equals any other user whose name is null.
    return Objects.equals(name, user.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name);
  }

}
