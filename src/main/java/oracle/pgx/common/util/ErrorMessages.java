package oracle.pgx.common.util;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Gives the text of a message code, from the bundle {@code oracle/pgx/common/util/messages}.
 */
public final class ErrorMessages {

  /**
   * Loaded once when the class initializes. A missing bundle makes the first use fail with
   * ExceptionInInitializerError.
   */
  private static final ResourceBundle MESSAGES =
      ResourceBundle.getBundle("oracle.pgx.common.util.messages");

  private ErrorMessages() {
  }

  /**
   * Returns the text of the given key, formatted with {@link MessageFormat}.
   *
   * @param key the message code, such as one of {@link ErrorMessage}
   * @param args the values the message shows
   * @return the formatted message
   * @throws java.util.MissingResourceException if the bundle has no such key
   */
  public static String getMessage(String key, Object... args) {
    // MessageFormat treats {n} as placeholders and single quotes as escapes, so an apostrophe in a
    // message must be doubled.
    return MessageFormat.format(MESSAGES.getString(key), args);
  }
}
