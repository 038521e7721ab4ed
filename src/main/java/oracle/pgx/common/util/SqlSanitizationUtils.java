package oracle.pgx.common.util;

import java.util.Locale;

/**
 * Utility methods to validate and construct SQL-related strings (ex:array referencing a table name).
 */
public class SqlSanitizationUtils {
    /**
     * the maximum length of an RDBMS table name
     */
    public final static int MAX_TABLE_NAME_LENGTH = 128;

    /**
     * Asserts that a token is valid. A valid token is a non-null String of at least one character which
     * only contains alphanumeric characters (0-9A-Za-z), $ (dollar), _ (underscore) and # (hash). Surrounding
     * spaces, tabs, carriage returns are automatically trimmed. The maximum length of the string is 128.
     *
     * @param token            token to validate
     * @param exceptionMessage exception message thrown if the token is not valid
     */
    public static void checkToken(String token, String exceptionMessage) {
        // Requires at least one character after trimming, so a blank token fails.
        checkToken(token, 1, exceptionMessage);
    }

    /**
     * Asserts that a token is valid. A valid token is a non-null String which only contains alphanumeric
     * characters (0-9A-Za-z), $ (dollar), _ (underscore) and # (hash). Surrounding spaces, tabs, carriage
     * returns are automatically trimmed. The maximum length of the string is 128.
     *
     * @param token            token to validate
     * @param exceptionMessage exception message thrown if the token is not valid
     */
    public static void checkTokenEmpty(String token, String exceptionMessage) {
        // Allows an empty or all-whitespace token, which passes because the pattern matches the
        // empty string.
        checkToken(token, 0, exceptionMessage);
    }

    private static void checkToken(String token, int minLength, String exceptionMessage) {
        if (token == null) {
            throw new IllegalArgumentException(exceptionMessage);
        }
        // Only the trimmed form is checked, so callers that use the original string may still
        // carry surrounding whitespace.
        String trimmed = token.trim();
        // Length is checked after trimming; a 130-character token with one space at each end
        // passes at 128.
        if (trimmed.length() >= minLength
                && Constants.STRING_SANITIZATION_REGEX_PATTERN.matcher(trimmed).matches()
                && trimmed.length() <= MAX_TABLE_NAME_LENGTH) {
            return;
        }
        throw new IllegalArgumentException(exceptionMessage);
    }

    /**
     * Escape and enquote the given expression for use in SQL.
     *
     * @param identifier the expression to be escaped and enquoted
     * @return escaped and enquoted identifier
     */
    public static String escapeAndEnquoteIdentifier(String identifier) {
        // Doubling each double quote keeps the value inside one quoted identifier; for example a"b
        // becomes "a""b". A null identifier throws NullPointerException.
        return "\"" + identifier.replaceAll("\"", "\"\"") + "\"";
    }

    /**
     * Escape and enquote the given Oracle user name for use in SQL.
     * This includes converting the user name to uppercase before escaping and enquoting it
     *
     * @param userName the expression to be escaped and enquoted
     * @return escaped and enquoted identifier
     */
    public static String escapeAndEnquoteOracleUserName(String userName) {
        // Upper-casing uses Locale.ROOT so the name does not depend on the default locale.
        return escapeAndEnquoteIdentifier(userName.toUpperCase(Locale.ROOT));
    }
}
