/*
 * Exposes application-level requests as fluent call objects handed out by App.instance:
 * initialisation, activation, runtime settings, device information and feedback. Each factory
 * method returns a new call object whose setters only store values, and nothing reaches the
 * controller until BaseCall runs call(). Most calls forward to ControllerFactory.AppController.
 * The activation status, status code, trial activation and code activation requests go to
 * ControllerFactory.ActivateController instead. InitCall copies its settings into a nested Data
 * object before passing them on. A setter left uncalled leaves its field at the Java default or
 * declared initial value, and that value is what the controller receives.
 */
package com.zenbevan.ai.lib.call;

import android.content.Context;
import android.os.RemoteException;

import com.zenbevan.ai.core.bean.AlgoModel;
import com.zenbevan.ai.core.bean.AppVersion;
import com.zenbevan.ai.core.bean.DeviceData;
import com.zenbevan.ai.core.bean.OriginInfo;
import com.zenbevan.ai.core.bean.ShopInfo;
import com.zenbevan.ai.core.controller.ControllerFactory;
import com.zenbevan.ai.lib.FeedbackProgressListener;
import com.zenbevan.ai.lib.OnActivateListener;
import com.zenbevan.ai.lib.bean.Configuration;
import com.zenbevan.ai.lib.bean.Environment;

import java.io.Serializable;
import java.util.List;

/**
 * App调用
 */
public class App {
    /**
     * App has no fields; each factory method below builds a new call object, so pending settings
     * are never shared between requests.
     */
    public static App instance = new App();

    public ActivateCall activate() {
        return new ActivateCall();
    }

    public ActivateStatusCall activateStatus() {
        return new ActivateStatusCall();
    }

    public ActivateStatusCodeCall activateStatusCode() {
        return new ActivateStatusCodeCall();
    }

    public AiModelsCall aiModels() {
        return new AiModelsCall();
    }

    public AppTypeCall appType() {
        return new AppTypeCall();
    }

    public DeviceInfoCall deviceInfo() {
        return new DeviceInfoCall();
    }

    public FeedbackCall feedback() {
        return new FeedbackCall();
    }

    public InitCall init() {
        return new InitCall();
    }

    public ReleaseCall release() {
        return new ReleaseCall();
    }

    public SetDemoModeCall setDemoMode() {
        return new SetDemoModeCall();
    }

    public SetWithLiveLearnCall setWithLiveLearn() {
        return new SetWithLiveLearnCall();
    }

    public SetOperatorCall setOperator() {
        return new SetOperatorCall();
    }

    /**
     * The set-prefixed factory methods only create the call object; the value is stored with its
     * setter and applied when call() runs.
     */
    public OutputScoreLimitCall setOutputScoreLimitCall() {
        return new OutputScoreLimitCall();
    }

    public AutoSwitchCameraCall setAutoSwitchCamera() {
        return new AutoSwitchCameraCall();
    }

    public MiniRecogWeightCall setMiniRecogWeight() {
        return new MiniRecogWeightCall();
    }

    public RecogIntervalCall setRecogInterval() {
        return new RecogIntervalCall();
    }

    public RecogIntervalWeightCall setRecogIntervalWeight() {
        return new RecogIntervalWeightCall();
    }

    public PreSwitchCall setPreSwitch() {
        return new PreSwitchCall();
    }

    public TrialActivateCall trialActivate() {
        return new TrialActivateCall();
    }

    public UpdateNetworkStatusCall updateNetworkStatus() {
        return new UpdateNetworkStatusCall();
    }

    public UpdateShopInfoCall updateShopInfo() {
        return new UpdateShopInfoCall();
    }

    public VersionCall version() {
        return new VersionCall();
    }

    /**
     * 释放调用
     */
    public static class ReleaseCall extends BaseCall<Boolean> implements Serializable {
        @Override
        public Boolean call() throws RemoteException {
            // Takes no arguments and passes the controller's Boolean through unchanged.
            return ControllerFactory.AppController.release();
        }
    }

    public static class AppTypeCall extends BaseCall<String> {
        @Override
        public String call() {
            // Declared without throws RemoteException, so getAppType throws no checked exception
            // here; a runtime failure is still caught in BaseCall and turned into a Response.
            return ControllerFactory.AppController.getAppType();
        }

