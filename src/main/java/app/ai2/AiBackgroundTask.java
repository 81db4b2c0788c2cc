/*
 * Packs one of several background jobs into a Runnable, choosing the job by an integer kind and
 * reading three untyped slots with casts that must match that kind. The jobs restore and merge AI
 * study data, register a bind callback, open a settings activity, report SDK errors, prefill
 * member-search screens and zip a folder. Outcomes of the restore, settings and study-data jobs go
 * back by posting a small callback task to the owning object's handler. Kinds 3, 4 and 6 call
 * their listeners directly, and kinds 7 and 8 act on their screens directly. Kinds 0 to 8 each
 * have a branch; any other value, including the 9 set by the zip constructor, runs the zip job.
 */
package app.ai2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.calmebex.yoyocore.YoYoCoreStudyDataRequest;
import cn.calmebex.yoyocore.YoYoMatchingReply;
import cn.calmebex.yoyocore.YoYoReply;
import cn.calmebex.yoyocore.enums.SetStudyModeTypeEnum;
import cn.calmebex.yoyocore.utils.YoYoUtils;
import cn.calmebex.yoyocore.utils.yoyo.ReplyCode;
import cn.calmebex.yoyouicore.ui.view.dialog.DispatchRunnable;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIDetectResult;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.VipListReqBean;
import com.garsavel.kpos.fragment.AISettingBindingCallback;
import com.garsavel.kpos.ui.VipInputActivity;
import com.garsavel.kpos.ui.VipInputWithDateActivity;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.FileUtils;
import com.mitator.serversdk.bean.SFResultInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.ai.callback.AiActivationListener;
import app.ai.callback.AiDetectCallback;
import app.ai.callback.AiFinishCallback;
import app.ai.callback.AiSettingCallback;
import app.ai.callback.AiSettingListener;
import aiservice.RxAiServiceHolder;
import ui.motion.AiCallbackTask;
import org.json.JSONException;
import usb.sync.UsbDeviceSyncHelper;
import app.ai.BindTagCallback;

/**
 * Runs one of several background operations chosen by its kind.
 */
public final class AiBackgroundTask implements Runnable {
    /**
     * Selects the branch in run(); values outside 0 to 8 fall to the default zip branch.
     */
    public final int kind;
    /**
     * Object the branch acts on, or the folder path for the zip job; its runtime type must match
     * the cast in the chosen branch, or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second per-kind value, such as a restore path, a Context, input text or the zip output path.
     */
    public final Object argument;
    /**
     * Third per-kind value, usually the listener or callback that receives the outcome.
     */
    public final Object extra;

