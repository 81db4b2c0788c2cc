package exception;

import java.io.IOException;

/**
 * Thrown by the request interceptor for a reply the app handles itself (an invalid or expired
 * site authorization). It is an IOException so it travels through OkHttp to the subscriber's
 * onError, which only logs it.
 */
public class CustomException extends IOException {

    public CustomException(String message) {
        super(message);
    }
}