        @Override
        public String toString() {
            return "AppTypeCall{" +
                    '}';
        }
    }

    public static class AiModelsCall extends BaseCall<List<AlgoModel>> {
        @Override
        public List<AlgoModel> call() throws RemoteException {
            // Returns the controller's list as is; the call does no filtering or copying.
            return ControllerFactory.AppController.getAiModels();
        }

        @Override
        public String toString() {
            return "AiModelsCall{" +
                    '}';
        }
    }

    /**
     * 设备信息调用
     */
    public static class DeviceInfoCall extends BaseCall<DeviceData> {
        /**
         * 是否强制刷新
         */
        private boolean foreUpdate = false;

        @Override
        public DeviceData call() throws RemoteException {
            return ControllerFactory.AppController.getDeviceInfo();
        }

        @Override
        public String toString() {
            return "DeviceInfoCall{" +
                    '}';
        }
    }

    /**
     * 网络改变后的通知
     */
    public static class UpdateNetworkStatusCall extends BaseCall<Boolean> {
        @Override
        public Boolean call() {
            // Like AppTypeCall, declared without a checked exception; the controller's Boolean is
            // returned directly.
            return ControllerFactory.AppController.updateNetworkStatus();
        }

        @Override
        public String toString() {
            return "UpdateNetworkStatusCall{" +
                    '}';
        }
    }

    /**
     * function {@link App#version()}
     */
    public static class VersionCall extends BaseCall<AppVersion> {

        @Override
        public AppVersion call() throws RemoteException {
            return ControllerFactory.AppController.getVersion();
        }
    }

    /**
     * 获取激活状态
     */
    public static class ActivateStatusCall extends BaseCall<Boolean> {
        @Override
        public Boolean call() throws RemoteException {
            // Activation status comes from ActivateController, not AppController.
            return ControllerFactory.ActivateController.getActivateStatus();
        }
    }

    /**
     * 激活状态码调用
     */
    public static class ActivateStatusCodeCall extends BaseCall<Integer> {
        @Override
        public Integer call() throws RemoteException {
            // Returns the numeric status code from ActivateController, alongside the Boolean given
            // by ActivateStatusCall.
            return ControllerFactory.ActivateController.getActivateStatusCode();
        }
    }

    /**
     * 设置演示模式
     */
    public static class SetDemoModeCall extends BaseCall<Boolean> {
        private boolean isDemo;

        @Override
        public Boolean call() throws RemoteException {
            // isDemo stays false unless model() is called, so a bare SetDemoModeCall sends false.
            return ControllerFactory.AppController.setWithDemoMode(this.isDemo);
        }

        /**
         * Despite its name, this setter stores the demo flag that call() passes to
         * setWithDemoMode.
         */
        public SetDemoModeCall model(boolean isDemo) {
            this.isDemo = isDemo;
            return this;
        }

        @Override
        public String toString() {
            return "SetDemoModeCall{" +
                    '}';
        }
    }

    /**
     * 设置是否开启动态学习
     */
    public static class SetWithLiveLearnCall extends BaseCall<Boolean> {
        private boolean value;

        @Override
        public Boolean call() throws RemoteException {
            // value keeps its false default if the setter is skipped.
            return ControllerFactory.AppController.setWithLiveLearn(this.value);
        }

        public SetWithLiveLearnCall value(boolean value) {
            this.value = value;
            return this;
        }
    }

    /**
     * 设置操作人员信息
     */
    public static class SetOperatorCall extends BaseCall<Boolean> {
        private String operator;

        @Override
        public Boolean call() throws RemoteException {
            // operator is null unless operator() was called, and it is passed as is.
            return ControllerFactory.AppController.setOperator(this.operator);
        }

        public SetOperatorCall operator(String operator) {
            this.operator = operator;
            return this;
        }

        @Override
        public String toString() {
            return "SetOperatorCall{" +
                    '}';
        }
    }


    /**
     * 试用激活调用
     */
    public static class TrialActivateCall extends BaseCall<Boolean> {
        private ShopInfo shopInfo;

        @Override
        public Boolean call() throws RemoteException {
            // Sends shopInfo to ActivateController; it is null if shopInfo() was skipped.
            return ControllerFactory.ActivateController.trialActivate(this.shopInfo);
        }

