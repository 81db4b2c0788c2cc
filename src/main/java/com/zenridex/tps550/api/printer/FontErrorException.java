/*
 * Exception type with four constructors that forward message and cause to ZenridexException.
 */
package com.zenridex.tps550.api.printer;

import com.zenridex.tps550.api.ZenridexException;

public class FontErrorException extends ZenridexException {
    public FontErrorException() {
    }

    public FontErrorException(String message) {
        super(message);
    }

    public FontErrorException(String message, Throwable cause) {
        super(message, cause);
    }

    public FontErrorException(Throwable cause) {
        super(cause);
    }

    /**
     * Gives one fixed text for every instance, independent of its message or cause.
     */
    @Override
    public String getDescription() {
        return "Font Error!";
    }
}
