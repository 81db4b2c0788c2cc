package app.log.layout;

import org.apache.log4j.Level;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * A named logger: each message goes to every appender LoggerFactory2 holds, at DEBUG level.
 */
public class KeyConfig {
    public final String name;

    public KeyConfig(String name) {
        this.name = name;
    }

    public void write(String message) {
        LoggerFactory2.getInstance().append(Level.DEBUG, message);
    }

    public void writeThrowable(Throwable throwable) {
        StringWriter text = new StringWriter();
        throwable.printStackTrace(new PrintWriter(text));
        LoggerFactory2.getInstance().append(Level.ERROR, text.toString());
    }
}
