package oracle.pgx.config;

import oracle.pgx.common.util.Versions;

/** API and Version config. */
public final class VersionConfig {
  /** The commit hash of the code this artifact was built from. */
  public static final String COMMIT_HASH =
      "b78bfd481b3fee140d3ae3462bb13fbbe3d3f4d4"; // !IMPORTANT! Do not manually modify this value

  /** The date on which the artifact was generated */
  public static final String BUILD_DATE =
      "2022-10-14T12:43:13.513-07:00"; // !IMPORTANT! Do not manually modify this value

  /** The release version, read from the artifact containing this class. */
  public static final String RELEASE_VERSION = Versions.getVersionOf(VersionConfig.class);

  /**
   * Version of the API surface, kept separate from the release version read from the artifact at
   * class load.
   */
  public static final String API_VERSION = "3.17.0";
}
