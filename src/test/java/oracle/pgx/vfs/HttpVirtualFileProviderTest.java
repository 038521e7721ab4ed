/*
 * Checks that HttpVirtualFileProvider serves http and https, resolves absolute and relative URLs,
 * and returns the bytes unchanged. It runs against a local JDK HttpServer that answers only
 * /data/edges.csv and gives 404 for any other path.
 */
package oracle.pgx.vfs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.Test;

class HttpVirtualFileProviderTest {

  /**
   * The non-ASCII character makes the byte comparison catch any decoding or re-encoding on the
   * way.
   */
  private static final byte[] CONTENT = "v1,v2\n\u00e9\n".getBytes(StandardCharsets.UTF_8);

  private static byte[] read(VirtualFile file) throws IOException {
    try (InputStream in = file.getInputStream()) {
      return in.readAllBytes();
    }
  }

  @Test
  void resolvesAndReadsHttpFiles() throws IOException {
    // Port 0 lets the system choose a free port, which is read back when the base URL is built.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      boolean found = exchange.getRequestURI().getPath().equals("/data/edges.csv");
      // A length of -1 tells the server the 404 answer has no body.
      exchange.sendResponseHeaders(found ? 200 : 404, found ? CONTENT.length : -1);
      exchange.getResponseBody().write(found ? CONTENT : new byte[0]);
      exchange.close();
    });
    server.start();
    try {
      String base = "http://127.0.0.1:" + server.getAddress().getPort();
      HttpVirtualFileProvider provider = new HttpVirtualFileProvider();
      assertEquals(List.of("http", "https"), provider.getSchemes());

      // The extra attribute does not change what is read.
      assertArrayEquals(CONTENT, read(provider.resolve(base + "/data/edges.csv", Map.of("a", "b"))));
      // A relative name replaces the last segment of the parent: graph.json becomes edges.csv.
      assertArrayEquals(CONTENT, read(provider.resolve(base + "/data/graph.json", "edges.csv")));
      // The .. steps up from /other, so the request reaches /data/edges.csv.
      assertArrayEquals(CONTENT, read(provider.resolve(base + "/other/x", "../data/edges.csv")));
      // A 404 answer ends in an IOException.
      assertThrows(IOException.class, () -> read(provider.resolve(base + "/missing.csv", Map.of())));
    } finally {
      // Stopping in finally frees the port even when an assertion fails.
      server.stop(0);
    }
  }

  @Test
  void rejectsMalformedUrls() {
    HttpVirtualFileProvider provider = new HttpVirtualFileProvider();
    // A string without a scheme is malformed, whether it is the absolute path or the parent of a
    // relative one.
    assertThrows(MalformedURLException.class, () -> provider.resolve("no-scheme/file", Map.of()));
    assertThrows(MalformedURLException.class, () -> provider.resolve("not a url", "file.csv"));
  }
}
