package oracle.pgx.vfs;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file resolved by a {@link VirtualFileProvider}.
 */
public interface VirtualFile {

  /**
   * Opens the file for reading.
   *
   * @return a stream of the file's content
   * @throws IOException if the file cannot be read
   */
  InputStream getInputStream() throws IOException;
}
