/*
 * Checks that error codes resolve to formatted texts from the message bundle.
 */
package oracle.pgx.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Field;
import java.util.MissingResourceException;

import org.junit.jupiter.api.Test;

class ErrorMessagesTest {

  @Test
  void formatsTheTextOfACode() {
    assertEquals("offending value: x", ErrorMessages.getMessage(ErrorMessage.OFFENDING_VALUE, "x"));
    // A code missing from the bundle throws rather than falling back to a default text.
    assertThrows(MissingResourceException.class, () -> ErrorMessages.getMessage("NO_SUCH_CODE"));
  }

  @Test
  void everyCodeHasAMessage() throws IllegalAccessException {
    // Every public field of ErrorMessage must be a static String equal to its own name, and the
    // bundle must hold non-empty text for it. Adding a code therefore also needs a message.
    for (Field field : ErrorMessage.class.getFields()) {
      String code = (String) field.get(null);
      assertEquals(field.getName(), code);
      assertFalse(ErrorMessages.getMessage(code).isEmpty(), code);
    }
  }
}
