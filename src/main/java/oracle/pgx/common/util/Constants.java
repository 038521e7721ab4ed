package oracle.pgx.common.util;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;
import java.util.Collections;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Constant values for pgx project
 */
public final class Constants {


  /**
   * Prefix for naming anonymous graphs and session
   */
  public static final String ANONYMOUS = "anonymous_";

  /**
   * Server type strings
   */
  public static final String SM_SERVER = "sm";

  public static final String DIST_SERVER = "dist";

  /**
   * Maximum allowed capacity for an array
   */
  public static final int ARRAY_MAX_VALUE = Integer.MAX_VALUE - 15;


  /* ------------- Commonly used regular expressions ------------------- */

  /**
   * defines the default delimiter for vector string representations
   */
  public static final Character DEFAULT_VECTOR_COMPONENTS_DELIMITER = ';';

  /**
   * Regex used when the user wants to perform a sanitization check on the passed id.
   */
  public static final String ID_SANITIZATION_REGEX = "[a-zA-Z][a-zA-Z0-9$#_]*";

  /**
   * Pattern used when the user wants to perform a sanitization check on the passed id
   */
  public static final Pattern ID_SANITIZATION_REGEX_PATTERN = Pattern.compile(ID_SANITIZATION_REGEX);


  /**
   * Regex used when the user wants to perform a sanitization check on the passed string.
   */
  public static final String STRING_SANITIZATION_REGEX = "[a-zA-Z0-9$#_]*";

  /**
   * Pattern used when the user wants to perform a sanitization check on the passed string
   */
  public static final Pattern STRING_SANITIZATION_REGEX_PATTERN = Pattern.compile(
      STRING_SANITIZATION_REGEX);

  /**
   * Regex used when the user wants to perform a sanitization check on the passed remote session source.
   */
  public static final String SESSION_SOURCE_SANITIZATION_REGEX = "[.a-zA-Z0-9$#_-]*";

  /**
   * Pattern used when the user wants to perform a sanitization check on the passed remote session source.
   */
  public static final Pattern SESSION_SOURCE_SANITIZATION_REGEX_PATTERN = Pattern.compile(
      SESSION_SOURCE_SANITIZATION_REGEX);

  /**
   * Regex to sanitize the value of pgx's sticky session cookie
   */
  public static final String STICKY_COOKIE_SANITIZATION_REGEX = "[.a-zA-Z0-9$#_-]*";

  /**
   * Pattern used to sanitize the value of pgx's sticky session cookie
   */
  public static final Pattern STICKY_COOKIE_SANITIZATION_REGEX_PATTERN = Pattern.compile(
      STICKY_COOKIE_SANITIZATION_REGEX);

  public static final String PARALLEL_HINT_SANITIZATION_REGEX = "(^\\/\\*\\+ parallel[0-9() ]*\\*\\/)?$";
  public static final Pattern PARALLEL_HINT_SANITIZATION_REGEX_PATTERN = Pattern
      .compile(PARALLEL_HINT_SANITIZATION_REGEX);

  /**
   * Regex for the directory path of unix files.
   */
  public static final String UNIX_DIRECTORY_PATH_REGEX = "^(\\/[\\w\\-_.^ ]+)+\\/?$";

  /**
   * Pattern for the directory path of unix files.
   */
  public static final Pattern UNIX_DIRECTORY_PATH_REGEX_PATTERN = Pattern
      .compile(UNIX_DIRECTORY_PATH_REGEX);

  /**
   * Regex for the directory path of windows files.
   */
  public static final String WINDOWS_DIRECTORY_PATH_REGEX = "^[a-zA-Z]:(\\\\[\\w^ ]+)+\\\\?$";

  /**
   * Pattern for the directory path of windows files.
   */
  public static final Pattern WINDOWS_DIRECTORY_PATH_REGEX_PATTERN = Pattern
      .compile(WINDOWS_DIRECTORY_PATH_REGEX);


  /**
   * Suffix of a vertex table on an external RDBMS
   */
  public static final String VERTEX_TABLE_SUFFIX = "VT$";

