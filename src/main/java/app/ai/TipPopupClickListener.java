/*
 * Click handler for a tip icon on two payment settings screens, picked by the type code. Code 0 is
 * for CustomPaySettingInfoFragment with a CustomPayInfoBean, and any other code is for
 * UnionPaySettingFragment with a UnionPayArgsInfoBean. Either way, it shows the bean's show_tip
 * text in a NotifyTipPopup anchored to tipView.
 */
package app.ai;

import android.view.View;
import android.widget.ImageView;

import com.garsavel.kpos.bean.CustomPayInfoBean;
import com.garsavel.kpos.bean.UnionPayArgsInfoBean;
import com.garsavel.kpos.fragment.CustomPaySettingInfoFragment;
import com.garsavel.kpos.fragment.UnionPaySettingFragment;

import java.io.Serializable;

import app.base.BaseFragment;
import app.ui.popup.NotifyTipPopup;

public final class TipPopupClickListener implements View.OnClickListener {

    public final int type;
    public final BaseFragment owner;
    public final ImageView tipView;
    public final Serializable data;

    public TipPopupClickListener(BaseFragment owner, ImageView tipView, Serializable data, int type) {
        this.type = type;
        this.owner = owner;
        this.tipView = tipView;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        ImageView imageView = this.tipView;
        Serializable serializable = this.data;
        BaseFragment baseFragment = this.owner;
        // owner and data are cast by type, so the pair given to the constructor must match the
        // type code or a ClassCastException follows.
        switch (this.type) {
            case 0:
                CustomPaySettingInfoFragment self = (CustomPaySettingInfoFragment) baseFragment;
                CustomPayInfoBean bean = (CustomPayInfoBean) serializable;
                // The popup is created on the first click and kept on the fragment, so later
                // clicks reuse it.
                if (self.tipPopup == null) {
                    self.tipPopup = new NotifyTipPopup(self.getContext());
                }
                // A click while the popup is already showing does nothing.
                if (!self.tipPopup.isShowing()) {
                    self.tipPopup.showTip(0, imageView, bean.show_tip);
                    return;
                }
                return;
            default:
                UnionPaySettingFragment unionPayFragment = (UnionPaySettingFragment) baseFragment;
                UnionPayArgsInfoBean argsBean = (UnionPayArgsInfoBean) serializable;
                // The same create-once reuse applies here, held in the fragment's warningDialog
                // field.
                if (unionPayFragment.warningDialog == null) {
                    unionPayFragment.warningDialog = new NotifyTipPopup(unionPayFragment.getContext());
                }
                if (!unionPayFragment.warningDialog.isShowing()) {
                    unionPayFragment.warningDialog.showTip(0, imageView, argsBean.show_tip);
                    return;
                }
                return;
        }
    }
}
