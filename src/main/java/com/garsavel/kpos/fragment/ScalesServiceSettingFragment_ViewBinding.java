/*
 * Finds every view the scale settings fragment uses by id, casts each to its field's type and
 * stores it in that fragment, then attaches click listeners to the unit-transform and load-warning
 * icons. The constructor must finish before the fragment reads any of these fields, for example in
 * initView. unbind reverses the binding: it clears the fragment's fields and removes both
 * listeners through the handles kept in this object. It can run only once per binding.
 */
package com.garsavel.kpos.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.SwitchButton;

import butterknife.internal.Utils;

public class ScalesServiceSettingFragment_ViewBinding implements Unbinder {
    public ScalesServiceSettingFragment target;
    /**
     * Handle on the unit-transform icon, kept so unbind can still remove its listener after the
     * fragment's own field is nulled.
     */
    public View ivUnitTransformShowVIew;
    /**
     * Same role for the load-warning icon.
     */
    public View ivWeightWarningView;

    public ScalesServiceSettingFragment_ViewBinding(ScalesServiceSettingFragment target, View source) {
        this.target = target;

        // An id absent from source makes findRequiredView throw with the quoted field description,
        // and a type mismatch makes castView throw. The layout must therefore contain each id
        // below with a compatible view.
        target.llRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot'"), R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.sbContinuousScale = Utils.castView(Utils.findRequiredView(source, R.id.sb_continuous_scale, "field 'sbContinuousScale'"), R.id.sb_continuous_scale, "field 'sbContinuousScale'", SwitchButton.class);
        target.tvNoScale = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_scale, "field 'tvNoScale'"), R.id.tv_no_scale, "field 'tvNoScale'", TextView.class);
        target.sbRoundOffScale = Utils.castView(Utils.findRequiredView(source, R.id.sb_round_off_scale, "field 'sbRoundOffScale'"), R.id.sb_round_off_scale, "field 'sbRoundOffScale'", SwitchButton.class);
        target.tvNoRoundOffScale = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_round_off_scale, "field 'tvNoRoundOffScale'"), R.id.tv_no_round_off_scale, "field 'tvNoRoundOffScale'", TextView.class);
        target.sbUnitTransform = Utils.castView(Utils.findRequiredView(source, R.id.sb_unit_transform, "field 'sbUnitTransform'"), R.id.sb_unit_transform, "field 'sbUnitTransform'", SwitchButton.class);
        target.tvUnitTransformTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_unit_transform_tip, "field 'tvUnitTransformTip'"), R.id.tv_unit_transform_tip, "field 'tvUnitTransformTip'", TextView.class);
        // One lookup serves the fragment field, this object's handle and the listener, so all
        // three refer to the same View.
        View view = Utils.findRequiredView(source, R.id.iv_unit_transform_show, "field 'ivUnitTransformShow' and method 'onViewClicked'");
        target.ivUnitTransformShow = Utils.castView(view, R.id.iv_unit_transform_show, "field 'ivUnitTransformShow'", ImageView.class);
        this.ivUnitTransformShowVIew = view;
        view.setOnClickListener(new ScalesServiceSettingFragment_ViewBinding$UnitTransformClickListener(target));
        // The local view variable is reused for the second clickable icon, so the handle for the
        // first must already be stored before this line.
        view = Utils.findRequiredView(source, R.id.iv_weight_warning, "field 'ivWeightWarning' and method 'onViewClicked'");
        target.ivWeightWarning = Utils.castView(view, R.id.iv_weight_warning, "field 'ivWeightWarning'", ImageView.class);
        this.ivWeightWarningView = view;
        view.setOnClickListener(new ScalesServiceSettingFragment_ViewBinding$WeightWarningClickListener(target));
        target.sbWeightWarning = Utils.castView(Utils.findRequiredView(source, R.id.sb_weight_warning, "field 'sbWeightWarning'"), R.id.sb_weight_warning, "field 'sbWeightWarning'", SwitchButton.class);
        target.tvWeightWarningTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_warning_tip, "field 'tvWeightWarningTip'"), R.id.tv_weight_warning_tip, "field 'tvWeightWarningTip'", TextView.class);
        // Bound as a plain ViewGroup, so any container type in the layout passes the cast.
        target.llDisplayedByKgAddByJin = Utils.castView(Utils.findRequiredView(source, R.id.ll_displayed_by_kg_add_by_jin, "field 'llDisplayedByKgAddByJin'"), R.id.ll_displayed_by_kg_add_by_jin, "field 'llDisplayedByKgAddByJin'", ViewGroup.class);
        target.ivDisplayedByKgAddByJin = Utils.castView(Utils.findRequiredView(source, R.id.iv_displayed_by_kg_add_by_jin, "field 'ivDisplayedByKgAddByJin'"), R.id.iv_displayed_by_kg_add_by_jin, "field 'ivDisplayedByKgAddByJin'", ImageView.class);
        target.sbDisplayedByKgAddByJin = Utils.castView(Utils.findRequiredView(source, R.id.sb_displayed_by_kg_add_by_jin, "field 'sbDisplayedByKgAddByJin'"), R.id.sb_displayed_by_kg_add_by_jin, "field 'sbDisplayedByKgAddByJin'", SwitchButton.class);
    }

    @Override
    public final void unbind() {
        // A second unbind throws, because the first call sets target to null.
        ScalesServiceSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.llRoot = null;
            target.sbContinuousScale = null;
            target.tvNoScale = null;
            target.sbRoundOffScale = null;
            target.tvNoRoundOffScale = null;
            target.sbUnitTransform = null;
            target.tvUnitTransformTip = null;
            target.ivUnitTransformShow = null;
            target.ivWeightWarning = null;
            target.sbWeightWarning = null;
            target.tvWeightWarningTip = null;
            target.llDisplayedByKgAddByJin = null;
            target.ivDisplayedByKgAddByJin = null;
            target.sbDisplayedByKgAddByJin = null;
            // Removing the listeners drops the references to the fragment that the views held
            // through them.
            ivUnitTransformShowVIew.setOnClickListener((View.OnClickListener)null);
            ivUnitTransformShowVIew = null;
            ivWeightWarningView.setOnClickListener((View.OnClickListener)null);
            ivWeightWarningView = null;
        }
    }
}
