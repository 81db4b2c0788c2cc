package com.aidevice;

/**
 * Stand-in for the USB AI recognition device's native SDK (com.aidevice), which cannot be had.
 * With no device attached every call fails with NO_DEVICE and leaves the reply buffers empty, so
 * nothing is recognised. A test may attach one through {@link #attached}.
 */
public class AIDeviceInterface {
    public static final int NO_DEVICE = -1;

    /** A device a test attaches: answers Exec-style JSON requests and recognition polls. */
    public interface Device {
        int exec(String request, StringBuffer reply);

        int recognized(StringBuffer text, StringBuffer result);
    }

    public static Device attached;

    public int AIDevice_Api_Pid() {
        return 0;
    }

    public int AIDevice_Api_Vid() {
        return 0;
    }

    public int AIDevice_Api_Init(String vendor, String product, String appKey) {
        return attached == null ? NO_DEVICE : 0;
    }

    public int AIDevice_Api_UnInit() {
        return 0;
    }

    public int AIDevice_Api_SetFD(int vendorId, int productId, int fd, int size, int index, String data) {
        return attached == null ? NO_DEVICE : 0;
    }

    public int AIDevice_Api_DeviceReady(StringBuffer ready) {
        if (attached == null) {
            return NO_DEVICE;
        }
        ready.append("true");
        return 0;
    }

    public int AIDevice_Api_Exec(String request, StringBuffer reply, int timeoutMs) {
        return attached == null ? NO_DEVICE : attached.exec(request, reply);
    }

    public int AIDevice_Api_GetRecognizedResult(StringBuffer text, StringBuffer result) {
        return attached == null ? NO_DEVICE : attached.recognized(text, result);
    }

    public int AIDevice_Api_UploadReportWithName(String sid, String name, String count, String isCorrect, String code) {
        if (attached == null) {
            return NO_DEVICE;
        }
        return attached.exec("{\"method\":\"UploadReport\",\"name\":\"" + name + "\",\"code\":\"" + code + "\"}", new StringBuffer());
    }
}
