/*
 * Reports a preset setting operation back to the view, along with the operate value of the request
 * bean kept at construction. This lets one view method tell which operation a result answers. No
 * code check is made, so every returned bean reaches showPresetSettingOperate.
 */
package app.callback2;

import android.content.Context;

import com.garsavel.kpos.bean.PresetSettingOperateResultBean;
import com.garsavel.kpos.bean.ReqPresetSettingOperateBean;
import com.garsavel.kpos.presenter.PresetSettingPresenter;
import com.garsavel.kpos.utils.LoadingSubscriber;

public final class PresetOperateCallback extends LoadingSubscriber {

    public final PresetSettingPresenter presenter;
    public final ReqPresetSettingOperateBean request;

    public PresetOperateCallback(PresetSettingPresenter presenter, Context context,
                                 ReqPresetSettingOperateBean req) {
        super(context, true);
        this.presenter = presenter;
        this.request = req;
    }

    @Override
    public final void showError(String message) {
        presenter.view.showErrorTip(message);
    }

    @Override
    public final void onSuccess(Object data) {
        PresetSettingOperateResultBean bean = (PresetSettingOperateResultBean) data;
        // request is read only when a response arrives, so a null request throws
        // NullPointerException here rather than at construction.
        presenter.view.showPresetSettingOperate(bean,request.operate);
    }
}
