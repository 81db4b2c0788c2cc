/*
 * Defines the operations that each recognition backend exposes: lifecycle (initSdk, retryInit,
 * release), status checks, listener and callback registration, recognition and learning calls,
 * model and license handling, and database loading. AiRecognitionManager implements it by
 * forwarding each call to the backend chosen in setChannel. A backend becomes selectable only once
 * it implements this interface and has a case there, plus one in downloadDatabase if it imports
 * databases. Results come back through the passed callback objects, except for the version string
 * and the three boolean checks.
 */
package ai.recognition;

import android.content.Context;

import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiModalBean;
import com.garsavel.kpos.bean.AiRegisterInfo;
import com.garsavel.kpos.bean.InputBean;
import com.garsavel.kpos.fragment.AISettingFragment;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.fragment.AISettingOpenCallback;
import com.garsavel.kpos.fragment.AISettingRecognitionCallback;
import com.garsavel.kpos.fragment.ExtTagCallback;
import com.garsavel.kpos.fragment.ModalSelectCallback;

import app.ai.AISettingCallback;
import app.ai.AiConfigSaveCallback;
import app.ai.AiStudyImportCallback;
import app.ai.AiUploadCallback;
import app.ai.BindTagCallback;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiOperationListener;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiResultCallback;
import app.ai.callback.AiTaskCallback;
import app.ai.callback.FragmentCallback;
import app.ai.callback.LearnCallback;
import app.ui.ManualFixPicCallback;

import java.util.List;

/**
 * AISDK接口
 */
public interface AiService {

    String getSdkVersion();

    /**
     * AiRecognitionManager.retryInit skips retrying when the backend returns true here.
     */
    boolean isSupported();

    boolean isRunning();

    void setResultListener(AiDetectCallback listener);

    void setListener(AiRecognitionCallback listener);

    void uploadLog(Context context,AiUploadCallback callback);

    void startCamera(Context context,AiConfigSaveCallback callback);

    void initSdk(Context context,AiOperationListener listener,boolean fromReset);

    /**
     * The manager's retryInit calls this on the backend with true and false as the two flags.
     */
    void retryInit(AiOperationListener listener, boolean init, boolean reset);

    void release();

    boolean isReady();

    void setEventCallback(AISettingCallback callback);

    void setDataListener(ManualFixPicCallback listener);

    void setModelSetting(AISettingFragment.SettingActionCallbackImpl settingCallback);

    void setPreview(ExtTagCallback callback);

    void setModelCallback(AISettingRecognitionCallback cb);

    void matchGoods(List<AIGoodsInfoBean> previousBatch,AiResultCallback callback);

    void recognizeGoods(List<AIGoodsInfoBean> previousBatch,FragmentCallback callback);

    void handleInput(InputBean.DataBean bean, LearnCallback fragmentCallback);

    void showSettings(Context context,AISettingFragment.AiSettingReplyListener aiSettingReplyListener);

    void startCapture(Context context, AiStudyImportCallback callback);

    void startRecognition(Context context, AiDismissCallback callback);

    void register(AiRegisterInfo info, BindTagCallback callback);

    void cancel();

    void loadModel(Context context, AISettingBindingCallback modelCallback);

    void setInitCallback(AISettingFragment.AISettingCallback initCallback);

    void loadModal(AiModalBean bean, ModalSelectCallback callback);

    void checkLicense(Context context, AISettingOpenCallback cb);

    void downloadModel(String code, String aiCodeNew, String name, AiTaskCallback taskCallback);

    /**
     * modelPath is the directory reported after unzipping in downloadDatabase, or the raw
     * downloaded path for AoShiAiRecognizer.
     */
    void loadDatabase(AiFinishCallback callback,String modelPath);

}
