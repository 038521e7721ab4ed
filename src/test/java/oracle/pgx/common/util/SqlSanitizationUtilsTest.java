/*
 * Checks the validation of SQL tokens and the quoting of identifiers.
 */
package oracle.pgx.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SqlSanitizationUtilsTest {

  @Test
  void checksTokens() {
    // Surrounding whitespace is allowed, and letters, digits, underscore, $ and # pass.
    SqlSanitizationUtils.checkToken("  Table_1$#\t", "bad");
    // checkTokenEmpty accepts a blank token, whereas checkToken rejects it and uses the given text
    // as the exception message.
    SqlSanitizationUtils.checkTokenEmpty("  ", "bad");
    // 128 characters is accepted here, and 129 fails below.
    SqlSanitizationUtils.checkToken("a".repeat(128), "bad");
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
        () -> SqlSanitizationUtils.checkToken("  ", "blank"));
    assertEquals("blank", e.getMessage());
    assertThrows(IllegalArgumentException.class,
        () -> SqlSanitizationUtils.checkTokenEmpty("a".repeat(129), "long"));
    // Characters such as a semicolon or an inner space are rejected.
    assertThrows(IllegalArgumentException.class,
        () -> SqlSanitizationUtils.checkToken("t; DROP", "char"));
    // null is rejected even by the method that allows blanks.
    assertThrows(IllegalArgumentException.class,
        () -> SqlSanitizationUtils.checkTokenEmpty(null, "null"));
  }

  @Test
  void quotesIdentifiers() {
    // An embedded double quote is doubled before the whole name is wrapped in quotes.
    assertEquals("\"a\"\"b\"", SqlSanitizationUtils.escapeAndEnquoteIdentifier("a\"b"));
    // User names are upper-cased before quoting.
    assertEquals("\"SCOTT\"", SqlSanitizationUtils.escapeAndEnquoteOracleUserName("scott"));
  }
}
