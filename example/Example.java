import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import oracle.pgx.common.VersionInfo;
import oracle.pgx.common.util.Constants;
import oracle.pgx.utils.OracleAndPgxPropertyTypeUtils;
import oracle.pgx.vfs.HttpVirtualFileProvider;
import oracle.pgx.vfs.VirtualFile;

/**
 * Prints the version report, the lines of the http(s) file given as first argument, and the
 * property type of each further argument taken as a database column type name.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    System.out.println(VersionInfo.getInstance(Constants.SM_SERVER));

    // args[0] must be an http or https URL. Without arguments this throws
    // ArrayIndexOutOfBoundsException before anything is read.
    VirtualFile file = new HttpVirtualFileProvider().resolve(args[0], Collections.emptyMap());
    try (BufferedReader reader = new BufferedReader(
        new InputStreamReader(file.getInputStream(), StandardCharsets.UTF_8))) {
      // The body is decoded as UTF-8, and the stream is closed even if printing fails.
      reader.lines().forEach(line -> System.out.println("line: " + line));
    }

    // Starts at 1 because args[0] is the file URL.
    for (int i = 1; i < args.length; i++) {
      String column = "COLUMN_" + i;
      try {
        // precision 0 and scale -127: a NUMBER declared without either
        System.out.println(column + " " + args[i] + " -> "
            + OracleAndPgxPropertyTypeUtils.getPgxPropertyType(column, args[i], 0, -127, false,
                false));
      } catch (IllegalArgumentException e) {
        // An unknown type name prints its message and the loop goes on with the next argument.
        System.out.println(column + " " + args[i] + " -> " + e.getMessage());
      }
    }
  }
}
