/*
 * Bridges firmware registration and update events onto the SDK's OTA service. registerFirmware
 * records each firmware in firmwareMap and registers it with the OTA API along with an anonymous
 * callback. That callback later looks up the entry by the update's package name and passes a
 * FirmwareUpdateInfo to the entry's own callback, or else to the default callback.
 * performFirmwareUpdate sends an IPC request, reportOtaStatus forwards a status object, and
 * unregisterFirmware drops an entry found by firmware id. The map and default callback are shared
 * state, and finallize clears both.
 */
package com.alipay.iot.sdk.firmware;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.sdk.InitFinishCallback;
import com.alipay.iot.sdk.firmware.bean.FirmwareReportInfo;
import com.alipay.iot.sdk.firmware.bean.FirmwareUpdateInfo;
import com.alipay.iot.sdk.ota.OTAAPI;
import com.alipay.iot.service.proto.OtaPb;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FirmwareAPIImpl implements FirmwareAPI {
    /**
     * Passed as the timeout argument of the IPC call in performFirmwareUpdate.
     */
    private static final int NANO_IPC_CALL_TIMEOUT = 500;
    private static final String TAG = "FirmwareNewAPI_C";
    /**
     * Receives update events for packages with no map entry or with a null callback; while null,
     * such events are dropped.
     */
    private FirmwareUpdateCallback mDefaultCallback;

    /**
     * Holds what registerFirmware was given for one firmware; the private constructor means only
     * this class creates it.
     */
    public static class FirmwareRegisterInfo {
        private FirmwareUpdateCallback callback;//固件升级回调
        private String firmwareId;//固件标识
        private String firmwareName;//固件名称
        private String version;//固件版本

        private FirmwareRegisterInfo(String firmwareId, String firmwareName, String version, FirmwareUpdateCallback callback) {
            this.firmwareId = firmwareId;
            this.firmwareName = firmwareName;
            this.version = version;
            this.callback = callback;
        }
    }

    /**
     * Keyed by firmware name, so registering the same name again replaces the earlier entry; a
     * plain HashMap with no locking.
     */
    private Map<String, FirmwareRegisterInfo> firmwareMap = new HashMap<>();

    @Override
    public void initialize(Context context, String appKey) {

    }

    @Override
    public void initialize(Context context, String appKey, InitFinishCallback callback) {
        initialize(context, appKey);
        if (callback != null) {
            callback.initFinished(true);
        }
    }

    @Override
    public int performFirmwareUpdate(String packageName) {
        // A null or empty package name returns -1 without any IPC.
        if (TextUtils.isEmpty(packageName)) {
            return -1;
        }
        try {
            OtaPb.BaseReq baseReq = OtaPb.BaseReq.newBuilder().setPackageName(packageName).build();
            // The response is not read and any throwable is only printed, so every non-empty name
            // yields 0.
            APIManager.getInstance().getIpcClientAPI().NanoIpcCallWithPb("rpcPerformFirmwareUpdate", baseReq, OtaPb.BaseResp.class, NANO_IPC_CALL_TIMEOUT);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return 0;
    }


    @Override
    public int registerFirmware(String firmwareId, String firmwareName, String version, final String rsaPath, FirmwareUpdateCallback callback) {
        FirmwareRegisterInfo registerInfo = new FirmwareRegisterInfo(firmwareId, firmwareName, version, callback);

        // The entry is stored before registering, so it stays in the map even if register fails or
        // throws.
        firmwareMap.put(firmwareName, registerInfo);

        Bundle bundle = new Bundle();
        bundle.putString("type", "firmware");
        // With only the type key this gives "type=firmware;".
        final String extraInfo = getExtraInfo(bundle);
        try {
            int ret = APIManager.getInstance().getOtaAPI().register(firmwareName, firmwareId, version, extraInfo, true, rsaPath, new OTAAPI.OTAUpdateCallback() {
                @Override
                public OTAAPI.OTAInstallType handleUpdate(OTAAPI.UpdateInfo otaUpdateInfo) {
                    Log.d(TAG, "handleUpdate updateInfo: " + otaUpdateInfo.toString());
                    String packageName = otaUpdateInfo.packageName;
                    if (packageName != null) {
                        // Looks up the update's package name against keys that are firmware names;
                        // a missing or callback-less entry falls back to the default callback.
                        FirmwareRegisterInfo registerInfo = firmwareMap.get(packageName);
                        if (registerInfo != null && registerInfo.callback != null) {
                            registerInfo.callback.firmwareUpdate(buildFirmwareUpdateInfo(otaUpdateInfo));
                        } else if (mDefaultCallback != null) {
                            mDefaultCallback.firmwareUpdate(buildFirmwareUpdateInfo(otaUpdateInfo));
                        }
                    }
                    // Manual install is requested whatever the callbacks did.
                    return OTAAPI.OTAInstallType.MANUAL;
                }

                @Override
                public void handleUpdateBeforeDownload(OTAAPI.UpdateInfo otaUpdateInfo) {
                    Log.d(TAG, "handleUpdateBeforeDownload updateInfo: " + otaUpdateInfo.toString());
                    String packageName = otaUpdateInfo.packageName;
                    if (packageName != null) {
                        FirmwareRegisterInfo registerInfo = firmwareMap.get(packageName);
                        if (registerInfo != null && registerInfo.callback != null) {
                            registerInfo.callback.handleUpdateBeforeDownload(buildFirmwareUpdateInfo(otaUpdateInfo));
                        } else if (mDefaultCallback != null) {
                            mDefaultCallback.handleUpdateBeforeDownload(buildFirmwareUpdateInfo(otaUpdateInfo));
                        }
                    }
                }
            });
            // Update notification is switched on only when registration returned 0.
            if (0 == ret) {
                APIManager.getInstance().getOtaAPI().setNotifyUpdate(firmwareName, true);
            }
            return ret;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return -1;
    }

    @Override
    public int reportOtaStatus(FirmwareReportInfo info) {
        // When the OTA API is absent nothing is sent, yet 0 is still returned.
        if(APIManager.getInstance().getOtaAPI() != null) {
            APIManager.getInstance().getOtaAPI().sendFirmwareOtaStatus(info);
        }
        return 0;
    }

    @Override
    public void setDefaultUpdateCallback(FirmwareUpdateCallback callback) {
        this.mDefaultCallback = callback;
    }

    @Override
    public int unregisterFirmware(String firmwareId) {
        if (firmwareId == null) {
            return -1;
        }
        // If no entry has this id, firmwareName stays null, the map is untouched, and that null
        // name is passed to unregister.
        String firmwareName = null;
        for (FirmwareRegisterInfo info : firmwareMap.values()) {
            if (info.firmwareId.equals(firmwareId)) {
                firmwareName = info.firmwareName;
                break;
            }
        }

        firmwareMap.remove(firmwareName);

        try {
            // Returns whatever the OTA API returns, or -1 if it throws.
            return APIManager.getInstance().getOtaAPI().unregister(firmwareName, firmwareId);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return -1;
    }

    @Override
    public void finallize() {
        // Only local state is reset; registrations already made with the OTA API are not undone
        // here.
        mDefaultCallback = null;
        firmwareMap.clear();
    }

    private FirmwareUpdateInfo buildFirmwareUpdateInfo(OTAAPI.UpdateInfo info) {
        // Copies the OTA fields one to one except reset, which becomes 1 for true and 0 for false.
        return new FirmwareUpdateInfo(info.packageName, info.version, info.storePath, info.digest, info.signature,
                info.decryptKey, info.reset ? 1 : 0, info.silentType, info.performMode, info.tipsTitle, info.tipsText, info.taskId,
                info.startTimestamp, info.upgradeTiming, info.otaInfoType, info.runtime, info.packageSize, info.downloadUrl,
                info.offset, info.headerKeyValues);
    }

    private String getExtraInfo(Bundle extraInfoBundle) {
        // Joins each entry as key=value; in the bundle's key order, so type=firmware plus k=v
        // gives "type=firmware;k=v;", and a null bundle gives null.
        if (extraInfoBundle != null) {
            Set<String> kSet = extraInfoBundle.keySet();
            StringBuilder sb = new StringBuilder();
            for (String key : (String[]) kSet.toArray(new String[]{})) {
                String v = extraInfoBundle.getString(key);
                sb.append(key).append("=").append(v).append(";");
            }
            return sb.toString();
        }
        return null;
    }
}
