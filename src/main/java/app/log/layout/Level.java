package app.log.layout;

import java.io.Serializable;

/**
 * Defines the set of levels recognized by the system, that is
 * {@code OFF}, {@code FATAL},
 * {@code ERROR}, {@code WARN},
 * {@code INFO}, {@code DEBUG},
 * {@code TRACE} and {@code ALL}.
 */
public final class Level extends Priority implements Serializable {
    /**
     * The <code>OFF</code> has the highest possible rank and is
     * intended to turn off logging.
     */
    final public static Level OFF = new Level(java.lang.Integer.MAX_VALUE, "OFF", 0);

    /**
     * The <code>FATAL</code> level designates very severe error
     * events that will presumably lead the application to abort.
     */
    final public static Level FATAL = new Level(50000, "FATAL", 0);

    /**
     * The <code>ERROR</code> level designates error events that
     * might still allow the application to continue running.
     */
    final public static Level ERROR = new Level(40000, "ERROR", 3);

    /**
     * The <code>WARN</code> level designates potentially harmful situations.
     */
    final public static Level WARN = new Level(30000, "WARN", 4);

    /**
     * The <code>INFO</code> level designates informational messages
     * that highlight the progress of the application at coarse-grained
     * level.
     */
    final public static Level INFO = new Level(20000, "INFO", 6);

    /**
     * The <code>DEBUG</code> Level designates fine-grained
     * informational events that are most useful to debug an
     * application.
     */
    final public static Level DEBUG = new Level(10000, "DEBUG", 7);
    /**
     * TRACE ranks below DEBUG (10000), so it passes only where the threshold is TRACE or ALL.
     */
    final public static Level TRACE = new Level(5000, "TRACE", 7);
    /**
     * OFF and ALL take the int extremes, so every other level ranks strictly between them.
     */
    final public static Level ALL = new Level(java.lang.Integer.MIN_VALUE, "ALL", 7);

    public Level(int level, String levelStr, int v) {
        // Only rank and name reach Priority, and equality goes by rank alone.
        super(level, levelStr);
    }
}
