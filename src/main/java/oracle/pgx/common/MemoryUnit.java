package oracle.pgx.common;

/**
 * Units of memory size.
 */
public enum MemoryUnit {
  BYTE(1L),
  MEGABYTE(1L << 20);

  private final long bytes;

  MemoryUnit(long bytes) {
    this.bytes = bytes;
  }

  /**
   * Converts a value in this unit to the target unit.
   *
   * @param value the value in this unit
   * @param target the unit to convert to
   * @return the value in the target unit, with any fraction kept
   */
  public double convertToFraction(long value, MemoryUnit target) {
    // The ratio is taken in double, so converting down keeps the fraction: 1572864 BYTE to
    // MEGABYTE gives 1.5.
    return value * ((double) bytes / target.bytes);
  }
}
