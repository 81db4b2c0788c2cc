/*
 * Routes the AiService calls to one recognition backend chosen by a channel code, and adds
 * app-level helpers around it. setChannel builds that backend into delegate. Most interface
 * methods then forward to it, and they do nothing or return an empty or false value while delegate
 * is null. initSdk and retryInit share lastCallTime and initRetryCount, which keep retries at
 * least 30 s apart and cap how many run. downloadDatabase unzips an exported learning database and
 * hands it to the backend matching its type. The static picture helpers read AIGoodsInfoBean rows
 * through greenDAO, and queueLocalImgDownload fills goodsQueue with rows that still lack a local
 * image.
 */
package ai.recognition;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AIGoodsInfoBeanDao;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;
import com.garsavel.kpos.utils.AiItemFragment;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DatabaseManager;
import com.garsavel.kpos.utils.DelayedDispatchQueue;
import com.garsavel.kpos.utils.FileUtils;
import api.AppConfig;
import app.ai.AISettingCallback;
import app.ai.AiConfigSaveCallback;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai2.AiRecognitionImpl;
import app.ai2.AiDeviceSyncHelper;
import app.ai2.AoShiAiRecognizer;
import app.ai2.ChangShiAiRecognition;
import app.ai2.RetryHandlerPlaceholder;
import app.ai2.RonssonAiRecognizer;
import app.ai2.MitatorAiRecognizer;
import app.ai2.WmSdkAiService;
import app.ai2.YoYoAiService;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.LearnCallback;
import app.log.layout.MiscUtils;
import app.ui.ManualFixPicCallback;
import storage.AppEventHelper;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * AI识别SDK 管理类
 */
public final class AiRecognitionManager implements AiService {
    public static AiRecognitionManager instance;
    /**
     * Current backend, set by setChannel; null before the first known code and after an unknown
     * one.
     */
    public AiService delegate;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Time in ms of the last initSdk or retryInit that reached the delegate; retryInit measures
     * its spacing from this.
     */
    public long lastCallTime = 0;
    /**
     * Example: initSdk at t=0 makes every retryInit return early until t=30000 ms.
     */
    public final long initIntervalMs = 30000; //两次调用间隔不少于30s

    /**
     * Code from the last setChannel call that rebuilt the backend; it is stored even when the code
     * matched no backend.
     */
    public String channelType;
    public void setChannel(String channel){
        // Switching to a different code releases the old backend first; repeating the same code
        // with a live delegate keeps the current instance untouched.
        if (delegate != null && !TextUtils.equals(channelType,channel)){
            delegate.release();
            delegate = null;
        }
        // After the block above this is true whenever delegate is null, so a first call or a
        // changed code always builds a new backend.
        if (delegate == null || !TextUtils.equals(channelType,channel)){
            channelType = channel;
            // channel must be non-null, because a String switch on null throws
            // NullPointerException; unknown codes fall to default and leave delegate null, turning
            // the forwarded calls into no-ops.
            switch (channel) {
                case "1":
                    delegate = new RetryHandlerPlaceholder();
                    break;
                case "2":
                    delegate = new WmSdkAiService();
                    break;
                case "3":
                    delegate = new YoYoAiService();
                    break;
                case "4":
                    delegate = new AiDeviceSyncHelper();
                    break;
                case "5":
                    delegate = new MitatorAiRecognizer();
                    break;
                case "6":
                    delegate = new AoShiAiRecognizer();
                    break;
                case "7":
                    delegate = new ChangShiAiRecognition();
                    break;
                case "8":
                    delegate = new AiRecognitionImpl();
                    break;
                case "9":
                    delegate = new RonssonAiRecognizer();
                    break;
                default:
                    break;
            }
        }
    }

    public AiRecognitionManager(){
    }

