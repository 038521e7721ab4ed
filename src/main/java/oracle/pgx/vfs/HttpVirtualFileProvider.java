package oracle.pgx.vfs;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.pgx.common.AbstractPlugin;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Virtual file provider responsible for: http://, https://.
 */
public class HttpVirtualFileProvider extends AbstractPlugin implements VirtualFileProvider {
  private static final Logger LOG = LoggerFactory.getLogger(HttpVirtualFileProvider.class);

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean schemePerformsNetworkCommunications(String scheme) {
    // The scheme argument is ignored; every scheme this provider serves goes over the network.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean schemeRequiresDirectoryWhiteListing(String scheme) {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean schemePerformsInsecureRemoteLoading(String scheme) {
    // Both http and https are reported as insecure remote loading, whatever scheme is passed.
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> getSchemes() {
    // Scheme names are lowercase and carry no "://" suffix.
    return Arrays.asList("http", "https");
  }

  /**
   * Resolve an HTTP file by a provided absolute file path.
   *
   * @param absoluteFilePath path to file
   * @param attributes additional attributes given in configuration
   * @return the corresponding {@link HttpVirtualFile}
   */
  @Override
  public VirtualFile resolve(String absoluteFilePath, Map<String, String> attributes) throws IOException {
    // Attributes are never passed on to the file; a null or empty map is accepted silently,
    // anything else is dropped after a warning.
    if (LOG.isWarnEnabled() && attributes != null && !attributes.isEmpty()) {
      LOG.warn("ignoring unsupported attributes: {}", attributes);
    }
    return new HttpVirtualFile(absoluteFilePath);
  }

  /**
   * Resolve an HTTP file relatively from a provided parent absolute file path and a provided relative
   * path.
   *
   * @param absoluteParentFilePath absolute path to the parent file
   * @param relativeFilePath path to file relative to parent file
   * @return the corresponding {@link HttpVirtualFile}
   */
  @Override
  public VirtualFile resolve(String absoluteParentFilePath, String relativeFilePath) throws IOException {
    return new HttpVirtualFile(absoluteParentFilePath, relativeFilePath);
  }
}