    /**
     * General constructor; the caller must pair kind with target, argument and extra of the types
     * that kind's branch casts them to.
     */
    public AiBackgroundTask(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AiDeviceSyncHelper syncHelper = (AiDeviceSyncHelper) this.target;
                String restorePath = (String) this.argument;
                AiFinishCallback importCallback = (AiFinishCallback) this.extra;
                // getClass() on a null helper throws NullPointerException here, before any restore
                // work starts; the same call guards the target in the other branches.
                syncHelper.getClass();
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Starts the restore from the given path and logs the reply; only
                    // JSONException is caught below, so other exceptions leave run().
                    LogUtils2.logWithTag("佰伦斯", "importStudyData" + UsbDeviceSyncHelper.getInstance().startRestore(restorePath).toString());
                    // Marks an import as pending and then hands the caller's callback to
                    // queryImportResult, which receives the outcome.
                    syncHelper.importPending = true;
                    syncHelper.queryImportResult(importCallback);
                    return;
                } catch (JSONException e) {
                    // A failed restore is reported only when a callback exists, by posting
                    // AiCallbackTask kind 4 with the exception to the helper's main handler.
                    if (importCallback != null) {
                        syncHelper.mainHandler.post(new AiCallbackTask(4, importCallback, e));
                        return;
                    }
                    return;
                }
            case 1:
                ClientCheckCallback themeSaveCallback = (ClientCheckCallback) this.target;
                AiActivationListener activationListener = (AiActivationListener) this.argument;
                app.info.CommandResult navigationTask = (app.info.CommandResult) this.extra;
                themeSaveCallback.getClass();
                // Bundles the activation listener and command result into one bind callback and
                // installs it as the presenter's listener.
                BindCallbackImpl drawerCallback = new BindCallbackImpl(themeSaveCallback, activationListener, navigationTask);
                themeSaveCallback.presenter.setListener(drawerCallback);
                return;
            case 2:
                RonssonAiRecognizer ronssonAiRecognizer = (RonssonAiRecognizer) this.target;
                Context context = (Context) this.argument;
                AiSettingListener aiSettingListener = (AiSettingListener) this.extra;
                ronssonAiRecognizer.getClass();
                try {
                    RxAiServiceHolder.getInstance().getClass();
                    Intent intent = new Intent();
                    // The intent names an explicit component, so if that activity is not
                    // installed, startActivity throws ActivityNotFoundException and the catch
                    // block reports it.
                    intent.setComponent(new ComponentName("com.alvivo.service", "com.alvivo.daltetra.RegionCorpActivity"));
                    context.startActivity(intent);
                    if (aiSettingListener != null) {
                        // Success is posted as SettingResultTask kind 1 only after startActivity
                        // returns without throwing.
                        ronssonAiRecognizer.handler.post(new SettingResultTask(aiSettingListener, 1));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    LogUtils2.logWithTag("RonssonAiRecognition", "打开裁剪页面异常：" + e.getMessage());
                    if (aiSettingListener != null) {
                        // Any failure, including a missing activity, reaches the listener as
                        // AiCallbackTask kind 22 carrying the exception.
                        ronssonAiRecognizer.handler.post(new AiCallbackTask(22, aiSettingListener, e));
                        return;
                    }
                    return;
                }
            // Kinds 3 and 4 report an SDK result as an error with code -1 and the result's text,
            // calling the listener directly; kind 3 requires an AISettingBindingCallback and kind
            // 4 a BindTagCallback.
            case 3:
                ((MitatorAiRecognizer) this.target).getClass();
                ((AISettingBindingCallback) ((AiSettingCallback) this.argument)).onError(new BaseAiResp(-1, ((SFResultInfo) this.extra).toString()));
                return;
            case 4:
                ((MitatorAiRecognizer) this.target).getClass();
                ((BindTagCallback) ((AiActivationListener) this.argument)).onError(new BaseAiResp(-1, ((SFResultInfo) this.extra).toString()));
                return;
            case 5:
                YoYoAiService yoYoAiService = (YoYoAiService) this.target;
                String studyDataPath = (String) this.argument;
                AiFinishCallback studyCallback = (AiFinishCallback) this.extra;
                yoYoAiService.getClass();
                // Reads the whole study file into memory; bytes stays null when the file is
                // missing, empty (channel size 0) or unreadable, and that null is what the SDK
                // then receives.
                File file = new File(studyDataPath);
                byte[] bytes = null;
                if (file.exists()) {
                    FileInputStream fileInputStream = null;
                    byte[] content = null;
                    try {
                        fileInputStream = new FileInputStream(file);
                        if (fileInputStream.getChannel().size() != 0) {
                            content = new byte[fileInputStream.available()];
                            fileInputStream.read(content);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        content = null;
                    } finally {
                        if (fileInputStream != null) {
                            try {
                                fileInputStream.close();
                                bytes = content;
                            } catch (IOException e) {
                                // the data is only kept when the stream closes cleanly
                            }
                        }
                    }
                }
                YoYoReply studyData = YoYoUtils.setStudyData(new YoYoCoreStudyDataRequest(bytes, SetStudyModeTypeEnum.MERGER.getCode()));
                LogUtils2.logWithTag("YoYoAiRecognition", "importStudyData_" + YoYoAiService.toJsonString(studyData));
                // Only ReplyCode.Success is posted as UiDispatchTask kind 3, and every other code
                // as DispatchRunnable kind 25; both carry the reply, and nothing is posted when no
                // callback was given.
                if (studyData.getCode() == ReplyCode.Success) {
                    if (studyCallback != null) {
                        yoYoAiService.handler.post(new UiDispatchTask(3, studyCallback, studyData));
                        return;
                    }
                    return;
                } else if (studyCallback != null) {
                    yoYoAiService.handler.post(new DispatchRunnable(25, studyCallback, studyData));
                    return;
                } else {
                    return;
                }
            case 6:
                YoYoAiService listener = (YoYoAiService) this.target;
                YoYoReply matchingReply = (YoYoMatchingReply) this.argument;
                AIDetectResult detectResult = (AIDetectResult) this.extra;
                // Hands the detection result straight to the service's match callback on the
                // current thread; matchCallback must be set, or this throws NullPointerException.
                AiDetectCallback detectCallback = listener.matchCallback;
                new BaseAiResp(0, matchingReply.getMessage());
                detectCallback.onDetected(detectResult);
                return;
            case 7:
                VipInputActivity vipInputActivity = (VipInputActivity) this.target;
                String inputText = (String) this.argument;
                String filterText = (String) this.extra;
                // Fills the search box and selects all of it, for example "138" selects 0 to 3, so
                // the next keystroke replaces the prefilled text.
                vipInputActivity.editText.setText(inputText);
                vipInputActivity.editText.setSelection(0, inputText.length());
                // A request is built and the search run only while a presenter exists; otherwise
                // the text is shown but no query runs.
                if (vipInputActivity.presenter != null) {
                    vipInputActivity.vipListReq = new VipListReqBean(inputText, vipInputActivity.scene, filterText);
                    vipInputActivity.searchVip();
                }
                return;
            case 8:
                VipInputWithDateActivity dateActivity = (VipInputWithDateActivity) this.target;
                String dateInputText = (String) this.argument;
                String dateFilterText = (String) this.extra;
                // Same flow as kind 7 on the screen with a date field: prefill, select all, then
                // query only if a presenter is attached.
                dateActivity.inputEdit.setText(dateInputText);
                dateActivity.inputEdit.setSelection(0, dateInputText.length());
                if (dateActivity.presenter != null) {
                    dateActivity.listReq = new VipListReqBean(dateInputText, dateActivity.scene, dateFilterText);
                    dateActivity.queryVipList();
                }
                return;
            // Zip job: argument is the output zip path and target the source folder, as the
            // three-argument constructor stores them.
            default:
                String zipPath = (String) this.argument;
                String folderPath = (String) this.target;
                FileUtils.ZipCallback zipCallback = (FileUtils.ZipCallback) this.extra;
                try {
                    // One copy buffer serves all entries; each file is streamed in chunks of at
                    // most 1024 bytes.
                    byte[] buffer = new byte[1024];
                    FileOutputStream fileOutputStream = new FileOutputStream(zipPath);
                    try {
                        ZipOutputStream zipOutputStream = new ZipOutputStream(fileOutputStream);
                        try {
                            // Only the folder's direct files are zipped and subdirectories are
                            // skipped, not recursed into; listFiles() returns null when the path
                            // is not a readable directory, and the resulting NullPointerException
                            // ends in onFailed.
                            File[] listFiles = new File(folderPath).listFiles();
                            for (File entryFile : listFiles) {
                                if (!entryFile.isDirectory()) {
                                    FileInputStream entryStream = new FileInputStream(entryFile);
                                    try {
                                        // Entries are named by file name alone, so the archive has
                                        // no folder structure.
                                        zipOutputStream.putNextEntry(new ZipEntry(entryFile.getName()));
                                        // read() returns -1 at end of file; the loop stops on any
                                        // value not above zero.
                                        while (true) {
                                            int read = entryStream.read(buffer);
                                            if (read > 0) {
                                                zipOutputStream.write(buffer, 0, read);
                                            } else {
                                                break;
                                            }
                                        }
                                    } finally {
                                        entryStream.close();
                                    }
                                    // closeEntry runs only after a full copy; an error while
                                    // copying skips it and goes to the outer handlers once the
                                    // input stream is closed.
                                    zipOutputStream.closeEntry();
                                }
                            }
                        } catch (Throwable zipError) {
                            // Closes the zip stream on failure and keeps any close error as
                            // suppressed, so the original cause is what propagates.
                            try {
                                zipOutputStream.close();
                            } catch (Throwable suppressed) {
                                zipError.addSuppressed(suppressed);
                            }
                            throw zipError;
                        }
                        zipOutputStream.close();
                    } catch (Throwable streamError) {
                        // Same close-and-rethrow pattern for the file stream, so it is closed even
                        // when creating or writing the zip stream fails.
                        try {
                            fileOutputStream.close();
                        } catch (Throwable suppressed) {
                            streamError.addSuppressed(suppressed);
                        }
                        throw streamError;
                    }
                    fileOutputStream.close();
                    // onSuccess is called only after both streams are closed, so the archive at
                    // zipPath is complete when the callback uses it.
                    zipCallback.onSuccess(zipPath);
                    return;
                } catch (Exception e) {
                    // Any Exception, including FileNotFoundException for the output path, is
                    // turned into onFailed with the error text appended to a fixed prefix.
                    zipCallback.onFailed("压缩失败：" + e);
                    LogUtils2.logWithTag("compressFolder", AppUtils.getStringRes(R.string.tip_compression_fail) + e);
                    return;
                }
        }
    }

    /**
     * Zip-job constructor: the output path goes into argument and the folder into target, the
     * order the default branch reads them back in.
     */
    public AiBackgroundTask(String zipPath, String folderPath, FileUtils.ZipCallback zipCallback) {
        this.kind = 9;
        this.argument = zipPath;
        this.target = folderPath;
        this.extra = zipCallback;
    }
}