        public TrialActivateCall shopInfo(ShopInfo shopInfo) {
            this.shopInfo = shopInfo;
            return this;
        }
    }

    /**
     * 激活码激活调用
     */
    public static class ActivateCall extends BaseCall<Boolean> {
        private String cdKey;
        private ShopInfo shopInfo;

        @Override
        public Boolean call() throws RemoteException {
            // Both arguments go to ActivateController in this order; either one is null if its
            // setter was skipped.
            return ControllerFactory.ActivateController.activate(this.cdKey, this.shopInfo);
        }

        public ActivateCall cdKey(String cdKey) {
            this.cdKey = cdKey;
            return this;
        }

        public ActivateCall shopInfo(ShopInfo shopInfo) {
            this.shopInfo = shopInfo;
            return this;
        }
    }

    /**
     * app初始化
     */
    public static class InitCall extends BaseCall<Boolean> {
        /**
         * Defaults when setters are skipped: all five fields are null.
         */
        private Context context;
        private OriginInfo originInfo;
        private OnActivateListener onActivateListener;
        private Configuration configuration;
        private Environment environment;

        @Override
        public Boolean call() throws RemoteException {
            // A new Data is built each time, copying the five fields as they are now, so the
            // controller sees one object instead of five parameters.
            return ControllerFactory.AppController.init(new Data(this));
        }

        public InitCall context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The parameter is stored as environment and reaches the controller through
         * Data.isDebug(), which returns this same Environment.
         */
        public InitCall environment(Environment isDebug) {
            this.environment = isDebug;
            return this;
        }

        /**
         * Stored as configuration and read back by the controller through Data.getInitConfigure().
         */
        public InitCall initConfigure(Configuration configuration) {
            this.configuration = configuration;
            return this;
        }

        public InitCall onActivateListener(OnActivateListener onActivateListener) {
            this.onActivateListener = onActivateListener;
            return this;
        }

        public InitCall originInfo(OriginInfo originInfo) {
            this.originInfo = originInfo;
            return this;
        }

        /**
         * Carries the init arguments. The private constructor means it is created inside App, as
         * InitCall.call() does, and it exposes only getters.
         */
        public static final class Data {
            private Context context;
            private OriginInfo originInfo;
            private OnActivateListener onActivateListener;
            private Configuration configuration;
            private Environment isDebug;

            /**
             * @param call context
             *             environment
             *             originInfo
             *             onActivateListener
             */
            private Data(InitCall call) {
                // Only references are copied, so the Context and listener handed to the controller
                // are the instances the caller supplied.
                this.context = call.context;
                this.originInfo = call.originInfo;
                this.onActivateListener = call.onActivateListener;
                this.configuration = call.configuration;
                // The environment field of InitCall is renamed isDebug here.
                this.isDebug = call.environment;
            }

            public Context getContext() {
                return this.context;
            }

            public Configuration getInitConfigure() {
                return this.configuration;
            }

            public OnActivateListener getOnActivateListener() {
                return this.onActivateListener;
            }

            public OriginInfo getOriginInfo() {
                return this.originInfo;
            }

            public Environment isDebug() {
                return isDebug;
            }
        }
    }

    /**
     * 反馈调用
     */
    public static class FeedbackCall extends BaseCall<Boolean> {
        private FeedbackProgressListener mFeedbackProgressListener;
        /**
         * doCancel defaults to false. It is passed before the progress listener, which is null if
         * never set.
         */
        private boolean doCancel = false;

        @Override
        public Boolean call() throws RemoteException {
            return ControllerFactory.AppController
                    .feedback(doCancel, mFeedbackProgressListener);
        }

        /**
         * Each setter returns this, so one expression can configure and run the call, e.g.
         * feedback().setDoCancel(true).execute().
         */
        public FeedbackCall setDoCancel(boolean doCancel) {
            this.doCancel = doCancel;
            return this;
        }

        public FeedbackCall setFeedbackProgressListener(
                FeedbackProgressListener feedbackProgressListener) {
            mFeedbackProgressListener = feedbackProgressListener;
            return this;
        }

        @Override
        public String toString() {
            return "FeedbackCall{" +
                    '}';
        }
    }

