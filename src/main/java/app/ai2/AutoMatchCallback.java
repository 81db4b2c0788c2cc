/*
 * Takes the reply to a thumbnail auto-match request, copies each matched image URL onto the goods
 * objects it was built with, and then reports success or failure to the result callback. The goods
 * here are the same objects whose keys were sent as product numbers, so the URL updates show up
 * for anyone holding that list.
 */
package app.ai2;

import android.text.TextUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AIGoodsInfoBean;
import com.garsavel.kpos.bean.BaseAiResp;
import com.garsavel.kpos.utils.AppUtils;
import com.minevo.wmaidl.IOnAutoMatchCallBack;
import com.minevo.wmpos.bean.ProductMatch;

import ai.recognition.ServerImgCallback;
import app.ai.callback.AiResultCallback;
import app.typing.CommonUtils;
import com.welterex.common.commonutils.LogUtils2;

import java.util.List;

public final class AutoMatchCallback extends IOnAutoMatchCallBack.Stub {
    public final List goods;
    public final AiResultCallback callback;

    @Override
    public final void onSuccess(int successCount, List<ProductMatch> list) {
        LogUtils2.logWithTag("YmAiRecognition", CommonUtils.newBuilderIntString("fetchRemoteUrlByGoodsName_onSuccess_i:", successCount, " list:").append(list.size()).toString());
        BaseAiResp baseAiResp = new BaseAiResp(0, AppUtils.getStringRes(R.string.tip_succeed));
        if (list.size() > 0) {
            for (AIGoodsInfoBean info : (List<AIGoodsInfoBean>) goods) {
                for (ProductMatch productMatch : list) {
                    // TextUtils.equals also counts two nulls as equal. The loop breaks on the
                    // first product number that matches, so if that entry has an empty URL a later
                    // duplicate is not tried.
                    if (TextUtils.equals(info.getKey(), productMatch.getProductNumber())) {
                        if (!TextUtils.isEmpty(productMatch.getMatchProductUrl())) {
                            info.setServerImgUrl(productMatch.getMatchProductUrl());
                        }
                        break;
                    }
                }
            }
        }
        // The count comes from the reply, not from how many URLs were set: three matches give "3",
        // and an empty reply still reports code 0 with "0".
        baseAiResp.ext = String.valueOf(list.size());
        callback.onSuccess(baseAiResp);
    }

    public AutoMatchCallback(List list, ServerImgCallback callback) {
        this.goods = list;
        this.callback = callback;
    }

    @Override // com.minevo.wmaidl.IOnAutoMatchCallBack
    public final void onFailed(int errorCode) {
        LogUtils2.logWithTag("YmAiRecognition", "fetchRemoteUrlByGoodsName_onFailed_i:" + errorCode);
        BaseAiResp baseAiResp = new BaseAiResp(errorCode, AppUtils.getStringRes(R.string.tip_fail));
        callback.onError(baseAiResp);
    }
}
