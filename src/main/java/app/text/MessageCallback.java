/*
 * Passes a single message string to whoever listens for it.
 */
package app.text;

public interface MessageCallback {
    void onMessage(String message);
}
