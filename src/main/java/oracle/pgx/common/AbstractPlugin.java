package oracle.pgx.common;

/**
 * Base class of plug-ins.
 */
public abstract class AbstractPlugin {
}
