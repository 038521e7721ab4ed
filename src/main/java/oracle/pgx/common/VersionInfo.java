/*
 * Holds the release version, API version, server type, build time and commit of a server, with the
 * JSON keys for most fields set by annotations. getInstance takes all values except the server
 * type from VersionConfig constants. The PGQL version is one shared constant rather than a field,
 * so every instance reports the same value through its getter and toString.
 */
package oracle.pgx.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import oracle.pgx.config.VersionConfig;

public class VersionInfo {

  @JsonProperty("release_version")
  private String releaseVersion;

  @JsonProperty("version")
  private String apiVersion;

  @JsonProperty("server_type")
  private String serverType;

  @JsonProperty("built")
  private String build;

  private String commit;

  /**
   * Kept static, so no constructor or setter can change it for a single instance.
   */
  private static final String PGQL_VERSION = "1.5";

  /**
   * Empty no-argument constructor for reflective creation, such as by Jackson, before the
   * annotated fields are filled.
   */
  private VersionInfo() {
    // intentionally blank
  }

  /**
   * Parameter order differs from field order: built comes third and serverType fourth, matching
   * the order used by getInstance.
   */
  public VersionInfo(String releaseVersion, String apiVersion, String built, String serverType,
      String commit) {
    this.releaseVersion = releaseVersion;
    this.apiVersion = apiVersion;
    this.serverType = serverType;
    this.commit = commit;
    this.build = built;
  }

  public String getReleaseVersion() {
    return releaseVersion;
  }

  private void setReleaseVersion(String releaseVersion) {
    this.releaseVersion = releaseVersion;
  }

  public String getApiVersion() {
    return apiVersion;
  }

  private void setApiVersion(String apiVersion) {
    this.apiVersion = apiVersion;
  }

  public String getServerType() {
    return serverType;
  }

  private void setServerType(String serverType) {
    this.serverType = serverType;
  }

  public String getBuild() {
    return build;
  }

  private void setBuild(String build) {
    this.build = build;
  }

  public String getCommit() {
    return commit;
  }

  private void setCommit(String commit) {
    this.commit = commit;
  }

  public String getPgqlVersion() {
    return PGQL_VERSION;
  }

  @Override
  public String toString() {
    // Prints the shared PGQL version between the instance fields, e.g.
    // "VersionInfo[releaseVersion=...,apiVersion=...,pgqlVersion=1.5,...]".
    return getClass().getSimpleName() + "[releaseVersion=" + releaseVersion + ",apiVersion="
        + apiVersion + ",pgqlVersion=" + PGQL_VERSION + ",serverType=" + serverType
        + ",build=" + build
        + ",commit=" + commit + "]";
  }

  /**
   * Only the server type varies per call; release, API version, build time and commit are fixed
   * values taken from VersionConfig.
   */
  public static VersionInfo getInstance(String serverFlavor) {
    return new VersionInfo(
        VersionConfig.RELEASE_VERSION,
        VersionConfig.API_VERSION, VersionConfig.BUILD_DATE, serverFlavor,
        VersionConfig.COMMIT_HASH);
  }
}
