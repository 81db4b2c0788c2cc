package backup;

import java.io.File;

/**
 * How a file is backed up: the backup's name, the preparation and the copy.
 */
public interface BackupStrategy {
    String getBackupName(String base);

    void prepare();

    boolean backup(File src);
}
