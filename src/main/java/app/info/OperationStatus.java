/*
 * Status of a backup or restore operation, chosen by the type fixed at construction.
 */
package app.info;

import app.log.layout.TextViewUtils;

public final class OperationStatus extends CommandResult {
    public final int type;
    public int status;
    public String msg;
    public String filePath;

    public OperationStatus(int type) {
        this.type = type;
        // Only type 1 leaves filePath and msg null; every other type starts them as empty text.
        if (type != 1) {
            filePath = "";
            msg = "";
        }
    }

    @Override
    public final String toString() {
        // Type 0 prints as BackUpStatus, and any other type, including 1, prints as RestoreStatus.
        switch (type) {
            case 0:
                return TextViewUtils.appendSuffix(new StringBuilder("BackUpStatus{status=").append(status)
                        .append(", filePath='").append(filePath).append("', msg='"), msg, "'}");
            default:
                return TextViewUtils.appendSuffix(new StringBuilder("RestoreStatus{status=").append(status)
                        .append(", filePath='").append(filePath).append("', msg='"), msg, "'}");
        }
    }
}