    /**
     * 获取单例实例
     */
    public static AiRecognitionManager getInstance() {
        if (instance == null) {
            synchronized (AiRecognitionManager.class) {
                if (instance == null) {
                    instance = new AiRecognitionManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getSdkVersion() {
        // Returns an empty string when no backend is selected.
        return delegate != null ? delegate.getSdkVersion() : "";
    }

    @Override
    public boolean isSupported() {
        // Returns false whatever the delegate reports; retryInit asks the delegate directly
        // instead.
        return false;
    }
    @Override
    public boolean isRunning() {
        return delegate != null && delegate.isRunning();
    }
    @Override
    public void setResultListener(AiDetectCallback listener) {
        if (delegate != null) {
            delegate.setResultListener(listener);
        }
    }

    @Override
    public void setListener(AiRecognitionCallback listener) {
        if (delegate != null) {
            delegate.setListener(listener);
        }
    }

    @Override
    public void uploadLog(Context context, AiUploadCallback callback) {
        if (delegate != null) {
            delegate.uploadLog(context,callback);
        }
    }

    @Override
    public void startCamera(Context context, AiConfigSaveCallback callback) {
        if (delegate != null) {
            delegate.startCamera(context,callback);
        }
    }

    @Override
    public void initSdk(Context context,AiOperationListener listener,boolean fromReset) {
        if (delegate != null) {
            // Stamps the time before delegating, so retryInit waits a full interval after the
            // first init.
            lastCallTime = System.currentTimeMillis();
            delegate.initSdk(context, listener, fromReset);
        }
    }

    @Override
    public void retryInit(AiOperationListener listener,boolean fromReset,boolean reset) {
        // Retries only when a backend exists and its own isSupported returns false.
        if (delegate == null || delegate.isSupported()){
            return;
        }
        long currentTime = System.currentTimeMillis();
        // Example: the last call at t=10000 and now at t=35000 gives 25000 < 30000, so the method
        // returns; at t=40001 it proceeds.
        if (currentTime - lastCallTime < initIntervalMs) {
            return;
        }
        // The check runs before the increment, so counts 0 to 3 pass and four retries are
        // forwarded; the fifth attempt logs and returns.
        if (initRetryCount > 3){
            LogUtils2.logWithTag("AiRecognitionManager","initSdk:初始化失败，超过3次重试");
            return;
        }
        initRetryCount++;
        LogUtils2.logWithTag("AiRecognitionManager","initSdk:初始化未完成，再次初始化");
        lastCallTime = System.currentTimeMillis();
        // The delegate gets a local listener and the fixed flags true and false in place of the
        // caller's arguments. Only onWarning acts, writing channelType into AppConfig.lastOrderNo.
        delegate.retryInit(new AiOperationListener() {
            @Override
            public void onWarning(BaseAiResp resp) {
                AppConfig.lastOrderNo = channelType;
                LogUtils2.logWithTag("AiRecognitionManager","initSdk:初始完成");
            }
            @Override
            public void onError(BaseAiResp resp) {

            }

            @Override
            public void onRetry(BaseAiResp resp) {

            }

        },true,false);
    }

    @Override
    public void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public boolean isReady() {
        return delegate != null && delegate.isReady();
    }

    @Override
    public void setEventCallback(AISettingCallback callback) {
        if (delegate != null) {
            delegate.setEventCallback(callback);
        }
    }
    /**
     * Counts the retries forwarded so far; retryInit checks it before incrementing it.
     */
    public int initRetryCount = 0;

    @Override
    public void setDataListener(ManualFixPicCallback listener) {
        if (delegate != null) {
            delegate.setDataListener(listener);
        }
    }

    @Override
    public void setModelSetting(AISettingFragment.SettingActionCallbackImpl settingCallback) {
        if (delegate != null) {
            delegate.setModelSetting(settingCallback);
        }
    }

    @Override
    public void setPreview(ExtTagCallback callback) {
        if (delegate != null) {
            delegate.setPreview(callback);
        }
    }

    @Override
    public void matchGoods(List<AIGoodsInfoBean> goods, AiResultCallback resultCallback) {
        if (delegate != null) {
            delegate.matchGoods(goods,resultCallback);
        }
    }

    @Override
    public void recognizeGoods(List<AIGoodsInfoBean> goods, FragmentCallback resultCallback) {
        if (delegate != null) {
            delegate.recognizeGoods(goods,resultCallback);
        }
    }

    @Override
    public void handleInput(InputBean.DataBean bean, LearnCallback fragmentCallback) {
        if (delegate != null) {
            delegate.handleInput(bean,fragmentCallback);
        }
    }

    @Override
    public void showSettings(Context context, AISettingFragment.AiSettingReplyListener aiSettingReplyListener) {
        if (delegate != null) {
            delegate.showSettings(context,aiSettingReplyListener);
        }
    }

    @Override
    public void setModelCallback(AISettingRecognitionCallback cb) {
        if (delegate != null) {
            delegate.setModelCallback(cb);
        }
    }


    @Override
    public void startCapture(Context context, AiStudyImportCallback callback) {
        if (delegate != null) {
            delegate.startCapture(context, callback);
        }
    }

    @Override
    public void startRecognition(Context context, AiDismissCallback callback) {
        if (delegate != null) {
            delegate.startRecognition(context, callback);
        }
    }

    @Override
    public void register(AiRegisterInfo info, BindTagCallback callback) {
        if (delegate != null) {
            delegate.register(info,callback);
        }
    }

    @Override
    public void cancel() {
        if (delegate != null) {
            delegate.cancel();
        }
    }

    @Override
    public void loadModel(Context context, AISettingBindingCallback modelCallback) {
        if (delegate != null) {
            delegate.loadModel(context, modelCallback);
        }
    }

    @Override
    public void setInitCallback(AISettingFragment.AISettingCallback initCallback) {
        if (delegate != null) {
            delegate.setInitCallback(initCallback);
        }
    }

    @Override
    public void loadModal(AiModalBean bean, ModalSelectCallback callback) {
        if (delegate != null) {
            delegate.loadModal(bean,callback);
        }
    }

    @Override
    public void checkLicense(Context context, AISettingOpenCallback aiSettingCallback) {
        if (delegate != null) {
            delegate.checkLicense(context,aiSettingCallback);
        }
    }

    @Override
    public void downloadModel(String code, String aiCodeNew, String name, AiTaskCallback cb) {
        if (delegate != null) {
            delegate.downloadModel(code, aiCodeNew, name, cb);
        }
    }

    /**
     * 解压数据库文件并加载到当前识别SDK
     * @param type 识别SDK类型
     * @param path 数据库文件路径
     */
    public void downloadDatabase(String type, String path) {
        switch (type) {
            case "0":
                if (delegate != null && (delegate instanceof RetryHandlerPlaceholder)) {

                }
                break;
            case "1":
                if (delegate != null && (delegate instanceof WmSdkAiService)) {
                    // Extracts the zip at path into the backend's database directory, passing a
                    // file name specific to this backend; loading starts in onSuccess with the
                    // directory the unzip reports.
                    FileUtils.unZipFileAsync(new FileUtils.ZipCallback() {
                        @Override
                        public void onSuccess(String outputDir) {
                            ((WmSdkAiService) delegate).loadDatabase(new NoopCallback(),outputDir);
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    },path,((WmSdkAiService) delegate).getDatabaseDir(),"ExportWmAceKG.db");
                }
                break;
            case "2":
                // Same pattern as type "1", using the YoYo export directory and its own file name
                // and completion callback.
                if (delegate != null && (delegate instanceof YoYoAiService)) {
                    FileUtils.unZipFileAsync(new FileUtils.ZipCallback() {
                        @Override
                        public void onSuccess(String outputDir) {
                            ((YoYoAiService) delegate).loadDatabase(new YoyoStudyDoneCallback(),outputDir);
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    },path,((YoYoAiService) delegate).getExportDir(),"yoyo_study.yodat");
                }
                break;
            case "3":
                if (delegate != null && (delegate instanceof MitatorAiRecognizer)) {
                    // This branch uses FileUtils.unZipFile with path first and callback last and
                    // passes no file name, then loads from the reported directory.
                    FileUtils.unZipFile(path,((MitatorAiRecognizer) delegate).getExportDir(),new FileUtils.ZipCallback() {
                        @Override
                        public void onSuccess(String outputDir) {
                            ((MitatorAiRecognizer) delegate).loadDatabase(new SendDoneCallback(),outputDir);
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    });
                }
                break;
            case "4":
                if (delegate != null && (delegate instanceof AiDeviceSyncHelper)) {

                }
                break;
            case "6":
                if (delegate != null && (delegate instanceof AoShiAiRecognizer)) {
                    // This backend receives the downloaded path as given, without unzipping.
                    delegate.loadDatabase(new DownloadDoneCallback(), path);
                }
                break;
            case "7":
                if (delegate != null && (delegate instanceof ChangShiAiRecognition)) {
                    FileUtils.unZipFileAsync(new FileUtils.ZipCallback() {
                        @Override
                        public void onSuccess(String outputDir) {
                            // Calls loadDatabase through the interface, with no cast, once
                            // extraction succeeds.
                            delegate.loadDatabase(new ChangshiDbDoneCallback(), outputDir);
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    },path,((ChangShiAiRecognition) delegate).getExportDir(),"changshi.cs_db");
                }
                break;
            case "8":
                if (delegate != null && (delegate instanceof AiRecognitionImpl)) {
                    FileUtils.unZipFileAsync(new FileUtils.ZipCallback() {
                        @Override
                        public void onSuccess(String outputDir) {
                            delegate.loadDatabase(new LxxDbDoneCallback(), outputDir);
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    },path,((AiRecognitionImpl) delegate).getExportDir(),"study.lxx_db");
                }
                break;
            case "9":
                if (delegate != null && (delegate instanceof RonssonAiRecognizer)){
                    // Unlike the other branches, the target is a fixed "database" folder under
                    // external storage and not a directory supplied by the backend.
                    FileUtils.unZipFileAsync(new FileUtils.ZipCallback() {
                        @Override
                        public void onSuccess(String outputDir) {
                            delegate.loadDatabase(new RxAiDataDoneCallback(), outputDir);
                        }

                        @Override
                        public void onFailed(String errorMsg) {

                        }
                    },path,Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "database","RxAiData.db");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDatabase(AiFinishCallback callback, String modelPath) {
        if (delegate != null) {
            delegate.loadDatabase(callback,modelPath);
        }
    }

    /**
     * 手动修复图片保存到本地，自定义文件夹
     */
    public static String getCustomPicDir() {
        // The trailing slash lets callers append key + ".jpg" directly; for example, key abc gives
        // <storageDir>/kpos_custom_aipic/abc.jpg.
        String kposDir = AppEventHelper.getStorageDir();
        return kposDir + "/kpos_custom_aipic/";
    }

    /**
     * 获取商品图片文件路径
     * @param key 唯一id
     */
    public static String getGoodsPicPath(String key) {
        AIGoodsInfoBeanDao aiDao = DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao();

        QueryBuilder<AIGoodsInfoBean> raw_data = aiDao.queryBuilder();
        Property prop = AIGoodsInfoBeanDao.Properties.Key;

        raw_data.where(prop.eq(key));
        // Only the first matching row is used; when no row matches, the method returns an empty
        // string.
        List<AIGoodsInfoBean> aiInfoList = raw_data.list();
        if (AppUtils.isNotEmpty(aiInfoList)){
            AIGoodsInfoBean aiInfoBean = aiInfoList.get(0);
            String aiImgUrl = aiInfoBean.getLocalImgUrl();
            String serverImgUrl = aiInfoBean.getServerImgUrl();

            //判断手动修复的图片是否保存在本地
            if (TextUtils.equals("2",aiInfoBean.getPic_mode())){
                File file = new File(getCustomPicDir() + aiInfoBean.getKey() + ".jpg");
                if (file.exists()){
                    return file.getAbsolutePath();
                } else if (TextUtils.isEmpty(aiImgUrl)){
                    return serverImgUrl;
                } else {
                    LogUtils2.logWithTag("getGoodsPic", "手动配图文件不存在，取自动配图图片：" + aiImgUrl);
                    if (new File(aiImgUrl).exists()){
                        return aiImgUrl;
                    } else {
                        LogUtils2.logWithTag("getGoodsPic", "本地图片不存在，重置数据库localImg字段：" + aiImgUrl);
                        // Setting the field to null rather than an empty string makes the row
                        // match the IS NULL query in queueLocalImgDownload, so its image is queued
                        // for download again.
                        aiInfoBean.setLocalImgUrl(null);
                        aiDao.update(aiInfoBean);
                        return serverImgUrl;
                    }
                }
            } else if (TextUtils.isEmpty(aiImgUrl)){
                // With neither URL, a custom picture is still used if present; otherwise the empty
                // or null serverImgUrl itself is returned.
                if (TextUtils.isEmpty(serverImgUrl)){
                    LogUtils2.logWithTag("getGoodsPic", "远端图片不存在：" + aiInfoBean.getKey());
                    File file = new File(getCustomPicDir() + aiInfoBean.getKey() + ".jpg");
                    if (file.exists()){
                        LogUtils2.logWithTag("getGoodsPic", "远端图片不存在，取手动配图的图片：" + file.getAbsolutePath());
                        return file.getAbsolutePath();
                    } else {
                        return serverImgUrl;
                    }
                } else {
                    return serverImgUrl;
                }
            } else if (new File(aiImgUrl).exists()){
                return aiImgUrl;
            } else {
                LogUtils2.logWithTag("getGoodsPic", "本地图片不存在，重置数据库localImg字段：" + aiImgUrl);
                aiInfoBean.setLocalImgUrl(null);
                aiDao.update(aiInfoBean);
                return serverImgUrl;
            }
        }

        return "";
    }

    /**
     * 下载本地图片处理任务
     */
    public void queueLocalImgDownload() {
        //如果当前队列为空，就查询localImg_url为空的文件
        if (goodsQueue.queue.size() == 0){
            AIGoodsInfoBeanDao aiInfoDao = DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao();
            QueryBuilder<AIGoodsInfoBean> raw_data = aiInfoDao.queryBuilder();
            Property prop = AIGoodsInfoBeanDao.Properties.LocalImgUrl;
            // The conditions are SQL fragments appended to the column name; a row whose
            // localImgUrl is an empty string does not match IS NULL and is skipped.
            WhereCondition localImgCondition = new WhereCondition.PropertyCondition(prop, " IS NULL");

            WhereCondition[] array = new WhereCondition[1];
            Property prop2 = AIGoodsInfoBeanDao.Properties.ServerImgUrl;
            array[0] = new WhereCondition.PropertyCondition(prop2, " IS NOT NULL");
            // greenDAO joins the first condition and the array entries with AND: local path
            // missing and server URL present.
            raw_data.where(localImgCondition, array);
            List<AIGoodsInfoBean> aiBeans = raw_data.list();

            List<AIGoodsInfoBean> list = goodsQueue.queue;
            list.clear();
            list.addAll(aiBeans);
            LogUtils2.logWithTag("executeLocalImgTask", "查询所有localImg为空,serverImg不为空的行_" + aiBeans.size());
            //开始进行处理
            if (list.size() > 0){
                // The download event is posted only when at least one row needs work.
                MiscUtils.postEventMessage("event_launch_download_pic");
            }
        } else {
            LogUtils2.logWithTag("executeLocalImgTask", "已经有图片下载任务");
        }
    }

    public List<AIGoodsInfoBean> pendingGoods = new ArrayList<>();
    /**
     * Its queue list holds rows waiting for image download; queueLocalImgDownload refills it only
     * when empty.
     */
    public final DelayedDispatchQueue<AIGoodsInfoBean> goodsQueue = new DelayedDispatchQueue<>(null, 0);
    public AiItemFragment configHelper;

    /**
     * 解压手动配图文件到自定义图片文件夹
     * @param url
     */
    public static void downloadCustomPic(String url) {
        // Extracts into the same folder that getGoodsPicPath searches for <key>.jpg hand-fixed
        // pictures.
        FileUtils.unZipFile(url,getCustomPicDir(),new UnzipCallback());
    }
}
