/*
 * Exception type whose four constructors pass message and cause straight to ZenridexException and
 * whose description is fixed text.
 */
package com.zenridex.tps550.api.printer;

import com.zenridex.tps550.api.ZenridexException;

public class DeviceTransmitDataException extends ZenridexException {
    public DeviceTransmitDataException() {
    }

    public DeviceTransmitDataException(String message) {
        super(message);
    }

    public DeviceTransmitDataException(String message, Throwable cause) {
        super(message, cause);
    }

    public DeviceTransmitDataException(Throwable cause) {
        super(cause);
    }

    /**
     * Returns the same constant for every instance, whatever message or cause was given.
     */
    @Override
    public String getDescription() {
        return "Device Transmit Data Error!";
    }
}
