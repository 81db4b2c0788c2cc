/*
 * Executes one of five jobs chosen by an integer type code, with three untyped arguments whose
 * classes depend on that code. Type 0 merges a fetched goods list into the local greenDAO table
 * and starts server image matching. Type 1 reads USB-synced device info and posts a recognition or
 * bind-failure result. Type 2 saves an HTTP response body as the study database file, type 3
 * decodes a streamed image into a success response, and type 4 forwards to a polling routine.
 * Callers must pass arguments in the order each case casts them, or a ClassCastException follows.
 */
package ai.recognition;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import app.ai.callback.AiDoneCallback;
import app.ai.callback.AiRecognitionCallback;
import app.ai.callback.AiDismissCallback;
import app.ai.callback.ManualFixCallback;
import app.ai2.AiDeviceSyncHelper;
import app.ai2.BindFailureTask;
import app.ai2.ChangShiAiRecognition;
import app.ai2.ChangShiAiRecognition.ExportTask;
import app.ai2.RecognitionResultRunnable;
import app.ai2.YoYoAiService;
import app.info.DeviceInfo2;
import app.ui.ManualFixPicCallback;
import app.ui.window.EventBusHelper;
import usb.sync.UsbDeviceSyncHelper;
import ui.motion.AiCallbackTask;

import cn.calmebex.yoyocore.Reply;
import cn.calmebex.yoyocore.YoYoStreamReply;

import com.welterex.common.basebean.EventBusMessageBean;
import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AIGoodsInfoBeanDao;
import com.garsavel.kpos.bean.AiRecognitionInfo;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.bean.ReqMsgSaveBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.DatabaseManager;
import com.garsavel.kpos.utils.FileUtils;
import com.torlafen.command.SendAndReceive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;

import okhttp3.ResponseBody;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import retrofit2.Response;

/**
 * Runs one of several background jobs, selected by {@code type}, on the given arguments.
 */
