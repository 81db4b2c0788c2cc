/*
 * Checked error for barcode work, built empty, with a message, or wrapping an
 * UnsupportedEncodingException.
 */
package app.scan.decode;

import java.io.UnsupportedEncodingException;

public final class DecodeException extends Exception{

    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(UnsupportedEncodingException cause) {
        super(cause);
    }
}
