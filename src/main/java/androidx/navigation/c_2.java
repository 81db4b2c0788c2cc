package androidx.navigation;

/**
 * Result of one AI-device command (USB/serial engines): b is the return code (0 = success),
 * c the raw reply text and d the message. The device beans of app.info extend it.
 */
public class c_2 {
    public int b;
    public Object c;
    public Object d;
}
