package aicallback;

/**
 * Result of binding the local recognition service and its remote algorithm service: only a
 * failure is reported here; success goes straight to the recognizer.
 */
public interface AiCallback {
    void onBindFailed(String reason);
}
