/*
 * Stand-in for IYoyo of the YoYo recognition service SDK (cn.calmebex.yoyocore), whose service app
 * is not available here. Only the members the app calls.
 */
package cn.calmebex.yoyocore;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

/**
 * The remote interface of the YoYo recognition service.
 */
public interface IYoyo extends IInterface {
    YoYoReply aiMark(YoYoCoreAiMarkRequest request) throws RemoteException;

    YoYoReply aiMatching(YoYoCoreAIMatchingRequest request) throws RemoteException;

    void addDeviceInfoListener(IYoYoDeviceInfoListener listener) throws RemoteException;

    void addItemInfoAll(List<YoYoCoreItemInfo> list) throws RemoteException;

    void addListener(IYoYoListener listener) throws RemoteException;

    void addYoYoAiListener(IYoYoCoreAiListener listener) throws RemoteException;

    void createLearnedDataByLog(YoYoCoreConvertLog2LearnDataInfo info) throws RemoteException;

    void createQrCodeActivate(YoYoCoreActivateRequest request, IYoYoQrCodeListener listener) throws RemoteException;

    YoYoReply dealLearnDataMapRule(YoYoCoreDealLearnDataMapRuleRequest request) throws RemoteException;

    YoYoReply dealMapDataManager(int mode, String dealSkuPath) throws RemoteException;

    YoYoReply deleteScaleDataBat(List<String> list) throws RemoteException;

    void doInstantlyFeedBack() throws RemoteException;

    void downloadAndroidScaleLocalMap(YoYoCoreDownloadMapRequest request, IYoYoStringListener listener) throws RemoteException;

    void downloadInitSo() throws RemoteException;

    void downloadMapFile(String items, IYoYoStringListener listener) throws RemoteException;

    void downloadWinScaleLocalMap(YoYoCoreDownloadMapRequest request, IYoYoStringListener listener) throws RemoteException;

    void editShopInfo(YoYoCoreShopInfoRequest request) throws RemoteException;

    List<String> findHistoryImgBySkuList(String sku) throws RemoteException;

    YoYoCoreItemInfo findItemInfoByPlu(String plu) throws RemoteException;

    Integer getAiMatchingNumber() throws RemoteException;

    List<YoYoCoreItemInfo> getAllItemInfo() throws RemoteException;

    String getCacheFilePath() throws RemoteException;

    YoYoCoreCameraAreaRequest getCameraArea() throws RemoteException;

    Integer getCameraMode() throws RemoteException;

    byte[] getCameraStream() throws RemoteException;

    byte[] getCameraStream1(boolean isGetOriginalImage) throws RemoteException;

    Integer getCurrentOpenCameraMethod() throws RemoteException;

    String getDebugModeJsonInfo() throws RemoteException;

    void getDeviceInfo(boolean isAutoUpdate) throws RemoteException;

    Integer getDistinguishSpeed() throws RemoteException;

    void getDownloadMapFileUrl(IYoYoStringListener listener) throws RemoteException;

    Map<String, String> getGoodsIconMaps(List<String> names) throws RemoteException;

    List<String> getGoodsIcons(String name) throws RemoteException;

    List<YoYoCoreItemInfo> getGoodsUrlIcons(List<YoYoCoreItemInfo> items) throws RemoteException;

    List<YoYoCoreItemInfo> getItemsBySearch(int page, String key) throws RemoteException;

    Boolean getLiteEngineSoStatus() throws RemoteException;

    String getLocalImageUrl(String imagePath) throws RemoteException;

    Boolean getMapRuleSoStatus() throws RemoteException;

    Boolean getMatchLearningRealMapRule() throws RemoteException;

    String getNsdGroupNameInfo() throws RemoteException;

    List<YoYoCoreOpenCameraMethodReplay> getOpenCameraMethod() throws RemoteException;

    Boolean getOpenScanCodeActivationStatus() throws RemoteException;

    Integer getPreviewHeight() throws RemoteException;

    Integer getPreviewWidth() throws RemoteException;

    YoYoCoreProxyRequest getProxyInfo() throws RemoteException;