    /**
     * 商铺信息的更新
     */
    public static class UpdateShopInfoCall extends BaseCall<Boolean> {
        private String shopName;
        private String scaleAlias;

        @Override
        public Boolean call() throws RemoteException {
            // The controller's result is not used: call() returns true whenever updateShopInfo
            // returns without throwing, and an exception goes to BaseCall's handlers instead.
            ControllerFactory.AppController.updateShopInfo(this.shopName, this.scaleAlias);
            return true;
        }

        public UpdateShopInfoCall scaleAlias(String scaleAlias) {
            this.scaleAlias = scaleAlias;
            return this;
        }

        public UpdateShopInfoCall shopName(String shopName) {
            this.shopName = shopName;
            return this;
        }

        @Override
        public String toString() {
            return "UpdateShopInfoCall{" +
                    '}';
        }
    }

    /**
     * 设置识别间隔时间
     */
    public static class RecogIntervalCall extends BaseCall<Boolean> {
        /**
         * intervalTime is 0 until intervalTime() is called, and call() sends it unchanged with no
         * range check.
         */
        private long intervalTime;

        /**
         * 设置识别间隔时间
         *
         * @param intervalTime 间隔时间
         */
        public RecogIntervalCall intervalTime(long intervalTime) {
            this.intervalTime = intervalTime;
            return this;
        }

        @Override
        public Boolean call() throws RemoteException {
            return ControllerFactory.AppController.setRecogInterval(this.intervalTime);
        }
    }

    /**
     * 设置识别得分限制
     */
    public static class OutputScoreLimitCall extends BaseCall<Boolean> {
        private float score;

        @Override
        public Boolean call() throws RemoteException {
            // score defaults to 0.0f and is sent unchanged.
            return ControllerFactory.AppController.setOutputScoreLimit(score);
        }

        public OutputScoreLimitCall score(float score) {
            this.score = score;
            return this;
        }
    }

    /**
     * 自动切换摄像头
     */
    public static class AutoSwitchCameraCall extends BaseCall<Boolean> {
        /**
         * A boxed Boolean, so it stays null until value() is called and is passed to
         * setAutoSwitchCamera as that object.
         */
        private Boolean value;

        @Override
        public Boolean call() throws RemoteException {
            return ControllerFactory.AppController.setAutoSwitchCamera(value);
        }

        public AutoSwitchCameraCall value(Boolean autoSwitch) {
            this.value = autoSwitch;
            return this;
        }
    }

    /**
     * 微重量识别
     */
    public static class MiniRecogWeightCall extends BaseCall<Boolean> {
        private int miniRecogWeight;

        @Override
        public Boolean call() {
            // miniRecogWeight is 0 until set; call() is declared without a checked exception.
            return ControllerFactory.AppController.setMiniRecogWeight(miniRecogWeight);
        }

        public MiniRecogWeightCall miniRecogWeight(int miniRecogWeight) {
            this.miniRecogWeight = miniRecogWeight;
            return this;
        }

        @Override
        public String toString() {
            return "MiniRecogWeightCall{" +
                    '}';
        }
    }

    /**
     * 设置识别间隔重量
     */
    public static class RecogIntervalWeightCall extends BaseCall<Boolean> {
        private int recogIntervalWeight;

        @Override
        public Boolean call() throws RemoteException {
            // recogIntervalWeight defaults to 0 and is passed unchanged.
            return ControllerFactory.AppController.setRecogIntervalWeight(recogIntervalWeight);
        }

        public RecogIntervalWeightCall recogIntervalWeight(int recogIntervalWeight) {
            this.recogIntervalWeight = recogIntervalWeight;
            return this;
        }

        @Override
        public String toString() {
            return "RecogIntervalWeightCall{" +
                    '}';
        }
    }

    /**
     * 预切换设置
     */
    public static class PreSwitchCall extends BaseCall<Boolean> {
        private int value;

        @Override
        public Boolean call() throws RemoteException {
            return ControllerFactory.AppController.setPreSwitch(this.value);
        }

        /**
         * The argument named presence is stored as value and sent to setPreSwitch; the default is
         * 0.
         */
        public PreSwitchCall value(int presence) {
            this.value = presence;
            return this;
        }
    }

}
