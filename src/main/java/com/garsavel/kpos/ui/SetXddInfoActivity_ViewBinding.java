/*
 * Finds every view field of SetXddInfoActivity inside the given source view and assigns it.
 * Utils.findRequiredView and castView fail with the given description when an id is missing or has
 * another type. The four icons and the save text also get debounced listeners, and all of them
 * lead to onViewClicked. The binder keeps those five views so unbind can later detach their
 * listeners. unbind clears the target's fields and listeners, and it works only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.SwitchButton;

import butterknife.internal.Utils;

public class SetXddInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind finds null here and throws.
     */
    public SetXddInfoActivity target;
    /**
     * This view and the four below are kept only so unbind can remove their click listeners.
     */
    public View ivBrandCodeView;
    public View ivXddPasswordView;
    public View ivXddSecretKeyView;
    public View xddKeyIvView;
    public View tvXddSaveView;

    /**
     * The views are assigned straight into the activity's package-private fields. Any view with a
     * click handler gets one lookup, which is reused for the cast, the retained reference and the
     * listener.
     */
    public SetXddInfoActivity_ViewBinding(SetXddInfoActivity target, View source) {
        this.target = target;
        View view;

        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvBrandCode = Utils.castView(Utils.findRequiredView(source, R.id.tv_brand_code, "field 'tvBrandCode'"), R.id.tv_brand_code, "field 'tvBrandCode'", TextView.class);
        // This description names both the field and onViewClicked, because the same view serves
        // both roles.
        view = Utils.findRequiredView(source, R.id.iv_brand_code, "field 'ivBrandCode' and method 'onViewClicked'");
        target.ivBrandCode = Utils.castView(view, R.id.iv_brand_code, "field 'ivBrandCode'", ImageView.class);
        ivBrandCodeView = view;
        view.setOnClickListener(new BrandCodeClickListener(target));
        target.etBrandCode = Utils.castView(Utils.findRequiredView(source, R.id.et_brand_code, "field 'etBrandCode'"), R.id.et_brand_code, "field 'etBrandCode'", EditText.class);
        target.tvXddPassword = Utils.castView(Utils.findRequiredView(source, R.id.tv_xdd_password, "field 'tvXddPassword'"), R.id.tv_xdd_password, "field 'tvXddPassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_xdd_password, "field 'ivXddPassword' and method 'onViewClicked'");
        target.ivXddPassword = Utils.castView(view, R.id.iv_xdd_password, "field 'ivXddPassword'", ImageView.class);
        ivXddPasswordView = view;
        view.setOnClickListener(new XddPasswordClickListener(target));
        target.etXddPassword = Utils.castView(Utils.findRequiredView(source, R.id.et_xdd_password, "field 'etXddPassword'"), R.id.et_xdd_password, "field 'etXddPassword'", EditText.class);
        target.tvXddSecretKey = Utils.castView(Utils.findRequiredView(source, R.id.tv_xdd_secret_key, "field 'tvXddSecretKey'"), R.id.tv_xdd_secret_key, "field 'tvXddSecretKey'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_xdd_secret_key, "field 'ivXddSecretKey' and method 'onViewClicked'");
        target.ivXddSecretKey = Utils.castView(view, R.id.iv_xdd_secret_key, "field 'ivXddSecretKey'", ImageView.class);
        ivXddSecretKeyView = view;
        view.setOnClickListener(new SecretKeyClickListener(target));
        target.etXddSecretKey = Utils.castView(Utils.findRequiredView(source, R.id.et_xdd_secret_key, "field 'etXddSecretKey'"), R.id.et_xdd_secret_key, "field 'etXddSecretKey'", EditText.class);
        target.xddSb = Utils.castView(Utils.findRequiredView(source, R.id.xdd_sb, "field 'xddSb'"), R.id.xdd_sb, "field 'xddSb'", SwitchButton.class);
        target.llXdd = Utils.castView(Utils.findRequiredView(source, R.id.ll_xdd, "field 'llXdd'"), R.id.ll_xdd, "field 'llXdd'", LinearLayout.class);
        target.xddEt = Utils.castView(Utils.findRequiredView(source, R.id.xdd_et, "field 'xddEt'"), R.id.xdd_et, "field 'xddEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.xdd_key_iv, "field 'xddKeyIv' and method 'onViewClicked'");
        target.xddKeyIv = Utils.castView(view, R.id.xdd_key_iv, "field 'xddKeyIv'", ImageView.class);
        xddKeyIvView = view;
        view.setOnClickListener(new KeyIvClickListener(target));
        view = Utils.findRequiredView(source, R.id.tv_xdd_save, "field 'tvXddSave' and method 'onViewClicked'");
        target.tvXddSave = Utils.castView(view, R.id.tv_xdd_save, "field 'tvXddSave'", TextView.class);
        tvXddSaveView = view;
        view.setOnClickListener(new SetXddInfoActivity_ViewBinding$SaveClickListener(target));
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    /**
     * The target is read and cleared before anything else, so a repeated call fails at once
     * instead of nulling fields twice. Then the activity's view fields are nulled, and then the
     * listeners are detached from the retained views.
     */
    @Override
    public void unbind() {
        SetXddInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.rlRoot = null;
        target.scrollView = null;
        target.tvBrandCode = null;
        target.ivBrandCode = null;
        target.etBrandCode = null;
        target.tvXddPassword = null;
        target.ivXddPassword = null;
        target.etXddPassword = null;
        target.tvXddSecretKey = null;
        target.ivXddSecretKey = null;
        target.etXddSecretKey = null;
        target.xddSb = null;
        target.llXdd = null;
        target.xddEt = null;
        target.xddKeyIv = null;
        target.tvXddSave = null;
        target.hkvKeyboard = null;

        // Removing each listener drops the reference to the activity that the listener holds, and
        // the retained view is then released as well.
        ivBrandCodeView.setOnClickListener(null);
        ivBrandCodeView = null;
        ivXddPasswordView.setOnClickListener(null);
        ivXddPasswordView = null;
        ivXddSecretKeyView.setOnClickListener(null);
        ivXddSecretKeyView = null;
        xddKeyIvView.setOnClickListener(null);
        xddKeyIvView = null;
        tvXddSaveView.setOnClickListener(null);
        tvXddSaveView = null;
    }
}
