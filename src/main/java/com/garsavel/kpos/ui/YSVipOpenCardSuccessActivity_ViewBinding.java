/*
 * Binds the views of the VIP open-card success screen with Butter Knife. The constructor looks up
 * each required view in the source view, casts it to its field type, stores it on the activity and
 * wires the confirm button's click listener. unbind reverses this by clearing every bound field
 * and the click listener. It can run only once, since a second call finds target null and throws.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.TkTextView;
import com.garsavel.kpos.view.SingleSelectView;
import com.garsavel.kpos.view.VipInfoView;

public class YSVipOpenCardSuccessActivity_ViewBinding implements Unbinder {

    public YSVipOpenCardSuccessActivity_ViewBinding(YSVipOpenCardSuccessActivity opensuccess, View source) {
        target = opensuccess;

        // findRequiredView throws when the id is missing from the source, and castView throws when
        // the view has another type; the quoted text names the field in that error.
        opensuccess.tvVipCardNo = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_card_no, "field 'tvVipCardNo'"), R.id.tv_vip_card_no, "field 'tvVipCardNo'", TextView.class);
        opensuccess.tvVipCate = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_cate, "field 'tvVipCate'"), R.id.tv_vip_cate, "field 'tvVipCate'", TextView.class);
        opensuccess.llVipPsd = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_psd, "field 'llVipPsd'"), R.id.ll_vip_psd, "field 'llVipPsd'", LinearLayout.class);
        opensuccess.tvVipPassword = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_password, "field 'tvVipPassword'"), R.id.tv_vip_password, "field 'tvVipPassword'", TextView.class);
        opensuccess.llVipConfirmPsd = Utils.castView(Utils.findRequiredView(source, R.id.ll_vip_confirm_psd, "field 'llVipConfirmPsd'"), R.id.ll_vip_confirm_psd, "field 'llVipConfirmPsd'", LinearLayout.class);
        opensuccess.tvVipConfirmPassword = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_confirm_password, "field 'tvVipConfirmPassword'"), R.id.tv_vip_confirm_password, "field 'tvVipConfirmPassword'", TextView.class);
        opensuccess.tvVipPhone = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_phone, "field 'tvVipPhone'"), R.id.tv_vip_phone, "field 'tvVipPhone'", TextView.class);
        opensuccess.tvVipName = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_name, "field 'tvVipName'"), R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
        opensuccess.tvVipBirth = Utils.castView(Utils.findRequiredView(source, R.id.tv_vip_birth, "field 'tvVipBirth'"), R.id.tv_vip_birth, "field 'tvVipBirth'", TextView.class);
        opensuccess.sswSex = Utils.castView(Utils.findRequiredView(source, R.id.ssw_sex, "field 'sswSex'"), R.id.ssw_sex, "field 'sswSex'", SingleSelectView.class);
        opensuccess.vivVipInfo = Utils.castView(Utils.findRequiredView(source, R.id.viv_vip_info, "field 'vivVipInfo'"), R.id.viv_vip_info, "field 'vivVipInfo'", VipInfoView.class);
        // The confirm view is kept in confirmView so that unbind can remove the click listener set
        // here.
        View view = Utils.findRequiredView(source, R.id.tk_tv_confirm, "field 'tkTvConfirm' and method 'onViewClicked'");
        opensuccess.tkTvConfirm = Utils.castView(view, R.id.tk_tv_confirm, "field 'tkTvConfirm'", TkTextView.class);
        confirmView = view;
        view.setOnClickListener(new YSVipOpenCardSuccessActivity_ViewBinding$ViewClickListener(opensuccess));
    }

    @Override
    public final void unbind() {
        YSVipOpenCardSuccessActivity target = this.target;
        // target doubles as the bound flag: it is nulled right after the check, so a repeated
        // unbind fails immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views of the released layout.
        target.tvVipCardNo = null;
        target.tvVipCate = null;
        target.llVipPsd = null;
        target.tvVipPassword = null;
        target.llVipConfirmPsd = null;
        target.tvVipConfirmPassword = null;
        target.tvVipPhone = null;
        target.tvVipName = null;
        target.tvVipBirth = null;
        target.sswSex = null;
        target.vivVipInfo = null;
        target.tkTvConfirm = null;

        // The listener is removed before confirmView is cleared, since nothing else is left to
        // reach that view afterward.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }

    /**
     * Null once unbind has run.
     */
    public YSVipOpenCardSuccessActivity target;
    public View confirmView;
}
