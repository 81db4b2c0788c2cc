/*
 * Stand-in for the USB AI device SDK's error-code table (its texts cannot be had): gives the code
 * itself as the message.
 */
package dispatch;

public class Dispatcher {
    public final int type;

    public Dispatcher(int type) {
        this.type = type;
    }

    public String getErrorMessage(int code) {
        return "AI device error " + code;
    }

    public String getMessage(int code) {
        return getErrorMessage(code);
    }
}
