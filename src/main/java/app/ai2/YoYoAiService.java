/*
 * Maps the AiService interface onto the YoYoUtils recognition SDK: each method makes one SDK call
 * and reports to the caller by posting a small Runnable, picked by a numeric code, to the
 * main-thread handler. Some state is shared across calls. initSdk stores the context that
 * retryInit needs. onEventAIMatching sets matchingTag, which handleInput later sends with each
 * mark. goodsList, pageNo, totalPages and fetchedCount drive the paged image lookup that
 * matchGoods starts. AppConfig.isVipEnabled gates most operations, and cancel clears it.
 */
package app.ai2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.callback.LearnCallback;
import app.ai.AiConfigSaveCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.compat.UiTaskRunnable;
import app.runtime.TaskRunnable;
import app.ui.ManualFixPicCallback;
import ai.recognition.AiService;
import ai.recognition.AiWorkerTask;
import api.AppConfig;
import storage.AppEventHelper;
import picker.FilePickerDialog;

import cn.calmebex.yoyocore.IYoYoCoreAiListener;
import cn.calmebex.yoyocore.IYoYoDeviceInfoListener;
import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoCoreAIMatchingRequest;
import cn.calmebex.yoyocore.YoYoCoreActivateInfo;
import cn.calmebex.yoyocore.YoYoCoreActivateRequest;
import cn.calmebex.yoyocore.YoYoCoreAiMarkRequest;
import cn.calmebex.yoyocore.YoYoCoreDealLearnDataMapRuleRequest;
import cn.calmebex.yoyocore.YoYoCoreGetDeviceInfoReply;
import cn.calmebex.yoyocore.YoYoCoreInitRequest;
import cn.calmebex.yoyocore.YoYoCoreItemInfo;
import cn.calmebex.yoyocore.YoYoCoreScaleDataRequest;
import cn.calmebex.yoyocore.YoYoCoreSdkConfig;
import cn.calmebex.yoyocore.YoYoErrorReplay;
import cn.calmebex.yoyocore.YoYoMatchingReply;
import cn.calmebex.yoyocore.YoYoReply;
import cn.calmebex.yoyocore.enums.MapSkuFeatModeTypeEnum;
import cn.calmebex.yoyocore.enums.MarkTypeEnum;
import cn.calmebex.yoyocore.enums.PriceUnitTypeEnum;
import cn.calmebex.yoyocore.enums.RecognitionModelEnum;
import cn.calmebex.yoyocore.enums.ScaleTypeEnum;
import cn.calmebex.yoyocore.enums.WeightStableEnum;
import cn.calmebex.yoyocore.enums.YoYoActivityTagEnum;
import cn.calmebex.yoyocore.utils.YoYoUtils;
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode;

import com.welterex.common.commonutils.JsonUtils;
import com.welterex.common.commonutils.LogUtils2;
import com.welterex.common.commonutils.PackageUtils;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AISettingCallback;
import com.garsavel.kpos.fragment.AISettingFragment.AiSettingReplyListener;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.AISettingFragment.SettingActionCallbackImpl;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.utils.AppExecutors;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.PackageDownloadController;

