package com.garsavel.kpos.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.welterex.common.commonutils.LogUtils2;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.AiItemBean;
import com.garsavel.kpos.model.AiItemModel;
import com.garsavel.kpos.presenter.AiitemPresenter;

import app.ai2.ChangShiAiRecognition;
import app.ai2.PicDownloadCallback;
import api.ApiClient2;
import net.ApiClient;
import okhttp3.ResponseBody;
import ai.recognition.AiRecognitionManager;
import ai.recognition.AiService;
import storage.AppEventHelper;
import app.callback2.AiItemSubscriber;
import app.kpos.view.AiItemView;

import java.io.IOException;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * AI 商品识别的 MVP 控制器，并提供商品图片下载的静态入口。
 */
public final class AiItemFragment extends BaseMvpController<AiitemPresenter, AiItemModel> implements AiItemView {

    public AiItemFragment(Context context) {
        super(context);
    }

    @Override
    public final void initPresenter() {
        // loadAiItems reads presenter.model, so this wiring has to be done before that call.
        mPresenter.view = this;
        mPresenter.model = mModel;
    }

    public final void loadAiItems(AiItemsCallback callback) {
        // The callback is stored before the null check, so with no presenter it is kept, but no
        // request is made and it is never called.
        listener = callback;
        AiitemPresenter presenter = mPresenter;
        if (presenter != null) {
            Subscription subscription = presenter.model.getAiItem()
                    .subscribe(new AiItemSubscriber(presenter, presenter.context));
            presenter.subscriptions.add(subscription);
        }
    }

    public AiItemsCallback listener;

    @Override
    public final void showAiItem(AiItemBean bean) {
        if (listener != null) {
            // bean.data is passed through unchanged, so the callback gets whatever list, or null,
            // the response carried.
            listener.onSuccess(bean.data);
        }
    }

    @Override
    public final void showAiItemError(String message) {
        if (listener != null) {
            listener.onFail(message);
        }
    }

    @Override
    public final void showErrorTip(String tip) {
        // Generic error tips take the same path as load errors, so the callback's onFail covers
        // both.
        showAiItemError(tip);
    }

    public interface AiItemsCallback {
        void onSuccess(List<AIGoodsInfoBean> array);

        void onFail(String tip);
    }

    public interface ImageDownloadCallback {
        void onSuccess(String savePath);

        void onFail(String tip);
    }

    public static String getAiPicDir() {
        // Built on each call from AppEventHelper's storage root, and downloadGoodsImage saves
        // plain HTTP images here.
        return AppEventHelper.getStorageDir() + "/kpos_aipic/";
    }

    public static void downloadGoodsImage(AIGoodsInfoBean bean, String saveName, ImageDownloadCallback callback) {
        String serverImgUrl = bean.getServerImgUrl();
        // changshi:// 地址按商品名请求图片，其余地址直接下载并保存到本地目录。
        if (TextUtils.isEmpty(serverImgUrl) || !serverImgUrl.startsWith("changshi://")) {
            // Creates the shared ApiClient2 lazily, with double-checked locking under the class
            // lock.
            if (ApiClient2.INSTANCE == null) {
                synchronized (ApiClient2.class) {
                    if (ApiClient2.INSTANCE == null) {
                        ApiClient2.INSTANCE = new ApiClient2();
                    }
                }
            }
            ApiClient2 client = ApiClient2.INSTANCE;
            // The request is subscribed on the io scheduler with no observeOn, so the callback may
            // be called off the main thread. An empty or null serverImgUrl also reaches this
            // request.
            client.service.fetchUrl(serverImgUrl)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The callback gets the exception's text, not the exception itself.
                            LogUtils2.logWithTag("downloadPicByPathToDir_onError_地址：", serverImgUrl + "，原因" + e);
                            if (callback != null) {
                                callback.onFail(e.toString());
                            }
                        }

                        @Override
                        public void onNext(ResponseBody rawBody) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                // Reads the whole body into memory, decodes it to a Bitmap and
                                // saves it under getAiPicDir with saveName. The path that
                                // saveBitmap returns is what onSuccess reports.
                                byte[] data = rawBody.bytes();
                                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                                String localPath = FileUtils.saveBitmap(bitmap, getAiPicDir(), saveName);
                                if (callback != null) {
                                    callback.onSuccess(localPath);
                                }
                            } catch (IOException e) {
                                LogUtils2.logWithTag("downloadPicByPathToDir_onNext:", serverImgUrl + "失败，" + e);
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onFail(e.toString());
                                }
                            }
                        }
                    });
        } else {
            AiService service = AiRecognitionManager.getInstance().delegate;
            if (service != null && service instanceof ChangShiAiRecognition) {
                ChangShiAiRecognition recognition = (ChangShiAiRecognition) service;
                // Looks up images by bean.getName() and hands the recognition, callback, saveName
                // and bean to PicDownloadCallback.
                ApiClient.getService().service.getMatchImages(bean.getName())
                        .enqueue(new PicDownloadCallback(recognition, callback, saveName, bean));
            }
        }
    }
}
