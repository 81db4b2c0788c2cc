package app.info;

/**
 * Result of one AI-device command (USB/serial engines): b is the return code (0 = success),
 * c the raw reply text and d the message. The device beans of app.info extend it.
 */
public class CommandResult {
    public int b;
    public Object c;
    public Object d;
}
