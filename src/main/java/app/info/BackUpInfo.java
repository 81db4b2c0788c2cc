/*
 * Backup result that carries a file path and formats it for logging.
 */
package app.info;

import app.log.layout.TextViewUtils;

public final class BackUpInfo extends CommandResult {
    /**
     * Defaults to empty, so toString shows '' rather than null when no path is set.
     */
    public String filePath = "";

    @Override
    public final String toString() {
        return TextViewUtils.appendSuffix(
                new StringBuilder("BackUpInfo{filePath='"), filePath, "'}");
    }
}