    YoYoCoreGetVersionReply getSDKVersion() throws RemoteException;

    byte[] getStudyData() throws RemoteException;

    String getUsbCamera() throws RemoteException;

    YoYoStringReply getUsbCameraConfigList() throws RemoteException;

    Reply<Map<String, String>> getUsbCameraList() throws RemoteException;

    Integer getWeightUnitInfo() throws RemoteException;

    void init(YoYoCoreInitRequest request, YoYoCoreSdkConfig config, IYoYoSdkInitListener listener) throws RemoteException;

    void initActivate(YoYoCoreActivateRequest request) throws RemoteException;

    void initSync(YoYoCoreInitRequest request, YoYoCoreSdkConfig config, IYoYoSdkInitListener listener) throws RemoteException;

    void initTryCodeActivate(IYoYoTryCodeListener listener) throws RemoteException;

    boolean isActivateStatus() throws RemoteException;

    void loadQiNiuConfig() throws RemoteException;

    void loadQiNiuConfigV2() throws RemoteException;

    void logD(int level, String msg) throws RemoteException;

    void logE(int level, String msg) throws RemoteException;

    void logI(int level, String msg) throws RemoteException;

    YoYoReply matchLearningRealMapRule(boolean isOpenStudyMode) throws RemoteException;

    void onSavePoint() throws RemoteException;

    List<YoYoCoreLogMatchBean> queryLearnLogV2() throws RemoteException;

    void removeItem(List<YoYoCoreItemInfo> itemInfos) throws RemoteException;

    YoYoReply saveStudyData() throws RemoteException;

    void setAiMatchingNumber(int number) throws RemoteException;

    YoYoReply setCameraArea(YoYoCoreCameraAreaRequest request) throws RemoteException;

    void setCameraMode(int cameraMode) throws RemoteException;

    void setCurrentOpenCameraMethod(int method) throws RemoteException;

    void setDebugMode(YoYoCoreDebugModeConstants constants) throws RemoteException;

    void setDistinguishSpeed(int speed) throws RemoteException;

    void setGroupOption(YoYoCoreGroupOptionRequest request) throws RemoteException;

    YoYoReply setMinimumIdentificationGram(int gram) throws RemoteException;

    void setProxyInfo(YoYoCoreProxyRequest request) throws RemoteException;

    YoYoReply setScaleData(int total, YoYoCoreScaleDataRequest request) throws RemoteException;

    YoYoReply setStudyData(YoYoCoreStudyDataRequest request) throws RemoteException;

    void setUsbCamera(String usbCameraDeviceInfo) throws RemoteException;

    Integer skuSyncMapRule(int totalSize, List<YoYoCoreItemInfo> data) throws RemoteException;

    void startYoYoActivity(int tag) throws RemoteException;

    void startYoYoLearnActivity(YoYoCoreItemInfo itemInfo) throws RemoteException;

    void studyModeMark(YoYoCoreItemInfo itemInfo, List<YoYoCoreAIRawBean> map) throws RemoteException;

    YoYoReply studyModeSaveStudyData(YoYoCoreLearnModeRequest request) throws RemoteException;

    List<YoYoCoreAIRawBean> studyModeTakePhoto() throws RemoteException;

    YoYoReply unInit() throws RemoteException;

    void updateItem(int update, YoYoCoreItemInfo itemInfo) throws RemoteException;

    Integer updateLocalDataSyncSo(List<YoYoCoreItemInfo> list) throws RemoteException;

    YoYoReply updateSkuLiveMark(int limit) throws RemoteException;

    YoYoReply updateSkuOutLimit(int limit) throws RemoteException;

    YoYoReply updateSkuStatus(YoYoCoreUpdateSkuRequest request) throws RemoteException;

    abstract class Stub extends Binder implements IYoyo {
        public static final String DESCRIPTOR = "cn.calmebex.yoyocore.IYoyo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service's own binder in this process; a binder from elsewhere has no proxy here.
         */
        public static IYoyo asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IYoyo ? (IYoyo) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
