package app.log.layout;

import org.apache.log4j.Level;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands out one logger per name and passes their messages to the registered appenders.
 */
public final class LoggerFactory2 {
    private static final LoggerFactory2 INSTANCE = new LoggerFactory2();

    /**
     * Receives every logged message at or above its own threshold.
     */
    public interface Appender {
        void append(Level level, String message);
    }

    private final Map<String, Tag2> loggers = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<Appender> appenders = new CopyOnWriteArrayList<>();

    public static LoggerFactory2 getInstance() {
        return INSTANCE;
    }

    public Tag2 getLogger(String name) {
        return loggers.computeIfAbsent(name, Tag2::new);
    }

    public void addAppender(Appender appender) {
        appenders.add(appender);
    }

    void append(Level level, String message) {
        for (Appender appender : appenders) {
            appender.append(level, message);
        }
    }
}