  /**
   * Suffix of an edge table on an external RDBMS
   */
  public static final String EDGE_TABLE_SUFFIX = "GE$";

  /**
   * Session identifier
   */
  public static final String SESSION_IDENTIFIER = "SID";


  /**
   * The name of cookie, header and request parameter for antiforgery token.
   */
  public static final String CSRF_TOKEN_IDENTIFIER = "_csrf_token";

  /**
   * The name of the cookie, header and request parameter for the sticky session cookie.
   */
  public static final String PGX_SESSION_STICKY_COOKIE_IDENTIFIER = "PGX_SESSION_STICKY_COOKIE";

  /**
   * The name of the cookie, header and request parameter for the sticky instance cookie.
   */
  public static final String PGX_INSTANCE_STICKY_COOKIE_IDENTIFIER = "PGX_INSTANCE_STICKY_COOKIE";

  /**
   * Separator to use in property names when using the edge list API.
   */
  public static final String EDGE_LIST_PROP_SEPARATOR = "*";

  /**
   * Separator for vertex labels for the edge list API.
   */
  public static final String EDGE_LIST_VERTEX_LABELS_SEPARATOR = EDGE_LIST_PROP_SEPARATOR + "{}";

  /**
   * Disabled update threshold.
   */
  public static final int UPDATE_THRESHOLD_DISABLED = -1;

  /**
   * Disabled update interval.
   */
  public static final int UPDATE_INTERVAL_DISABLED = -1;

  /**
   * Disabled fetch interval.
   */
  public static final int FETCH_INTERVAL_DISABLED = -1;

  /**
   * Split a long into its upper and lower 32-bit halves; for example 0x0000000500000007L masks to
   * 0x0000000500000000L and 0x7L.
   */
  public static final long HIGHER_32_BIT_MASK = 0xffff_ffff_0000_0000L;
  public static final long LOWER_32_BIT_MASK = 0x0000_0000_ffff_ffffL;

  public static final String MAIN_EDGE_TABLE_NAME = "E";
  /**
   * Slot 0 is shared by the main vertex table and the main edge table, each in its own table list.
   */
  public static final int MAIN_EDGE_TABLE_SLOT = 0;
  public static final String MAIN_VERTEX_TABLE_NAME = "V";
  public static final int MAIN_VERTEX_TABLE_SLOT = 0;

  public static final String JDBC_PREFIX_WITHOUT_AT = "jdbc:oracle:thin:";
  /**
   * Adds the "@" that separates the thin-driver prefix from the connect descriptor.
   */
  public static final String JDBC_PREFIX = JDBC_PREFIX_WITHOUT_AT + "@";

  public static final int PROCESS_TIMEOUT_SECS = 5;

  /**
   * Default minimum and maximum OffsetDateTime and OffsetTime values with UTC timezone.
   */
  public static final OffsetDateTime DEFAULT_MIN_OFFSETDATETIME_WITH_UTC_TIMEZONE =
      OffsetDateTime.of(LocalDateTime.MIN, ZoneOffset.UTC);
  /**
   * Built from LocalDateTime.MIN and MAX at UTC, the widest values an OffsetDateTime can hold at
   * that offset.
   */
  public static final OffsetDateTime DEFAULT_MAX_OFFSETDATETIME_WITH_UTC_TIMEZONE =
      OffsetDateTime.of(LocalDateTime.MAX, ZoneOffset.UTC);
  public static final OffsetTime DEFAULT_MIN_OFFSETTIME_WITH_UTC_TIMEZONE =
      OffsetTime.of(LocalTime.MIN, ZoneOffset.UTC);
  public static final OffsetTime DEFAULT_MAX_OFFSETTIME_WITH_UTC_TIMEZONE =
      OffsetTime.of(LocalTime.MAX, ZoneOffset.UTC);

  /**
   * Defines the maximum length for an hostname
   */
  public static final int HOSTNAME_MAX_LENGTH = 225;

  /**
   * Defines a system classpath maximum length
   */
  public static final int SYSTEM_CLASSPATH_MAX_LENGTH = 3000000;

