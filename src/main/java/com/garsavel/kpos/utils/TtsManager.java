/*
 * Owns the app's text-to-speech engine and the prompt that offers to install or set it up.
 * Construction, normally through getInstance, calls initTts, which creates a TextToSpeech only
 * when a specific speech package is installed and configures it once init succeeds. The speak
 * methods post runnables to a main-thread Handler. showInstallPrompt shows either a strong notice
 * whose buttons run SpeechInstallTask or a TtsConfirmDialog, and results go back through
 * TtsResultCallback.
 */
package com.garsavel.kpos.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import app.ai2.TaskDispatcher;
import auth.StrongNotifyHelper;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.NotifyConfigBean;
import com.garsavel.kpos.fragment.MultiActionRunnable;
import com.garsavel.kpos.ui.SwitchTaskRunnable;
import app.base.AppContextHolder;
import app.dialog2.TtsConfirmDialog;

import java.util.Locale;
import java.util.UUID;

public final class TtsManager {
    /**
     * Bound to the main looper, so every posted speech task runs on the UI thread in post order,
     * whatever thread posts it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created from the context of the first showInstallPrompt call and reused afterwards, so later
     * contexts are not used. SpeechInstallTask reads it.
     */
    public PackageDownloadController installHelper;



    /**
     * Null until a TextToSpeech is created, and set back to null if initialization fails.
     */
    public TextToSpeech tts;
    public boolean ready = false;
    /**
     * Text to speak as soon as initialization succeeds. In this class it is read only in the init
     * callback.
     */
    public String pendingText;
    public AudioManager audioManager;

    public int state;

    /**
     * Set once the cashier has been sent to the system TTS settings from the set-up prompt.
     */
    public boolean settingsOpened;


    public static TtsManager instance;


    /**
     * Lazy creation with double-checked locking under the class lock. The first call pays for
     * initTts.
     */
    public static TtsManager getInstance(){

        if (instance == null) {
            synchronized (TtsManager.class) {
                if (instance == null) {
                    instance = new TtsManager();
                }
            }
        }
        return instance;
    }
    public TtsManager(){
        initTts();
    }
    public final void initTts() {

        if (audioManager == null) {
            audioManager = (AudioManager) AppContextHolder.context.getSystemService(Context.AUDIO_SERVICE);
        }

        // 仅在已安装讯飞语音引擎时初始化 TTS
        if (DeviceInfoUtils.isPackageInstalled(AppContextHolder.context, "com.iflytek.speechcloud")) {

            // The package check only decides whether an engine is created at all. This
            // two-argument constructor binds the system default TTS engine and reports the init
            // status to the listener.
            tts = new TextToSpeech(AppContextHolder.context, status -> {
                LogUtils2.logWithTag("TextToSpeech", "initTextToSpeech status = "+status);
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINESE);
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build();
                        tts.setAudioAttributes(audioAttributes);
                    }
                    // 初始化完成前缓存的口播内容
                    if (!TextUtils.isEmpty(pendingText)) {
                        // QUEUE_ADD appends the cached text behind anything already queued.
                        tts.speak(pendingText, TextToSpeech.QUEUE_ADD, null);
                    }
                    // The progress listener is attached only after a successful init.
                    tts.setOnUtteranceProgressListener(new TtsProgressListener(this));
                } else {
                    tts = null;
                }
            });
        }
    }



    //口播语音执行
    public final void speakIfAllowed(String speakContents) {
        if (AppUtils.isSelfCheckoutEnabled()) {
            //自助不口播
            return;
        }
        // The text is handled later on the main thread by TaskDispatcher, not within this call.
        handler.post(new TaskDispatcher(10,this,speakContents ));
    }


    //口播语音执行
    public final void speak(String speakContents) {
        if (AppUtils.isSelfCheckoutEnabled()) {
            //自助不口播
            return;
        }
        handler.post(new MultiActionRunnable(11,this , speakContents));
    }

    // 未安装讯飞语音引擎时弹出安装提醒，否则弹出确认弹窗
    public final void showInstallPrompt(Context context, TtsResultCallback callback) {

        if (installHelper == null) {
            installHelper = new PackageDownloadController(context);
        }

        if (!DeviceInfoUtils.isPackageInstalled(context, "com.iflytek.speechcloud")) {
            NotifyConfigBean config = new NotifyConfigBean();
            config.layoutResId = R.layout.v2_activity_default_strong_notify_double;
            config.iconResId = R.drawable.v2_ic_notify_warn;
            config.title = AppUtils.getStringRes(R.string.label_tips);
            config.content = AppUtils.getStringRes(R.string.tip_check_not_install_speech);
            config.btCount = 2;
            config.bt1Str = AppUtils.getStringRes(R.string.label_nonuse);
            config.bt1KeyStr = "Esc";
            config.bt2Str = AppUtils.getStringRes(R.string.bt_install_now);
            config.bt2KeyStr = "Enter";
            // Each prompt gets a fresh random key.
            config.uuKey = UUID.randomUUID().toString();

            // Its first button (Esc) reports false, and its second button (Enter) downloads the
            // speech package.
            config.commonStrongCallBack = new SpeechInstallTask(context, callback, this);

            StrongNotifyHelper.getInstance().showStrongNotify(context, config);

        } else {
            // Inside TtsManager the nested TtsDialogCallback shadows the package-level class of
            // the same name, so the nested one is built here.
            new TtsConfirmDialog(context, new TtsDialogCallback(context, callback, this)).show();
        }
    }

    /**
     * Unlike speak and speakIfAllowed, this method does not check self-checkout mode.
     */
    public final void postSpeak(String speakContents) {

        handler.post(new SwitchTaskRunnable(6, this, speakContents));
    }

    /**
     * SpeechInstallTask and PackageDownloadCallback pass false on each of their paths.
     */
    public interface TtsResultCallback {
        void onResult(boolean success);
    }

    /**
     * What the TTS set-up prompt needs: the context that opens the system TTS settings, the
     * caller's result callback and this manager, which remembers that the settings were opened.
     */
    public static final class TtsDialogCallback implements TtsConfirmDialog.TtsConfirmListener {
        public final Context context;
        public final TtsResultCallback resultCallback;
        public final TtsManager manager;

        public TtsDialogCallback(Context context, TtsResultCallback resultCallback, TtsManager manager) {
            this.context = context;
            this.resultCallback = resultCallback;
            this.manager = manager;
        }
    }

}
