/*
 * Exposes the YoYoCore service through static methods, each of which returns or acts through the
 * matching static method on YoYoCommonUtils. Because this class keeps no state, any connection
 * state, stored data or call-order rule lives in that helper, not here. The calls cover connecting
 * and unbinding, SDK initialisation and activation, camera and study streams, study marking and
 * saving, SKU and recognition settings, and camera and device queries. Overloads with fewer
 * parameters fill the missing ones with null or false and funnel into the fullest form, so each
 * operation reaches the helper by one path. Results come back either as a Reply or through the
 * listener passed in.
 */
package cn.calmebex.yoyocore.utils;

import android.app.Activity;

import cn.calmebex.yoyocore.IYoYoCoreAiListener;
import cn.calmebex.yoyocore.IYoYoDeviceInfoListener;
import cn.calmebex.yoyocore.IYoYoListener;
import cn.calmebex.yoyocore.IYoYoQrCodeListener;
import cn.calmebex.yoyocore.IYoYoSdkInitListener;
import cn.calmebex.yoyocore.IYoYoTryCodeListener;
import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoCoreAIMatchingRequest;
import cn.calmebex.yoyocore.YoYoCoreAIRawBean;
import cn.calmebex.yoyocore.YoYoCoreActivateRequest;
import cn.calmebex.yoyocore.YoYoCoreAiMarkRequest;
import cn.calmebex.yoyocore.YoYoCoreCameraAreaRequest;
import cn.calmebex.yoyocore.YoYoCoreConvertLog2LearnDataInfo;
import cn.calmebex.yoyocore.YoYoCoreDealLearnDataMapRuleRequest;
import cn.calmebex.yoyocore.YoYoCoreGetVersionReply;
import cn.calmebex.yoyocore.YoYoCoreGroupOptionRequest;
import cn.calmebex.yoyocore.YoYoCoreInitRequest;
import cn.calmebex.yoyocore.YoYoCoreItemInfo;
import cn.calmebex.yoyocore.YoYoCoreLearnModeRequest;
import cn.calmebex.yoyocore.YoYoCoreLogMatchBean;
import cn.calmebex.yoyocore.YoYoCoreOpenCameraMethodReplay;
import cn.calmebex.yoyocore.YoYoCoreScaleDataRequest;
import cn.calmebex.yoyocore.YoYoCoreSdkConfig;
import cn.calmebex.yoyocore.YoYoCoreShopInfoRequest;
import cn.calmebex.yoyocore.YoYoCoreStudyDataRequest;
import cn.calmebex.yoyocore.YoYoCoreUpdateSkuRequest;
import cn.calmebex.yoyocore.YoYoStreamReply;
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum;
import cn.calmebex.yoyocore.enums.YoYoActivityTagEnum;
import cn.calmebex.yoyocore.utils.callback.IYoYoAIDLListener;
import cn.calmebex.yoyocore.utils.yoyo.YoYoCommonUtils;

import java.util.List;
import java.util.Map;

/**
 * Has no fields, so every method works only on its arguments and on whatever YoYoCommonUtils
 * holds.
 */
public class YoYoUtils {

    /**
     * 连接YoYoCore服务
     * @param activity          Activity
     * @param connectListener   连接监听
     */
    public static void connectYoYoService(final Activity activity,
                                          final IYoYoAIDLListener connectListener) {
        // The activity and listener go to the helper unchanged; the listener's onServiceConnect
        // and onServiceDisconnect are the callbacks declared for gaining and losing the service.
        YoYoCommonUtils.connectYoYoService(activity, connectListener);
    }

    /**
     * 断开YoYoCore服务
     */
    public static void unbindYoYoService() {
        // Takes no argument, so whatever binding it releases must be one the helper tracked from
        // an earlier connectYoYoService call.
        YoYoCommonUtils.unbindYoYoService();
    }

