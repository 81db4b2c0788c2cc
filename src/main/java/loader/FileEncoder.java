package loader;

import java.io.File;

/**
 * Writes data to a file; returns whether it was written.
 */
public interface FileEncoder {

    boolean encode(Object data, File file, EncodeOptions options);
}