public final class AiWorkerTask implements Runnable {
    /**
     * Only run() interprets these: the case for type decides which class each of the three
     * arguments is cast to, and an unlisted type value makes run() return without doing anything.
     */
    public final int type;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Runs entirely on the calling thread. Only the type 1 result and the type 2 success notice
     * are handed to handlers; the callbacks in types 0 and 3 are invoked directly on this thread.
     */
    @Override
    public final void run() {


        switch (this.type) {

            // Type 0 expects a GoodsListCallback, the fetched goods list and an optional
            // AiDoneCallback. A null or empty list changes nothing in the database. It only
            // reports a match result of zero counts, and only when a callback is present.
            case 0: {
                        GoodsListCallback goodsListCallback = (GoodsListCallback) this.firstArg;
                        List<AIGoodsInfoBean> list = (List<AIGoodsInfoBean>) this.secondArg;
                        AiDoneCallback mCallback = (AiDoneCallback) this.thirdArg;
                        // The getClass() call acts as a null check. A null argument throws
                        // NullPointerException before any database work.
                        goodsListCallback.getClass();
                        AIGoodsInfoBeanDao aiGoodsInfoBeanDao = DatabaseManager.getInstance().getSession().getAIGoodsInfoBeanDao();
                        if (AppUtils.isNotEmpty(list)) {
                            // Inserts only when no row has the same key. An incoming item whose
                            // key already has a row is skipped rather than merged, so existing
                            // rows keep their stored fields. A key repeated within the list is
                            // inserted once, because the second query finds the first row.
                            for (AIGoodsInfoBean aiGoodsInfoBean : list) {
                                QueryBuilder<AIGoodsInfoBean> queryBuilder = aiGoodsInfoBeanDao.queryBuilder();
                                Property property = AIGoodsInfoBeanDao.Properties.Key;
                                queryBuilder.where(property.eq(aiGoodsInfoBean.getKey()));
                                if (AppUtils.isEmpty(queryBuilder.list())) {
                                    aiGoodsInfoBeanDao.insert(aiGoodsInfoBean);
                                }
                            }
                            LogUtils2.logWithTag("refreshPicLibrary", "写入远端商品信息_" + list.size());
                            // Every row whose pic mode is "2" is reset to "1". Its jpg, named
                            // after the key in the custom picture directory, is deleted first if
                            // it exists, so no custom image outlives the reset.
                            QueryBuilder<AIGoodsInfoBean> queryBuilder2 = aiGoodsInfoBeanDao.queryBuilder();
                            Property property2 = AIGoodsInfoBeanDao.Properties.Pic_mode;
                            queryBuilder2.where(property2.eq("2"));
                            List<AIGoodsInfoBean> customPicGoods = queryBuilder2.list();
                            for (AIGoodsInfoBean goods : customPicGoods) {
                                if (TextUtils.equals("2", goods.getPic_mode())) {
                                    File file = new File(AiRecognitionManager.getCustomPicDir() + goods.getKey() + ".jpg");
                                    if (file.exists()) {
                                        FileUtils.deleteFolder(file);
                                    }
                                }
                                goods.setPic_mode("1");
                                aiGoodsInfoBeanDao.update(goods);
                            }
                            LogUtils2.logWithTag("refreshPicLibrary", "修改数据记录配图模式为自动_" + customPicGoods.size());
                            // Rows still lacking a server image URL after the inserts become the
                            // manager's pendingGoods, the list that ServerImgCallback later
                            // counts, persists and clears.
                            QueryBuilder<AIGoodsInfoBean> queryBuilder3 = aiGoodsInfoBeanDao.queryBuilder();
                            Property property3 = AIGoodsInfoBeanDao.Properties.ServerImgUrl;
                            queryBuilder3.where(new WhereCondition.PropertyCondition(property3, " IS NULL"));
                            List<AIGoodsInfoBean> missingServerImgGoods = queryBuilder3.list();
                            AiRecognitionManager aiRecognitionManager = goodsListCallback.manager;
                            aiRecognitionManager.pendingGoods = missingServerImgGoods;
                            LogUtils2.logWithTag("refreshPicLibrary", "图片库中serverImg为空的数量_" + aiRecognitionManager.pendingGoods.size());
                            // The done callback is signalled before matching starts, so onFinish
                            // does not mean the server image match has completed.
                            if (mCallback != null) {
                                mCallback.onStart();
                                mCallback.onFinish();
                            }
                            // Matching runs only when some row lacks a server URL; otherwise this
                            // branch posts no match-result message.
                            if (AppUtils.isNotEmpty(aiRecognitionManager.pendingGoods)) {
                                aiRecognitionManager.matchGoods(aiRecognitionManager.pendingGoods, new ServerImgCallback(goodsListCallback, aiGoodsInfoBeanDao));
                            }
                        } else if (mCallback != null) {
                            mCallback.onStart();
                            mCallback.onFinish();
                            String message = String.format(AppUtils.getStringRes(R.string.tip_ai_picture_match_result), "0", "0", "0");
                            EventBusHelper.postEvent(new EventBusMessageBean<>("event_common_msg", new ReqMsgSaveBean("1", "5", message, "0")));
                        }



                        return;
                    }
            // Type 1 copies clientCheck from the USB-synced device info into the recognition info
            // and reports it on the main handler. If reading the device info throws JSONException,
            // it stays null and a bind failure is reported instead.
            case 1: {
                        AiDeviceSyncHelper aiDeviceSyncHelper = (AiDeviceSyncHelper) this.firstArg;
                        AiRecognitionInfo aiRecognitionInfo = (AiRecognitionInfo) this.secondArg;
                        AiRecognitionCallback callback = (AiRecognitionCallback) this.thirdArg;
                        aiDeviceSyncHelper.getClass();
                        DeviceInfo2 deviceInfo = null;
                        try {
                            deviceInfo = UsbDeviceSyncHelper.getInstance().getDeviceInfo();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Handler handler = aiDeviceSyncHelper.mainHandler;
                        Runnable task;
                        if (deviceInfo != null) {
                            aiRecognitionInfo.clientCheck = deviceInfo.clientCheck;
                            // With no callback the task returns here, but clientCheck has already
                            // been copied into the passed recognition info.
                            if (callback == null) return;
                            task = new RecognitionResultRunnable(callback, aiRecognitionInfo, 1);
                        } else {
                            if (callback == null) return;
                            task = new BindFailureTask(callback,1);
                        }
                        handler.post(task);
                        return;
                    }
            // Type 2 expects an ExportTask, a Retrofit Response and an optional AiDismissCallback,
            // and writes the body bytes over the file at the study database path.
            case 2: {
                        ExportTask exportTask = (ExportTask) this.firstArg;
                        Response response = (Response) this.secondArg;
                        AiDismissCallback callback = (AiDismissCallback) this.thirdArg;
                        exportTask.getClass();
                        ResponseBody body = (ResponseBody) response.body();
                        ChangShiAiRecognition recognition = exportTask.recognition;
                        boolean isSucceed = true;
                        File file = new File(recognition.getStudyDbPath());
                        InputStream is = null;
                        // Copies in chunks of at most 4096 bytes until read returns -1; for
                        // example, a 10000-byte body needs at least three reads of data before the
                        // end marker.
                        byte[] buf = new byte[4096];
                        FileOutputStream fos = null;
                        // A failure while closing the streams also marks the export as failed
                        try {
                            try {
                                is = body.byteStream();
                                fos = new FileOutputStream(file);
                                while (true) {
                                    int read = is.read(buf);
                                    if (read == -1) {
                                        break;
                                    }
                                    fos.write(buf, 0, read);
                                }
                                fos.flush();
                            } finally {
                                if (is != null) {
                                    is.close();
                                }
                                if (fos != null) {
                                    fos.close();
                                }
                            }
                        } catch (IOException e) {
                            isSucceed = false;
                        }
                        LogUtils2.logWithTag("ChangShiAiRecognition",
                                "exportStudyData_onResponse_导出成功：" + recognition.getStudyDbPath());
                        // The exporting flag is cleared whether or not the copy succeeded.
                        recognition.isExporting = false;
                        // Only a completed copy notifies the callback, through an AiCallbackTask
                        // of kind 14 posted on the recognition's handler; a failed copy gives no
                        // callback at all.
                        if (isSucceed && callback != null) {
                            recognition.handler.post(new AiCallbackTask(14, exportTask, callback));
                        }
                        return;
                    }
            // Type 3 expects a YoYoAiService, a Reply whose data is a YoYoStreamReply, and a
            // callback that must be a ManualFixPicCallback, since it is cast to that before use.
            case 3: {
                        YoYoAiService yoYoAiService = (YoYoAiService) this.firstArg;
                        Reply reply = (Reply) this.secondArg;
                        ManualFixCallback callback = (ManualFixCallback) this.thirdArg;
                        yoYoAiService.getClass();
                        // The response always carries code 0 with the success text; only ext
                        // varies, holding the decoded bitmap or null.
                        BaseAiResp baseAiResp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_succeed));
                        YoYoStreamReply yoYoStreamReply = (YoYoStreamReply) reply.getData();
                        Bitmap bitmap;
                        byte[] stream = yoYoStreamReply.getStream();
                        // An empty stream skips decoding and gives null; a non-empty stream that
                        // BitmapFactory cannot decode also yields null.
                        bitmap = stream.length != 0 ? BitmapFactory.decodeByteArray(stream, 0, stream.length) : null;
                        baseAiResp.ext = bitmap;
                        ((ManualFixPicCallback) callback).onSuccess(baseAiResp);
                        return;
                    }
            case 4: {
                // Type 4 passes the latch and the string array straight to
                // SendAndReceive.runPoll.
                SendAndReceive.runPoll((SendAndReceive) this.firstArg, (CountDownLatch) this.secondArg, (String[]) this.thirdArg);
                return;
            }
        }
    }

    /**
     * The argument order matches how run() reads them, with the type code last.
     */
    public AiWorkerTask(Object firstArg, Object secondArg, Object thirdArg, int type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
}