    /**
     * 设置服务端SDK初始化信息
     * @param activity          Activity
     * @param initRequest       SDK初始化请求
     * @param listener          SDK信息监听
     */
    public static void init(final Activity activity,
                            final YoYoCoreInitRequest initRequest,
                            final IYoYoCoreAiListener listener) {
        // Supplies null for the SDK config; the four-argument overload then adds a null init
        // listener, so this call reaches YoYoCommonUtils.init as (activity, initRequest, listener,
        // null, null).
        init(activity, initRequest, listener, null);
    }

    public static void init(final Activity activity,
                            final YoYoCoreInitRequest initRequest,
                            final IYoYoCoreAiListener listener,
                            final YoYoCoreSdkConfig coreSdkConfig) {
        // Supplies null for the init listener so that only the five-argument form talks to the
        // helper.
        init(activity, initRequest, listener, coreSdkConfig, null);
    }

    public static void init(final Activity activity,
                            final YoYoCoreInitRequest initRequest,
                            final IYoYoCoreAiListener listener,
                            final YoYoCoreSdkConfig coreSdkConfig,
                            final IYoYoSdkInitListener sdkInitListener) {
        // Every init overload ends here; either of the last two arguments may be null when the
        // call came from a shorter overload.
        YoYoCommonUtils.init(activity, initRequest, listener, coreSdkConfig, sdkInitListener);
    }

    /**
     * 设置服务端SDK初始化信息
     * @param initRequest       SDK初始化请求
     */
    public static void initSync(final YoYoCoreInitRequest initRequest) {
        // Shortest synchronous form: config and init listener are both null, routed through the
        // three-argument overload.
        initSync(initRequest, null, null);
    }

    public static void initSync(final YoYoCoreInitRequest initRequest,
                                final YoYoCoreSdkConfig coreSdkConfig) {
        // Adds a null init listener and forwards to the full synchronous form.
        initSync(initRequest, coreSdkConfig, null);
    }

    /**
     * 同步初始化
     * @param initRequest       服务端SDK初始化信息
     * @param sdkInitListener   服务端SDK初始化
     */
    public static void initSync(final YoYoCoreInitRequest initRequest,
                                final YoYoCoreSdkConfig coreSdkConfig,
                                final IYoYoSdkInitListener sdkInitListener) {
        // Unlike init, this path takes no Activity and no AI listener, so only the request, the
        // config and the optional init listener reach the helper.
        YoYoCommonUtils.initSync(initRequest, coreSdkConfig, sdkInitListener);
    }

    /**
     * 反初始化SDK
     */
    public static Reply<?> unInit() {
        // Returns the helper's Reply unchanged; its wildcard type gives callers no typed payload
        // to read.
        return YoYoCommonUtils.unInit();
    }

    /**
     * 初始化激活SDK
     * @param activateRequest 激活参数
     * @param activateListener 激活的监听
     */
    public static void initActivate(final YoYoCoreActivateRequest activateRequest,
                                    final IYoYoListener activateListener) {
        // Both arguments pass through unchanged; the outcome arrives on activateListener, not as a
        // return value.
        YoYoCommonUtils.initActivate(activateRequest, activateListener);
    }

    /**
     * 初始化生成AI识别激活展示的二维码
     * @param activateRequest 激活参数
     * @param qrCodeListener 二维码数据回调
     */
    public static void createQrCodeActivate(final YoYoCoreActivateRequest activateRequest,
                                            final IYoYoQrCodeListener qrCodeListener) {
        // Takes the same request type as initActivate, but delivers its result through
        // qrCodeListener.
        YoYoCommonUtils.createQrCodeActivate(activateRequest, qrCodeListener);
    }

    /**
     * 初始化生成AI体验码激活
     * @param tryCodeListener 激活监听
     */
    public static void initTryCodeActivate(final IYoYoTryCodeListener tryCodeListener) {
        // Needs no request object; only the listener is handed on.
        YoYoCommonUtils.initTryCodeActivate(tryCodeListener);
    }

