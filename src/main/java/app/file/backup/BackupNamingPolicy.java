/*
 * BackupStrategy that names a backup by handing the base name and the ".bak" suffix to
 * TextViewUtils.join, has an empty preparation step, and passes each backup call to the wrapped
 * BackupHandler, returning its result.
 */
package app.file.backup;

import app.log.layout.TextViewUtils;

import java.io.File;

import backup.BackupHandler;
import backup.BackupStrategy;

public final class BackupNamingPolicy implements BackupStrategy {

    public final BackupHandler delegate;

    public BackupNamingPolicy(BackupHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getBackupName(String base) {
        return TextViewUtils.join(base, ".bak");
    }

    @Override
    public void prepare() {
    }

    @Override
    public boolean backup(File src) {
        return delegate.backup(src);
    }
}
