package iot;

/**
 * Result of registering this POS with the ERP's IoT service: the terminal and device ids it was
 * given, or why it failed.
 */
public interface ErpContext {
    void onSuccess(String terminalId, String deviceId);

    void onFailure(String message);
}
