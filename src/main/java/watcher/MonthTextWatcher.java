package watcher;

/**
 * A source of month text.
 */
public interface MonthTextWatcher {
}
