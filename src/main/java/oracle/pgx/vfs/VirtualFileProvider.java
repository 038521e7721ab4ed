package oracle.pgx.vfs;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Resolves the files of some URI schemes.
 */
public interface VirtualFileProvider {

  /**
   * @param scheme a scheme of this provider
   * @return whether reading a file of the scheme communicates over the network
   */
  boolean schemePerformsNetworkCommunications(String scheme);

  /**
   * @param scheme a scheme of this provider
   * @return whether the directories of the scheme must be white-listed
   */
  boolean schemeRequiresDirectoryWhiteListing(String scheme);

  /**
   * @param scheme a scheme of this provider
   * @return whether the scheme loads remote files insecurely
   */
  boolean schemePerformsInsecureRemoteLoading(String scheme);

  /**
   * @return the schemes this provider serves
   */
  List<String> getSchemes();

  /**
   * Resolves a file by its absolute path.
   *
   * @param absoluteFilePath path to file
   * @param attributes additional attributes given in configuration
   * @return the file
   * @throws IOException if the path cannot be resolved
   */
  VirtualFile resolve(String absoluteFilePath, Map<String, String> attributes) throws IOException;

  /**
   * Resolves a file relative to a parent file.
   *
   * @param absoluteParentFilePath absolute path to the parent file
   * @param relativeFilePath path to file relative to parent file
   * @return the file
   * @throws IOException if the path cannot be resolved
   */
  VirtualFile resolve(String absoluteParentFilePath, String relativeFilePath) throws IOException;
}
