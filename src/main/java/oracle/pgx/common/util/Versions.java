package oracle.pgx.common.util;

/**
 * Reads the versions of the artifacts the classes are loaded from.
 */
public final class Versions {

  private Versions() {
  }

  /**
   * Returns the release version of the artifact holding the given class, as written in the
   * {@code Implementation-Version} of its jar's manifest.
   *
   * @param clazz a class of the artifact
   * @return the version, or null when the class is not loaded from a jar whose manifest has one
   */
  public static String getVersionOf(Class<?> clazz) {
    // getPackage may be null, and so may its version. Under target/classes there is no manifest
    // value either.
    Package pkg = clazz.getPackage();
    return pkg == null ? null : pkg.getImplementationVersion();
  }
}
