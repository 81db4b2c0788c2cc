package event;

import android.util.Log;

/**
 * Posts numbered messages of the card readers; they go to the log under "MessageBus".
 */
public final class MessageBus {
    public static MessageBus instance;

    public static MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }

    public void post(int what, String message) {
        Log.i("MessageBus", what + ": " + message);
    }
}
