package backup;

import java.io.File;

/**
 * Makes the backup copy of a file; true when it was made.
 */
public interface BackupHandler {
    boolean backup(File src);
}