    /**
     * 设置SDK识别分组
     */
    public static void setGroupOption(YoYoCoreGroupOptionRequest groupOptionRequest) {
        // Returns nothing, so the caller gets no confirmation that the grouping was applied.
        YoYoCommonUtils.setGroupOption(groupOptionRequest);
    }

    /**
     * 获取AI识别项列表
     * @return 传入shopId, skuLimit, 返回可识别项列表 - sku：识别项；iconUrl：快能识别图片地址；fullUrl：完整识别图片
     */
    public static Reply<List<YoYoCoreItemInfo>> getGoodsUrlIconList(final List<YoYoCoreItemInfo> itemInfoList) {
        // Forwards to a helper named getGoodsIconUrlList, with the word order reversed from this
        // method's name; the item list goes in and a Reply of item info comes back.
        return YoYoCommonUtils.getGoodsIconUrlList(itemInfoList);
    }

    /**
     * 获取AI识别项Base64图片
     * @param skuList 识别项列表
     * @return 返回BASE64图片列表 - key：识别项/快能识别图片；value：完整识别图片BASE64_1~10
     */
    public static Reply<Map<String, List<String>>> getGoodsIconList(final List<String> skuList) {
        // Batch form: a list of SKU strings goes in and a map from string to string lists comes
        // out.
        return YoYoCommonUtils.getGoodsIconList(skuList);
    }

    public static Reply<List<String>> getGoodsIconList(final String skuId) {
        // Single-SKU form: one id goes in and a flat list of strings comes out, not a map.
        return YoYoCommonUtils.getGoodsIconList(skuId);
    }

    /**
     * 请求拍照获取摄像头流
     */
    public static Reply<YoYoStreamReply> getCameraStream() {
        // Calls the helper's own no-argument overload instead of supplying a default flag here, so
        // whether the camera is opened or closed is decided there.
        return YoYoCommonUtils.getCameraStream();
    }

    public static Reply<YoYoStreamReply> getCameraStream(final boolean openCloseCamera) {
        // Passes the openCloseCamera flag to the helper unchanged.
        return YoYoCommonUtils.getCameraStream(openCloseCamera);
    }

    /**
     * 请求获取学习流
     */
    public static Reply<YoYoStreamReply> getStudyData() {
        // Returns a YoYoStreamReply, the same payload type getCameraStream returns.
        return YoYoCommonUtils.getStudyData();
    }

    /**
     * 保存学习数据 调用前需先调用{@link YoYoUtils#getStudyData()}
     */
    public static Reply<?> saveStudyData() {
        // Takes no input, so whatever it saves must be data the helper already holds.
        return YoYoCommonUtils.saveStudyData();
    }

    /**
     * 设置学习数据
     */
    public static Reply<?> setStudyData(final YoYoCoreStudyDataRequest studyDataRequest) {
        // Unlike saveStudyData, the data to use is supplied explicitly in the request.
        return YoYoCommonUtils.setStudyData(studyDataRequest);
    }

    /**
     * 打上标记(需要先使用init)
     * @param key 指定的标记
     */
    public static void studyModeMark(final YoYoCoreItemInfo key,
                                     final List<YoYoCoreAIRawBean> studyMarkLst) {
        // Links one item key to a list of raw AI records; nothing is returned to confirm the mark.
        YoYoCommonUtils.studyModeMark(key, studyMarkLst);
    }

    /**
     * 学习模块拍照获取摄像头流
     */
    public static Reply<List<YoYoCoreAIRawBean>> studyModeTakePhoto() {
        // Returns a list of YoYoCoreAIRawBean, the same type studyModeMark takes as its second
        // argument.
        return YoYoCommonUtils.studyModeTakePhoto();
    }

    /**
     * 更新SKU状态
     * @param updateSkuRequest 更新请求
     */
    public static Reply<Map<String, String>> updateSkuStatus(final YoYoCoreUpdateSkuRequest updateSkuRequest) {
        // The result maps string keys to string values.
        return YoYoCommonUtils.updateSkuStatus(updateSkuRequest);
    }

