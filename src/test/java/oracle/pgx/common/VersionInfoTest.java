/*
 * Checks the text and JSON forms of the version report for the sm server type against the build
 * values in VersionConfig.
 */
package oracle.pgx.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.Set;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import oracle.pgx.common.util.Constants;
import oracle.pgx.config.VersionConfig;
import org.junit.jupiter.api.Test;

class VersionInfoTest {

  @Test
  void reportsVersionsAsTextAndJson() throws Exception {
    VersionInfo info = VersionInfo.getInstance(Constants.SM_SERVER);
    // Tests run on target/classes, whose manifest has no Implementation-Version.
    assertEquals(null, VersionConfig.RELEASE_VERSION);
    // The release version shows as null, and pgqlVersion is 1.5 here. The other fields come
    // straight from VersionConfig.
    assertEquals("VersionInfo[releaseVersion=null,apiVersion=" + VersionConfig.API_VERSION
        + ",pgqlVersion=1.5,serverType=sm,build=" + VersionConfig.BUILD_DATE
        + ",commit=" + VersionConfig.COMMIT_HASH + "]", info.toString());

    // Round-trips through Jackson into a plain map, so the test sees exactly which JSON names are
    // written.
    Map<String, Object> json = new ObjectMapper().readValue(
        new ObjectMapper().writeValueAsString(info), new TypeReference<Map<String, Object>>() { });
    // The JSON names differ from the toString names: apiVersion is written as version, serverType
    // as server_type, and build as built.
    assertEquals(Set.of("release_version", "version", "server_type", "built", "commit",
        "pgqlVersion"), json.keySet());
    assertEquals(VersionConfig.API_VERSION, json.get("version"));
    assertEquals("sm", json.get("server_type"));
    assertEquals(VersionConfig.BUILD_DATE, json.get("built"));
  }
}