import cn.calmebex.yoyouicore.ui.view.dialog.AiTaskRunnable;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class YoYoAiService implements AiService {

    /**
     * Detection listener stored by setResultListener. Matching results arrive later in
     * onEventAIMatching, which passes this service to AiBackgroundTask.
     */
    public AiDetectCallback matchCallback;
    /**
     * Goods whose server image URLs are being fetched. matchGoods sets it, and fetchGoodsUrlPage
     * reads it one page at a time and writes URLs back into these same beans.
     */
    public List<AIGoodsInfoBean> goodsList;
    /**
     * Checked by uploadLog and startRecognition. While it is true, they post a busy result instead
     * of exporting.
     */
    public boolean exporting = false;
    public PackageDownloadController fileCache;
    /**
     * Every result is posted here so that callbacks run on the main thread, including results
     * produced inside SDK listener stubs.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public Context context;
    /**
     * Tag of the latest matching result. It is empty until the first onEventAIMatching.
     */
    public String matchingTag = "";
    /**
     * One-based page cursor. While pageNo is below totalPages, matchGoods treats a fetch as still
     * in progress and refuses to start another.
     */
    public int pageNo = 1;
    public final int pageSize;
    public int totalPages = 1;
    /**
     * Sum of the item counts returned over all pages. It is reported as the ext text once the last
     * page finishes.
     */
    public int fetchedCount = 0;

    public YoYoAiService() {
        pageSize = 50;
    }

    /**
     * Sends page pageNo of goodsList to getGoodsUrlIconList and copies each returned non-empty
     * image URL onto the bean with the same key. It then recurses for the next page on the same
     * thread. With pageSize 50 and pageNo 2, the slice is items 50 to 99, cut short at the list
     * end. goodsList must be set, and (pageNo - 1) * 50 must not exceed its size, or subList
     * throws.
     */
    public final void fetchGoodsUrlPage(AiResultCallback callback) {
        List<AIGoodsInfoBean> pageList = goodsList.subList(
                (pageNo - 1) * pageSize,
                Math.min(pageNo * pageSize, goodsList.size())
        );
        ArrayList<YoYoCoreItemInfo> itemList = new ArrayList<>();
        for (AIGoodsInfoBean bean : pageList) {
            // Only plu, itemName and itemCode come from the bean. The lock, on, type, pinyin,
            // price and unit fields are the same fixed values for every item.
            YoYoCoreItemInfo yoInfo = new YoYoCoreItemInfo();
            yoInfo.plu = bean.getKey();
            yoInfo.itemName = bean.getName();
            yoInfo.itemCode = bean.getKey();
            yoInfo.isLock = 0;
            yoInfo.isOn = 1;
            yoInfo.itemType = 0;
            yoInfo.pinyin = "th";
            yoInfo.unitPrice = 100;
            yoInfo.unitType = PriceUnitTypeEnum.WeightType;
            itemList.add(yoInfo);
        }
        // The reply is returned directly, so the whole paging loop runs on the thread that called
        // matchGoods.
        Reply reply = YoYoUtils.getGoodsUrlIconList(itemList);
        LogUtils2.logWithTag("YoYoAiRecognition", "fetchRemoteUrlByGoodsName_result:" + toJsonString(reply) + " pageNo:" + pageNo + " totalPage:" + totalPages);
        if (reply.getCode() == ReplyCode.Success) {
            BaseAiResp baseAiResp = new BaseAiResp(0, "成功");
            List<YoYoCoreItemInfo> itemInfos = (List<YoYoCoreItemInfo>) reply.getData();
            if (itemInfos != null) {
                if (itemInfos.size() > 0) {
                    for (AIGoodsInfoBean bean : pageList) {
                        // The inner loop stops at the first item whose plu equals the bean key, so
                        // later entries with the same plu are ignored. An empty URL leaves the
                        // bean's current URL unchanged.
                        for (YoYoCoreItemInfo yoInfo : itemInfos) {
                            if (TextUtils.equals(bean.getKey(), yoInfo.plu)) {
                                if (!TextUtils.isEmpty(yoInfo.getTupian())) {
                                    bean.setServerImgUrl(yoInfo.getTupian());
                                }
                                break;
                            }
                        }
                    }
                }
                // Counts every returned item, whether or not it matched a bean or carried a URL.
                fetchedCount += itemInfos.size();
            }
            // Fetch the next page until all pages are done
            if (pageNo < totalPages) {
                pageNo++;
                fetchGoodsUrlPage(callback);
            } else {
                baseAiResp.ext = fetchedCount + "";
                // Only the last page posts success, so the callback fires once per complete fetch.
                handler.post(new TaskRunnable(24, callback, baseAiResp));
            }
        } else {
            // Setting pageNo to totalPages marks the fetch as finished, which lets the next
            // matchGoods call start again after a failed page.
            pageNo = totalPages;
            handler.post(new UiDispatchTask(4, callback, reply));
        }
    }

    public final String getExportDir() {
        return AppEventHelper.getRootDir() + File.separator + "ai_exportdata" + File.separator + "yoyo";
    }

    /**
     * Creates the export directory when it is absent, but not the file itself. The path is rebuilt
     * from AppEventHelper.getRootDir() on each call.
     */
    public final String getStudyFilePath() {
        File file = new File(getExportDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        return getExportDir() + File.separator + "yoyo_study.yodat";
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public boolean isSupported() {
        // Support follows the activation flag, so it becomes false after cancel.
        return AppConfig.isVipEnabled;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * Saves the context for retryInit, then branches on whether the service package is installed.
     * If it is installed, the package download still starts with SmartServicePackageCallback, and
     * then code 9 is posted at once if already enabled, or otherwise the service is connected. If
     * it is not installed, the download uses PackageInstallCallback instead. In the connect branch
     * the context must be an Activity, because it is cast to one.
     */
    @Override
    public void initSdk(final Context context, final AiOperationListener listener, boolean quiet) {
        LogUtils2.logWithTag("YoYoAiRecognition", "initPos");
        this.context = context;
        // handler is a public field, so it is rebuilt here if something cleared it.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (fileCache == null) {
            fileCache = new PackageDownloadController(context);
        }
        boolean isInstall = PackageUtils.isPackageInstalled(context, "cn.calmebex.service");
        if (isInstall) {
            fileCache.downloadPackage("ai", "yoyo", new SmartServicePackageCallback(this, listener, context));
            if (AppConfig.isVipEnabled) {
                LogUtils2.logWithTag("YoYoAiRecognition", "initPos:服务已经初始化");
                handler.post(new InitResultTask(listener, 9));
                return;
            } else {
                YoYoUtils.connectYoYoService((Activity) context, new YoyoServiceListener(this, listener, quiet));
            }
        } else {
            LogUtils2.logWithTag("YoYoAiRecognition", "initPos.服务未安装");
            fileCache.downloadPackage("ai", "yoyo", new PackageInstallCallback(this, listener, context));
        }

    }

    /**
     * Makes no SDK or camera call and always posts LabelResultTask with code 2.
     */
    @Override
    public void startCamera(Context context, AiConfigSaveCallback callback) {
        LogUtils2.logWithTag("YoYoAiRecognition", "hasScaleSetting，默认秤盘已经标定");
        handler.post(new LabelResultTask(callback, 2));
    }

    /**
     * Asks the SDK whether the device is activated. If it is, device info is fetched through
     * setListener, wrapped in this package's AiRecognitionCallback. If it is not, code 1 is posted
     * so the caller starts binding. A null reply or null data returns without any callback.
     */
    @Override
    public void setModelCallback(final AISettingRecognitionCallback callback) {
        Reply reply = YoYoUtils.isActivateStatus();
        LogUtils2.logWithTag("YoYoAiRecognition", "isBind：" + JsonUtils.toJson(reply));
        if (reply == null || reply.getData() == null) return;
        boolean isActivation = (boolean) reply.getData();
        if (isActivation) {
            setListener(new app.ai2.AiRecognitionCallback(this, callback));
        } else {
            LogUtils2.logWithTag("YoYoAiRecognition", "未绑定，走绑定流程");
            handler.post(new NotBoundRunnable(callback, 1));
        }
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback settingCallback) {
        LogUtils2.logWithTag("YoYoAiRecognition", "trail...");
        // Device info arrives asynchronously in DeviceInfoListener, which receives this service
        // and the binding callback.
        YoYoUtils.getDeviceInfo(new DeviceInfoListener(this, settingCallback));
    }

    @Override
    public void setPreview(ExtTagCallback callback) {

    }

    /**
     * Posts code 7 to the callback. A null callback, as release passes, posts nothing.
     */
    @Override
    public void setModelSetting(SettingActionCallbackImpl callback) {
        LogUtils2.logWithTag("YoYoAiRecognition", "unRegisterPos....");
        if (callback != null) {
            handler.post(new UiTaskRunnable(callback, 7));
        }
    }

    /**
     * Fetches device info asynchronously. On success, the value from getShopCode becomes the
     * single detail row of an AiRecognitionInfo, posted with code 4. On failure, the error reply
     * is posted with TaskRunnable code 26. A null reply or null listener posts nothing.
     */
    @Override
    public void setListener(final AiRecognitionCallback listener) {
        LogUtils2.logWithTag("YoYoAiRecognition", "getDeviceInfo...");
        YoYoUtils.getDeviceInfo(new IYoYoDeviceInfoListener.Stub() {
            public static final int LISTENER_ID = 0;

            @Override
            public void onEventSuccess(YoYoCoreGetDeviceInfoReply response) {
                LogUtils2.logWithTag("YoYoAiRecognition", "getDeviceInfoSuccess:" + JsonUtils.toJson(response));
                if (response == null) return;
                if (listener != null) {
                    AiRecognitionInfo recognitionInfo = new AiRecognitionInfo();
                    ArrayList<AiRecognitionInfo.AiRecognitionInfoInner> details = new ArrayList<>();
                    details.add(new AiRecognitionInfo.AiRecognitionInfoInner("\u2ed4店编码", response.getShopCode()));
                    recognitionInfo.details = details;
                    handler.post(new RecognitionResultRunnable(listener, recognitionInfo, 4));
                }
            }

            @Override
            public void onEventFailure(YoYoErrorReplay callbackFailure) {
                LogUtils2.logWithTag("YoYoAiRecognition", "getDeviceInfoFailure:" + JsonUtils.toJson(callbackFailure));
                if (callbackFailure == null) return;
                if (listener != null) {
                    handler.post(new TaskRunnable(26, listener, callbackFailure));
                }
            }
        });
    }

    /**
     * Requests a camera frame. Only the reply code ReplyCode.Unknown goes to AiWorkerTask with
     * code 3, and every other code posts the failure task with code 1.
     */
    @Override
    public void setDataListener(ManualFixPicCallback callback) {
        YoYoReply reply = YoYoUtils.getCameraStream(true);
        LogUtils2.logWithTag("YoYoAiRecognition", "getCameraPic:" + reply.getCode());
        if (reply.getCode() == ReplyCode.Unknown) {
            handler.post(new AiWorkerTask(this, reply, callback, 3));
        } else {
            handler.post(new CameraPhotoFailRunnable(callback, 1));
        }
    }

    @Override
    public void loadDatabase(AiFinishCallback finishCallback, String mode) {
        // Runs on the AppExecutors background pool instead of the main handler, with code 5.
        AppExecutors.getInstance().submitAsync(new AiBackgroundTask(this, mode, finishCallback, 5));
    }

    @Override
    public void loadModal(AiModalBean item, ModalSelectCallback callback) {
    }

    @Override
    public void setInitCallback(AISettingCallback aiSettingCallback) {
        // Always reports error -1 with the unsupported-function message, synchronously and without
        // posting.
        aiSettingCallback.onError(new BaseAiResp(-1, AppUtils.getStringRes(R.string.tip_algorithm_does_not_provide_function)));
    }

    /**
     * Does nothing unless activated. It stores the listener and fires one forced matching request
     * whose immediate reply is only logged. The actual match result arrives through
     * onEventAIMatching, which is registered in retryInit.
     */
    @Override
    public void setResultListener(AiDetectCallback listener) {
        if (!AppConfig.isVipEnabled) {
            return;
        }
        matchCallback = listener;
        YoYoReply reply = YoYoUtils.aiMatching(new YoYoCoreAIMatchingRequest(0, WeightStableEnum.WeightStable, RecognitionModelEnum.Forcibly));
        LogUtils2.logWithTag("YoYoAiRecognition", "detectGoods:" + toJsonString(reply));
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> list, FragmentCallback callback) {
        // Replaces the scale's item list with one entry per bean. PreStudyTask code 1 is posted on
        // success, and AiTaskRunnable code 28 with the reply is posted otherwise, including when
        // the reply is null. A null callback receives nothing.
        YoYoCoreScaleDataRequest request = new YoYoCoreScaleDataRequest();
        request.setScaleType(ScaleTypeEnum.All);
        ArrayList<YoYoCoreItemInfo> itemCoreList = new ArrayList<YoYoCoreItemInfo>();
        for (AIGoodsInfoBean bean : list) {
            YoYoCoreItemInfo itemInfo = new YoYoCoreItemInfo();
            // An ai_code of the form code_name supplies both fields, so "1001_Apple" gives
            // itemCode 1001 and itemName Apple, and "1001_Red_Apple" gives itemName Red_Apple. If
            // the name part is empty, the item is still added with neither field set. ai_code must
            // not be null.
            if (bean.getAi_code().contains("_")) {
                String[] split = bean.getAi_code().split("_", 2);
                if (split.length > 1 && !split[1].isEmpty()) {
                    itemInfo.itemCode = split[0];
                    itemInfo.itemName = split[1];
                }
            } else {
                itemInfo.itemCode = bean.getKey();
                itemInfo.itemName = bean.getName();
            }
            itemCoreList.add(itemInfo);
        }
        request.setData(itemCoreList);
        YoYoReply reply = YoYoUtils.setScaleData(request);
        if (reply != null && reply.getCode() == ReplyCode.Success) {
            if (callback != null) {
                handler.post(new PreStudyTask(callback, 1));
            }
        } else {
            if (callback != null) {
                handler.post(new AiTaskRunnable(28, callback, reply));
            }
        }
    }

    /**
     * Initializes the SDK with the Activity that initSdk saved. Before any initSdk call the
     * context is null, and the method returns without a callback. The listener stub forwards each
     * active, init and matching event by posting to the main handler.
     */
    @Override
    public void retryInit(final AiOperationListener listener, final boolean quiet, boolean forceInit) {
        LogUtils2.logWithTag("YoYoAiRecognition，initSdk", "初始化");
        YoYoCoreSdkConfig config = new YoYoCoreSdkConfig();
        config.setDebug(false);
        config.setLoadSoDynamically(false);
        if (context == null) {
            return;
        }
        YoYoUtils.init((Activity) context, new YoYoCoreInitRequest("YOUR_APP_KEY", "YOUR_APP_CODE"), new IYoYoCoreAiListener.Stub() {
            public static final int LISTENER_ID = 0;

            // Posts code 10 to the listener, and unless quiet is set, also posts the raw reply
            // with DispatchRunnable code 26. A non-quiet activation therefore yields two
            // callbacks.
            @Override
            public void onEventActive(YoYoReply result) {
                LogUtils2.logWithTag("YoYoAiRecognition", "onEventActive:" + toJsonString(result));
                if (listener != null) {
                    handler.post(new ResultDispatchTask2(listener, 10));
                }
                if (!quiet) {
                    handler.post(new DispatchRunnable(26, result, listener));
                }
            }

            @Override
            public void onEventInit(YoYoReply result) {
                LogUtils2.logWithTag("YoYoAiRecognition", "onEventInit:" + toJsonString(result));
                // A null init result is dropped, so the listener hears nothing in that case.
                if (result == null) return;
                if (listener != null) {
                    handler.post(new TaskDispatcher(0, listener, result));
                }
            }

            // Stores the matching tag for later handleInput marks and turns each returned plu into
            // an InnerInfo paired with AppConfig.discountRate as text. It then hands the reply and
            // the result to AiBackgroundTask with code 6. getData() is dereferenced without a
            // check, so it must be non-null.
            @Override
            public void onEventAIMatching(YoYoMatchingReply matchingReply) {
                LogUtils2.logWithTag("YoYoAiRecognition，onEventAIMatching:", JsonUtils.toJson(matchingReply));
                if (matchingReply == null) return;
                String touristTag = matchingReply.getData().getMatchingTag();
                matchingTag = touristTag;
                AIDetectResult detectResult = new AIDetectResult();
                ArrayList<AIDetectResult.InnerInfo> innerInfos = new ArrayList<>();
                List<String> plus = matchingReply.getData().getPlus();
                // An empty or absent plu list still posts a result, with an empty resultList.
                if (AppUtils.isNotEmpty(plus)) {
                    for (int i = 0; i < plus.size(); i++) {
                        String code = plus.get(i);
                        innerInfos.add(new AIDetectResult.InnerInfo(code, String.valueOf(AppConfig.discountRate)));
                    }
                }
                detectResult.resultList = innerInfos;
                handler.post(new AiBackgroundTask(YoYoAiService.this, matchingReply, detectResult, 6));
            }

        }, config);
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> list, AiResultCallback callback) {
        LogUtils2.logWithTag("YoYoAiRecognition", "fetchRemoteUrlByGoodsName");
        // A previous fetch has not reached its last page yet
        if (pageNo < totalPages) {
            LogUtils2.logWithTag("YoYoAiRecognition", "fetchRemoteUrlByGoodsName_fail:商品抓取中");
            return;
        }
        goodsList = list;
        pageNo = 1;
        fetchedCount = 0;
        // Page count example: 120 goods give count 2 and totalPages 3, and 40 goods give count 0
        // and, through the max, totalPages 1. Cursor and counter are reset before the first page
        // is requested.
        int count = list.size() / pageSize;
        int remainder = count != 0 ? count + 1 : count;
        totalPages = remainder;
        totalPages = Math.max(remainder, 1);
        fetchGoodsUrlPage(callback);
    }

    /**
     * Opens the SDK settings activity, then posts TaskRunnable code 23 on success or
     * UiDispatchTask code 2 with the reply otherwise.
     */
    @Override
    public void checkLicense(Context context, final AISettingOpenCallback callback) {
        YoYoReply reply = YoYoUtils.startYoYoActivity(YoYoActivityTagEnum.SETTING);
        LogUtils2.logWithTag("YoYoAiRecognition", "openAiSetPage：" + toJsonString(reply));
        if (reply.getCode() == ReplyCode.Success) {
            handler.post(new TaskRunnable(23, callback, reply));
        } else {
            handler.post(new UiDispatchTask(2, callback, reply));
        }
    }

    /**
     * Opens the same settings activity as checkLicense but reports with different tasks:
     * AiTaskRunnable code 27 on success, TaskRunnable code 21 otherwise.
     */
    @Override
    public void showSettings(Context context, final AiSettingReplyListener callback) {
        YoYoReply reply = YoYoUtils.startYoYoActivity(YoYoActivityTagEnum.SETTING);
        LogUtils2.logWithTag("YoYoAiRecognition", "openCropPage：" + toJsonString(reply));
        if (reply.getCode() == ReplyCode.Success) {
            handler.post(new AiTaskRunnable(27, callback, reply));
        } else {
            handler.post(new TaskRunnable(21, callback, reply));
        }
    }

    @Override
    public void cancel() {
        // The flag is cleared before unInit, so the gated methods refuse work even if unInit
        // throws. Any exception from unInit is logged and not rethrown.
        AppConfig.isVipEnabled = false;
        try {
            LogUtils2.logWithTag("YoYoAiRecognition", "unInit");
            YoYoUtils.unInit();
        } catch (Exception e) {
            LogUtils2.logWithTag("YoYoAiRecognition", e.toString());
        }
    }

    /**
     * Order matters here: SDK shutdown comes first, then every pending posted task is removed,
     * then setModelSetting(null) runs, which posts nothing for a null callback.
     */
    @Override
    public void release() {
        cancel();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        setModelSetting(null);
    }

    @Override
    public void register(AiRegisterInfo info, BindTagCallback callback) {
        // info must be non-null because info.number is read for the log.
        LogUtils2.logWithTag("YoYoAiRecognition", "registerPos..." + info.number);
        YoYoCoreActivateRequest request = new YoYoCoreActivateRequest();
        YoYoCoreActivateInfo activateInfo = new YoYoCoreActivateInfo();
        activateInfo.setCdKey(info.number);
        request.setYoYoCoreActivateInfo(activateInfo);
        // The entered number becomes the CD key. The activation result arrives asynchronously in
        // PosReplyListener.
        YoYoUtils.initActivate(request, new PosReplyListener(this, callback));
    }

    /**
     * Checks activation first, then the exporting flag. It deletes any earlier study file so the
     * export starts fresh, then delegates to startRecognition with a PostErrorCallback that holds
     * the file path.
     */
    @Override
    public void uploadLog(Context context, AiUploadCallback aiUploadCallback) {
        if (!AppConfig.isVipEnabled) {
            handler.post(new AlgorithmErrorTask(aiUploadCallback, 1));
            return;
        }
        if (exporting) {
            handler.post(new ExportStatusTask(aiUploadCallback, 2));
            return;
        }
        String filePath = getStudyFilePath();
        File studyFile = new File(getStudyFilePath());
        if (studyFile.exists()) {
            studyFile.delete();
            LogUtils2.logWithTag("YmAiRecognition", "文件已存在，执行删除操作");
        }
        startRecognition(context, new PostErrorCallback(this, aiUploadCallback, filePath));
    }

    /**
     * Builds a one-item request that uses traceId as both plu and itemCode and asks the SDK to
     * delete that item's learned features. On success it posts DeleteSuccessRunnable; otherwise it
     * posts TaskRunnable code 25 with the reply. Nothing is downloaded.
     */
    @Override
    public void downloadModel(String traceId, String studyData, String goodsName, AiTaskCallback taskListener) {
        if (!AppConfig.isVipEnabled) {
            handler.post(new ActivateFirstRunnable(2, taskListener));
            return;
        }
        YoYoCoreItemInfo itemInfo = new YoYoCoreItemInfo();
        itemInfo.plu = traceId;
        itemInfo.itemName = goodsName;
        itemInfo.itemCode = traceId;
        ArrayList<YoYoCoreItemInfo> itemList = new ArrayList<>();
        itemList.add(itemInfo);
        YoYoCoreDealLearnDataMapRuleRequest request = new YoYoCoreDealLearnDataMapRuleRequest("", itemList, MapSkuFeatModeTypeEnum.DELETE_SKU_FEATURE);
        YoYoReply reply = YoYoUtils.dealLearnDataMapRule(request);
        LogUtils2.logWithTag("YoYoAiRecognition", "deleteStudyDataById_" + toJsonString(reply));
        if (reply.getCode() == ReplyCode.Success) {
            handler.post(new DeleteSuccessRunnable(2, taskListener));
        } else {
            handler.post(new TaskRunnable(25, taskListener, reply));
        }
    }

    /**
     * Checks the exporting flag before activation. Study data is fetched synchronously, and a
     * successful reply goes to the SDK package's AiTaskRunnable on the background pool with code
     * 5. A failure posts TaskRunnable code 22.
     */
    @Override
    public void startRecognition(final Context context, final AiDismissCallback aiDismissCallback) {
        if (exporting) {
            handler.post(new ExportErrorTask(aiDismissCallback, 5));
            return;
        }
        if (!AppConfig.isVipEnabled) {
            handler.post(new ExportResultTask(aiDismissCallback, 4));
            return;
        }
        YoYoReply reply = YoYoUtils.getStudyData();
        LogUtils2.logWithTag("YoYoAiRecognition", "exportStudyData_" + toJsonString(reply));
        if (reply.getCode() == ReplyCode.Success) {
            AppExecutors.getInstance().submitAsync(new cn.calmebex.yoyocore.utils.yoyo.AiTaskRunnable(this, reply, aiDismissCallback, 5));
        } else {
            handler.post(new TaskRunnable(22, aiDismissCallback, reply));
        }
    }

    /**
     * Requires activation. The folder picker opens only when the context is an Activity; otherwise
     * the method returns without any callback. The chosen folder is handled by
     * VipSearchItemListener.
     */
    @Override
    public void startCapture(final Context context, AiStudyImportCallback studyImportCallback) {
        if (!AppConfig.isVipEnabled) {
            handler.post(new AiTaskRunnable(2, studyImportCallback, AppUtils.getStringRes(R.string.tip_unactivated)));
            return;
        }
        if (context instanceof Activity) {
            FilePickerDialog folderPickerDialog = new FilePickerDialog((Activity) context, new VipSearchItemListener(this, context, studyImportCallback));
            folderPickerDialog.title = AppUtils.getStringRes(R.string.tip_selec_path_import_file);
            folderPickerDialog.confirmText = AppUtils.getStringRes(R.string.bt_ok);
            folderPickerDialog.themeColorRes = R.color.v2_theme_1c87ff;
            folderPickerDialog.fileType = "type_folder";
            folderPickerDialog.show();
        }
    }

    /**
     * Marks the last matching result against the item code before the underscore. For example,
     * ai_code 1001_Apple sends 1001 together with matchingTag. Unlike recognizeGoods, the split
     * has no limit, so 1001_Red_Apple gives three parts and is ignored. Codes without an
     * underscore are also skipped, and the outcome is only logged.
     */
    @Override
    public void handleInput(InputBean.DataBean dataBean, LearnCallback mainRightCallback) {
        String productId = dataBean.ai_code;
        LogUtils2.logWithTag("YoYoAiRecognition", "matchingTag:" + matchingTag + " productId:" + productId);
        if (productId.contains("_")) {
            String[] split = productId.split("_");
            if (split.length != 2) return;
            if (split.length > 1) {
                YoYoCoreAiMarkRequest request = new YoYoCoreAiMarkRequest(matchingTag, split[0], MarkTypeEnum.MarkMatchOut, 0, 0, 0, PriceUnitTypeEnum.WeightType, "", "", "", 0);
                YoYoReply reply = YoYoUtils.aiMark(request);
                String msg = reply.getCode() == ReplyCode.Success ? "学习成功：" + productId : "学习失败：" + productId + " msg:" + reply.getMessage();
                LogUtils2.logWithTag("YoYoAiRecognition", msg);
            }
        }
    }

    @Override
    public void setEventCallback(app.ai.AISettingCallback droplistCallback) {

    }

    @Override
    public String getSdkVersion() {
        // Returns the service package name that initSdk checks for, not a version number.
        return "cn.calmebex.service";
    }

    /**
     * Lets log lines handle a null reply by turning it into an empty string instead of calling
     * JsonUtils.
     */
    public static String toJsonString(YoYoReply reply) {
        if (reply == null) {
            return "";
        }
        return JsonUtils.toJson(reply);
    }

}