    /**
     * 更新SKU实时标记
     */
    public static Reply<?> updateSkuLiveMark(int liveMark) {
        // The int is forwarded as is; no range check happens here.
        return YoYoCommonUtils.updateSkuLiveMark(liveMark);
    }

    public static Reply<?> updateSkuOutLimit(int outLimit) {
        // Like updateSkuLiveMark, this takes a bare int and does no check of its own before
        // forwarding.
        return YoYoCommonUtils.updateSkuOutLimit(outLimit);
    }

    /**
     * 设置识别速度 1HZ/1S
     */
    public static void setDistinguishSpeed(int speed) {
        // The speed goes straight to the helper with no range check, and being void, the call
        // reports nothing back.
        YoYoCommonUtils.setDistinguishSpeed(speed);
    }

    /**
     * 获取识别速度
     */
    public static Reply<Integer> getDistinguishSpeed() {
        // Read counterpart of setDistinguishSpeed, wrapped in a Reply of Integer.
        return YoYoCommonUtils.getDistinguishSpeed();
    }

    /**
     * 设置摄像头流数据
     *
     * @param scaleDataRequest 摄像头数据
     */
    public static Reply<?> setScaleData(final YoYoCoreScaleDataRequest scaleDataRequest) {
        // Returns a Reply the caller can inspect, unlike void setters such as setDistinguishSpeed.
        return YoYoCommonUtils.setScaleData(scaleDataRequest);
    }

    /**
     * 设置单次识别允许识别的最小重量 单位：g
     * @param minimumIdentificationGram 最小识别重量
     */
    public static Reply<?> setMinimumIdentificationGram(int minimumIdentificationGram) {
        // The weight in grams is forwarded as an int without conversion.
        return YoYoCommonUtils.setMinimumIdentificationGram(minimumIdentificationGram);
    }

    /**
     * AI识别结果提交至服务端(不自动反馈)
     */
    public static Reply<?> aiMark(final YoYoCoreAiMarkRequest aiMarkRequest) {
        return YoYoCommonUtils.aiMark(aiMarkRequest);
    }

    /**
     * ai 闲时匹配
     * @param coreLogMatchBean 参数
     */
    public static Reply<?> aiMatching(final YoYoCoreAIMatchingRequest coreLogMatchBean) {
        // The parameter name mentions a log bean, but its type is YoYoCoreAIMatchingRequest; only
        // that request object is passed on.
        return YoYoCommonUtils.aiMatching(coreLogMatchBean);
    }

    /**
     * 闲时匹配学习模式的数据开关
     * @param isOpen 是否开启
     */
    public static Reply<?> matchLearningRealMapRule(boolean isOpen) {
        // Setter half of a pair; getMatchLearningRealMapRule reads the same switch through its own
        // helper call.
        return YoYoCommonUtils.matchLearningRealMapRule(isOpen);
    }

    /**
     * 获取闲时匹配学习模式的数据开关
     */
    public static Reply<Boolean> getMatchLearningRealMapRule() {
        return YoYoCommonUtils.getMatchLearningRealMapRule();
    }

    /**
     * 加速识别SKU (需要先使用init)
     * @param speedChann 1需要加速，0抵消加速
     * @param key 指定的标记
     */
    public static Reply<Integer> skuSyncMapRule(int speedChann, final List<YoYoCoreItemInfo> key) {
        // speedChann is forwarded as given; the documented values are 1 and 0, and nothing here
        // rejects any other value.
        return YoYoCommonUtils.skuSyncMapRule(speedChann, key);
    }

    /**
     * 获取当前商户下植入AI的条数
     */
    public static Reply<Integer> getAiMatchingNumber() {
        return YoYoCommonUtils.getAiMatchingNumber();
    }

    /**
     * 设置商户下植入AI的条数
     * @param number 条数
     */
    public static void setAiMatchingNumber(int number) {
        // Void setter; the count is forwarded without a range check, and getAiMatchingNumber is
        // its read counterpart.
        YoYoCommonUtils.setAiMatchingNumber(number);
    }

