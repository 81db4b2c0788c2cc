package app.log.layout;

/**
 * Extend this abstract class to create your own log layout format.
 */
public abstract class Layout2 implements org.apache.log4j.spi.OptionHandler {

    /**
     * Read once at class load; a %n in a PatternLayout pattern expands to this string.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final int LINE_SEPARATOR_LENGTH = LINE_SEPARATOR.length();

    /**
     * Implement this method to create your own layout format.
     */
    abstract public String format(org.apache.log4j.spi.LoggingEvent event);

    abstract public void close();
}