  /**
   * Defines the maximum size of the session source string
   */
  public static final int SESSION_SOURCE_MAX_LENGTH = 225;

  public static final String VERTEX_LABELS_PROPERTY_NAME = "Vertex Labels";
  public static final String VERTEX_LABELS_PSEUDO_PROPERTY_NAME = "__vertex_labels__";
  public static final String EDGE_LABEL_PROPERTY_NAME = "Edge Label";
  public static final String EDGE_LABEL_PSEUDO_PROPERTY_NAME = "__edge_label__";
  public static final String EDGE_KEYS_PROPERTY_NAME = "Edge Keys";

  public static final String ASYNC_HEADER_PARAM = "Prefer";
  public static final String RESPOND_ASYNC = "respond-async";
  public static final String HTTP_ERROR_CODE_URI =
      "http://www.w3.org/Protocols/rfc2616/rfc2616-sec10.html#sec10.4.1";

  /**
   * Header telling the server which HTTP method to use when the request is sent as POST.
   */
  public static final String X_HTTP_METHOD_OVERRIDE = "X-HTTP-Method-Override";

  public static final String LINKS = "links";
  public static final String ENTITY = "entity";
  public static final String ID = "id";

  public static final String REDACTED_STRING_ASTERISKS = "*******";
  // ------------ defaults ------------------

  public static final Character DEFAULT_FILE_STORING_SEPARATOR = '\t';
  /**
   * Two characters, tab and space; loaders may treat either as a separator, while storing uses
   * only the tab.
   */
  public static final String DEFAULT_FILE_LOADING_SEPARATOR = "\t ";
  public static final Character DEFAULT_CSV_STORING_SEPARATOR = ',';
  public static final String DEFAULT_CSV_LOADING_SEPARATOR = ",";
  public static final String PARTITIONED_URI_SEPARATOR = "_";

  /**
   * Partitioned graph default name.
   */
  public static final String PARTITIONED_GRAPH_DEFAULT_NAME = "partitioned_graph";
  public static final String GRAPH_DEFAULT_NAME = "graph";

  /**
   * The default PgGraph configuration data source name
   */
  public static final String DEFAULT_PG_DATASOURCE_NAME = System.getenv("DATA_SOURCE_NAME");

  /**
   * The JNDI datasource prefix
   */
  public static final String JNDI_DATASOURCE_PREFIX = "java:comp/env/";

  /**
   * A negative timestamp is the marker for the latest snapshot, so real timestamps must not be
   * negative.
   */
  public static final long LATEST_SNAPSHOT_TIMESTAMP = -1;

  /**
   * All locations are allowed
   */
  public static final String REMOTE_LOCATIONS_ALLOWED_ALL = "*";

  /**
   * Allowed remote locations
   */
  public static final Set<String> REMOTE_LOCATIONS_ALLOWED_VALUES = Collections.unmodifiableSet(
      Stream.of("https", "ftps", "s3", "hdfs").collect(Collectors.toSet()));

  /**
   * The upper and lower bounds for the array compaction ratio
   */
  public static final double ARRAY_COMPACTION_UPPER_BOUND = 1;
  /**
   * The compaction ratio is expected to lie between 0 and 1 inclusive.
   */
  public static final double ARRAY_COMPACTION_LOWER_BOUND = 0;

  /**
   * The 'Authorization' Header name.
   */
  public static final String AUTHORIZATION_HEADER_NAME = "Authorization";

  /**
   * The 'Bearer ' authentication scheme.
   */
  public static final String BEARER_PREFIX = "Bearer ";

  /**
   * Block name used as key for the vertex providers used in a snapshot of a graph
   */
  public static final String VERTEX_PROVIDERS_VERSION_BLOCK = "vertex_providers";

  /**
   * Block name used as key for the edge providers used in a snapshot of a graph
   */
  public static final String EDGE_PROVIDERS_VERSION_BLOCK = "edge_providers";

  /**
   * Provider index used when a provider is unknown
   */
  public static final int NO_PROVIDER_INDEX = -1;
}