    /**
     * 进行创建规则模式与实际模式匹配，最终应用实际模式
     */
    public static Reply<?> dealLearnDataMapRule(final YoYoCoreDealLearnDataMapRuleRequest mapRuleRequest) {
        return YoYoCommonUtils.dealLearnDataMapRule(mapRuleRequest);
    }

    /**
     * 日志转学习数据
     * @param coreConvertLog2LearnDataInfo 日志Bean数据、日志所在文件夹的地址[url]、转学习数据最终真实文件夹名称[targetDatFileName]
     */
    public static void createLearnedDataByLog(final YoYoCoreConvertLog2LearnDataInfo coreConvertLog2LearnDataInfo) {
        // Void, so this method reports neither completion nor failure to the caller.
        YoYoCommonUtils.createLearnedDataByLog(coreConvertLog2LearnDataInfo);
    }

    /**
     * 删除SKU商品（删除文件夹）
     * @param skuLst 商品
     */
    public static Reply<?> deleteScaleDataBat(final List<String> skuLst) {
        // Removes every SKU in the list in a single helper call.
        return YoYoCommonUtils.deleteScaleDataBat(skuLst);
    }

    /**
     * 即时反馈反馈
     */
    public static void doInstantlyFeedBack(final IYoYoListener feedBackListener) {
        // The result reaches the caller only through the listener.
        YoYoCommonUtils.doInstantlyFeedBack(feedBackListener);
    }

    /**
     * 修改门店信息
     */
    public static void editShopInfo(final YoYoCoreShopInfoRequest shopInfo, final IYoYoListener feedBackListener) {
        // Sends the shop request and the listener together; the result arrives on the listener.
        YoYoCommonUtils.editShopInfo(shopInfo, feedBackListener);
    }

    /**
     * 获取当前门店是否有激活标识
     */
    public static Reply<Boolean> isActivateStatus() {
        return YoYoCommonUtils.isActivateStatus();
    }

    /**
     * 转Map去识别当前生成了多少条数据
     */
    public static Reply<?> dealMapDataManager(SetStudyModeTypeEnum type,
                                              String appointShopId) {
        // The enum type and shop id pass through with no null check here.
        return YoYoCommonUtils.dealMapDataManager(type, appointShopId);
    }

    /**
     * 查询YoYo核心日志 YoYoCoreLogMatchBean
     */
    public static Reply<List<YoYoCoreLogMatchBean>> queryLearnLogV2() {
        return YoYoCommonUtils.queryLearnLogV2();
    }

    /**
     * 进入学习页面
     */
    public static Reply<String> startYoYoLearnActivity(final YoYoCoreItemInfo preset) {
        // The preset item is forwarded unchanged, and a Reply of String comes back.
        return YoYoCommonUtils.startYoYoLearnActivity(preset);
    }

    /**
     * 进入 YoYo 核心页面
     */
    public static Reply<String> startYoYoActivity(YoYoActivityTagEnum tag) {
        // The tag enum chooses which page the helper opens.
        return YoYoCommonUtils.startYoYoActivity(tag);
    }

    /**
     * 服务端学习模式精学习提交
     */
    public static Reply<?> studyModeSaveStudyData(YoYoCoreLearnModeRequest studyModeRequest) {
        return YoYoCommonUtils.studyModeSaveStudyData(studyModeRequest);
    }

    /**
     * 设置摄像头类型
     */
    public static void setCameraMode(int cameraMode) {
        // Void setter for a bare int; getCameraMode is its read counterpart.
        YoYoCommonUtils.setCameraMode(cameraMode);
    }

    /**
     * 获取摄像头类型
     */
    public static Reply<Integer> getCameraMode() {
        return YoYoCommonUtils.getCameraMode();
    }

    /**
     * 设置当前秤盘类型
     */
    public static void setCurrentOpenCameraMethod(int method) {
        // Void setter for a bare int; getCurrentOpenCameraMethod is its read counterpart.
        YoYoCommonUtils.setCurrentOpenCameraMethod(method);
    }

