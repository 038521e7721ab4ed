package oracle.pgx.vfs;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A file reached by an http:// or https:// URL.
 */
public class HttpVirtualFile implements VirtualFile {

  private final URL url;

  /**
   * @param absoluteFilePath URL of the file
   * @throws IOException if the URL is malformed
   */
  public HttpVirtualFile(String absoluteFilePath) throws IOException {
    url = new URL(absoluteFilePath);
  }

  /**
   * @param absoluteParentFilePath URL of the parent file
   * @param relativeFilePath URL reference resolved against the parent
   * @throws IOException if either URL is malformed
   */
  public HttpVirtualFile(String absoluteParentFilePath, String relativeFilePath)
      throws IOException {
    // Resolved by URL rules: "edges.csv" against ".../data/graph.json" gives ".../data/edges.csv",
    // and "../" climbs one segment.
    url = new URL(new URL(absoluteParentFilePath), relativeFilePath);
  }

  @Override
  public InputStream getInputStream() throws IOException {
    // Opens a new connection on each call, and the caller must close the stream. An HTTP 404
    // surfaces as an IOException.
    return url.openStream();
  }
}
