/*
 * ZenridexException subtype whose constructors only forward message and cause to the superclass.
 */
package com.zenridex.tps550.api.printer;

import com.zenridex.tps550.api.ZenridexException;

public class NotSupportYet extends ZenridexException {
    public NotSupportYet() {
    }

    public NotSupportYet(String message) {
        super(message);
    }

    public NotSupportYet(String message, Throwable cause) {
        super(message, cause);
    }

    public NotSupportYet(Throwable cause) {
        super(cause);
    }

    /**
     * The description is the same constant for every instance, whatever it was built with.
     */
    @Override
    public String getDescription() {
        return "Not Support Yet!";
    }
}