    /**
     * 获取当前使用的秤盘型号
     */
    public static Reply<Integer> getCurrentOpenCameraMethod() {
        return YoYoCommonUtils.getCurrentOpenCameraMethod();
    }

    /**
     * 根据SKU查看图片
     * @param sku 菜品
     */
    public static Reply<List<String>> findHistoryImgBySku(String sku) {
        // Forwards a single sku to a helper named findHistoryImgBySkuList; the result is a list of
        // strings.
        return YoYoCommonUtils.findHistoryImgBySkuList(sku);
    }

    /**
     * 获取现在摄像头ID
     */
    public static Reply<String> getUsbCamera() {
        return YoYoCommonUtils.getUsbCamera();
    }

    /**
     * 获取USB相机配置列表
     */
    public static Reply<String> getUsbCameraConfigList() {
        return YoYoCommonUtils.getUsbCameraConfigList();
    }

    /**
     * 获取USB相机列表
     */
    public static Reply<Map<String, String>> getUsbCameraList() {
        // Returns a map from string to string, unlike getUsbCameraConfigList, which returns one
        // String.
        return YoYoCommonUtils.getUsbCameraList();
    }

    /**
     * 选择摄像头
     *
     * @param usbCamera 摄像头ID
     */
    public static void setUsbCamera(String usbCamera) {
        // The camera id string is forwarded unchecked, and nothing is returned.
        YoYoCommonUtils.setUsbCamera(usbCamera);
    }

    /**
     * 当前Kitchen秤盘型号获取支持开启的 摄像头
     *
     * @return 当前Kitchen秤盘型号支持开启的 摄像头
     */
    public static Reply<List<YoYoCoreOpenCameraMethodReplay>> getOpenCameraMethod() {
        // Returns a list of YoYoCoreOpenCameraMethodReplay entries, not the single int from
        // getCurrentOpenCameraMethod.
        return YoYoCommonUtils.getOpenCameraMethod();
    }

    /**
     * 摄像头预览宽度
     */
    public static Reply<Integer> getPreviewWidth() {
        return YoYoCommonUtils.getPreviewWidth();
    }

    /**
     * 摄像头预览高度
     */
    public static Reply<Integer> getPreviewHeight() {
        return YoYoCommonUtils.getPreviewHeight();
    }

    /**
     * 设置现在打开的摄像头支持的长宽
     */
    public static Reply<?> setCameraArea(YoYoCoreCameraAreaRequest cameraArea) {
        // Returns a Reply the caller can inspect after the area is set.
        return YoYoCommonUtils.setCameraArea(cameraArea);
    }

    /**
     * 获取现在打开的摄像头支持的长宽
     */
    public static Reply<YoYoCoreCameraAreaRequest> getCameraArea() {
        // Returns the same request type that setCameraArea accepts, so a value read here can be
        // passed back to it.
        return YoYoCommonUtils.getCameraArea();
    }

    /**
     * 获取服务端当前SDK版本
     */
    public static Reply<YoYoCoreGetVersionReply> getSDKVersion() {
        return YoYoCommonUtils.getSDKVersion();
    }

    /**
     * 获取YoYoCore设备信息
     */
    public static void getDeviceInfo(final IYoYoDeviceInfoListener deviceInfoListener) {
        // Defaults ignoreVersion to false, so this behaves exactly like calling the two-argument
        // overload with false.
        YoYoCommonUtils.getDeviceInfo(deviceInfoListener, false);
    }

    public static void getDeviceInfo(final IYoYoDeviceInfoListener deviceInfoListener, boolean ignoreVersion) {
        // Passes the caller's ignoreVersion choice straight to the helper.
        YoYoCommonUtils.getDeviceInfo(deviceInfoListener, ignoreVersion);
    }

    /**
     * 查询是否开启扫码激活
     */
    public static Reply<Boolean> getOpenScanCodeActivationStatus() {
        return YoYoCommonUtils.getOpenScanCodeActivationStatus();
    }

}
