/*
 * Checks that PgxUser exposes its roles read-only and by name, reports the USER authorization
 * type, and compares users by name alone.
 */
package oracle.pgx.common.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;

import oracle.pgx.common.types.AuthorizationType;
import org.junit.jupiter.api.Test;

class PgxUserTest {

  @Test
  void holdsRolesAndEqualsByNameOnly() {
    PgxUser alice = new PgxUser("alice", Set.of(new PgxRole("admin"), new PgxRole("reader")));
    assertEquals(Set.of("admin", "reader"), alice.getRolesNames());
    // The returned role set rejects changes.
    assertThrows(UnsupportedOperationException.class,
        () -> alice.getRoles().add(new PgxRole("writer")));
    assertEquals(AuthorizationType.USER, alice.getType());

    // Equality and hash code ignore roles, so a user built without roles equals one holding two.
    assertEquals(alice, new PgxUser("alice"));
    assertEquals(alice.hashCode(), new PgxUser("alice").hashCode());
    assertNotEquals(alice, new PgxUser("bob", alice.getRoles()));
    // A null name gives a user equal to UNAUTHENTICATED_USER.
    assertEquals(PgxUser.UNAUTHENTICATED_USER, new PgxUser(null));
  }
}
