package oracle.pgx.common.util;

import java.util.concurrent.TimeUnit;

import oracle.pgx.common.MemoryUnit;
import oracle.pgx.common.types.IdType;

/**
 * Utility class to cover common conversions.
 */
public final class ConversionHelper {

  /**
   * Converts milliseconds to seconds (truncating any time not a multiple of 1000).
   *
   * @param ms
   *          milliseconds
   * @return seconds
   */
  public static int toSeconds(long ms) {
    // TimeUnit truncates toward zero, so 1999 ms gives 1 and -1500 ms gives -1; the int cast keeps
    // only the low 32 bits of larger results.
    return (int) TimeUnit.SECONDS.convert(ms, TimeUnit.MILLISECONDS);
  }

  /**
   * Converts a value in bytes to mega bytes.
   *
   * @param bytes
   *          value in bytes
   * @return value in mega bytes
   */
  public static double toMB(long bytes) {
    return MemoryUnit.BYTE.convertToFraction(bytes, MemoryUnit.MEGABYTE);
  }

  /**
   * Attempts to cast an {@link Integer} vid to a {@link Long} given that their types match.
   *
   * @param originalVid original vid
   * @param originalVidType the type of the original vid
   * @param <VID> Vertex ID value type
   * @return original vid, or the vid casted to {@link Long}, if needed
   */
  public static <VID> VID tryCastIntegerToLong(VID originalVid, IdType originalVidType) {
    // Only an Integer paired with LONG is widened; a null vid or any other combination is returned
    // as is.
    if (originalVidType == IdType.LONG && originalVid instanceof Integer) {
      return (VID) new Long(((Integer) originalVid).intValue());
    }
    return originalVid;
  }
}
