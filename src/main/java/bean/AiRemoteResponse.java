package bean;

/**
 * Reply of a remote recognition service call: a result code with its message.
 */
public class AiRemoteResponse {
    public int code;
    public String msg;
    public String message;
}
