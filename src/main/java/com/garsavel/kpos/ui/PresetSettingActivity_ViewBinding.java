/*
 * Wires a PresetSettingActivity to its inflated layout. The constructor looks up each view by id
 * under the given root, checks its type, and stores it in a field of the activity. For fourteen of
 * those views it also attaches a debounced listener, and every one of these listeners calls the
 * same activity method, onViewClicked. unbind undoes all of this: it nulls the activity's view
 * fields, detaches the fourteen listeners and drops this binding's own references. It must be
 * called at most once after construction, because a second call throws. The activity's fields are
 * usable only between construction and unbind.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.DropDownSelectView;
import com.garsavel.kpos.view.SwitchButton;

public class PresetSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. It is set to null by the first unbind, and that null is
     * how a repeated unbind is detected.
     */
    public PresetSettingActivity target;
    /**
     * This field and the thirteen below it keep the uncast clickable views on the binding itself.
     * unbind clears the activity's fields before it reaches these, so it cannot read the views
     * back from the activity to remove their listeners.
     */
    public View tvDeleteView;
    public View tvOperateView;
    public View rlAllClsView;
    public View rlSecondAllClsView;
    public View rbThreeView;
    public View rbFiveView;
    public View rbSevenView;
    public View ivRealTimeSearchTipView;
    public View tvAddPresetView;
    public View rbPosView;
    public View rbStoreView;
    public View rbMerchantView;
    public View tvSaveView;
    public View ivDisplayImgTipView;

    /**
     * source is the root searched for every id. findRequiredView throws IllegalStateException,
     * using the quoted description, when an id is absent, and castView throws when the view has
     * the wrong type. target is stored before any lookup, so a throw partway through leaves the
     * fields already set still assigned.
     */
    public PresetSettingActivity_ViewBinding(PresetSettingActivity target, View source) {
        this.target = target;
        // Views that need no listener follow a single pattern: look the view up, cast it to the
        // field's declared type, and assign it straight to the activity.
        target.tvDragTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_drag_tip, "field 'tvDragTip'"), R.id.tv_drag_tip, "field 'tvDragTip'", TextView.class);
        target.tvDeleteSelectTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete_select_tip, "field 'tvDeleteSelectTip'"), R.id.tv_delete_select_tip, "field 'tvDeleteSelectTip'", TextView.class);
        target.tvDeleteTip = Utils.castView(Utils.findRequiredView(source, R.id.tv_delete_tip, "field 'tvDeleteTip'"), R.id.tv_delete_tip, "field 'tvDeleteTip'", TextView.class);
        // Views that take a click are looked up once, and the description names both the field and
        // the method so a failure message shows both. The view is cast for the typed activity
        // field, kept uncast here for unbind, and then given its listener.
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        this.tvDeleteView = view;
        // Each listener keeps a reference to the activity and passes the clicked view to
        // onViewClicked. That handler serves all fourteen sources, so it has to tell them apart by
        // the view it is given.
        view.setOnClickListener(new DeleteClick(target));
        View view2 = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
        target.tvOperate = Utils.castView(view2, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        this.tvOperateView = view2;
        view2.setOnClickListener(new OperateClick(target));
        target.llClsRoot = Utils.castView(Utils.findRequiredView(source, R.id.ll_cls_root, "field 'llClsRoot'"), R.id.ll_cls_root, "field 'llClsRoot'", LinearLayout.class);
        // Cast only to ViewGroup, so the layout may use any ViewGroup subclass for this id without
        // breaking the cast.
        target.rlPreset = Utils.castView(Utils.findRequiredView(source, R.id.rl_preset, "field 'rlPreset'"), R.id.rl_preset, "field 'rlPreset'", ViewGroup.class);
        target.llCls = Utils.castView(Utils.findRequiredView(source, R.id.ll_cls, "field 'llCls'"), R.id.ll_cls, "field 'llCls'", LinearLayout.class);
        target.ivSearch = Utils.castView(Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.rvCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_cls, "field 'rvCls'"), R.id.rv_cls, "field 'rvCls'", RecyclerView.class);
        // Not cast, because the field is a plain View; any widget type under this id is accepted.
        target.viewClsShadow = Utils.findRequiredView(source, R.id.view_cls_shadow, "field 'viewClsShadow'");
        View view3 = Utils.findRequiredView(source, R.id.rl_all_cls, "field 'rlAllCls' and method 'onViewClicked'");
        target.rlAllCls = Utils.castView(view3, R.id.rl_all_cls, "field 'rlAllCls'", RelativeLayout.class);
        this.rlAllClsView = view3;
        view3.setOnClickListener(new AllClsClick(target));
        target.tvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_cls, "field 'tvAllCls'"), R.id.tv_all_cls, "field 'tvAllCls'", TextView.class);
        target.ivAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_all_cls, "field 'ivAllCls'"), R.id.iv_all_cls, "field 'ivAllCls'", ImageView.class);
        target.llSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.ll_second_cls, "field 'llSecondCls'"), R.id.ll_second_cls, "field 'llSecondCls'", LinearLayout.class);
        target.rvSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_cls, "field 'rvSecondCls'"), R.id.rv_second_cls, "field 'rvSecondCls'", RecyclerView.class);
        target.viewSecondClsShadow = Utils.findRequiredView(source, R.id.view_second_cls_shadow, "field 'viewSecondClsShadow'");
        View view4 = Utils.findRequiredView(source, R.id.rl_second_all_cls, "field 'rlSecondAllCls' and method 'onViewClicked'");
        target.rlSecondAllCls = Utils.castView(view4, R.id.rl_second_all_cls, "field 'rlSecondAllCls'", RelativeLayout.class);
        this.rlSecondAllClsView = view4;
        // The second-level all-categories row gets its own listener object, but the click still
        // ends up in the same handler as rl_all_cls.
        view4.setOnClickListener(new SecondAllClsClick(target));
        target.tvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_all_cls, "field 'tvSecondAllCls'"), R.id.tv_second_all_cls, "field 'tvSecondAllCls'", TextView.class);
        target.ivSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_second_all_cls, "field 'ivSecondAllCls'"), R.id.iv_second_all_cls, "field 'ivSecondAllCls'", ImageView.class);
        target.rvItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        target.rvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_all_cls, "field 'rvAllCls'"), R.id.rv_all_cls, "field 'rvAllCls'", RecyclerView.class);
        target.rvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_all_cls, "field 'rvSecondAllCls'"), R.id.rv_second_all_cls, "field 'rvSecondAllCls'", RecyclerView.class);
        target.llEmpty = Utils.castView(Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'"), R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        // The RadioGroup has no listener attached here. Only clicks on the three column buttons
        // below reach the activity, so a check change made in code, such as setChecked, does not
        // call onViewClicked.
        target.rgColumn = Utils.castView(Utils.findRequiredView(source, R.id.rg_column, "field 'rgColumn'"), R.id.rg_column, "field 'rgColumn'", RadioGroup.class);
        View view5 = Utils.findRequiredView(source, R.id.rb_three, "field 'rbThree' and method 'onViewClicked'");
        target.rbThree = Utils.castView(view5, R.id.rb_three, "field 'rbThree'", RadioButton.class);
        this.rbThreeView = view5;
        view5.setOnClickListener(new ThreeRadioClick(target));
        View view6 = Utils.findRequiredView(source, R.id.rb_five, "field 'rbFive' and method 'onViewClicked'");
        target.rbFive = Utils.castView(view6, R.id.rb_five, "field 'rbFive'", RadioButton.class);
        this.rbFiveView = view6;
        view6.setOnClickListener(new FiveRadioClick(target));
        View view7 = Utils.findRequiredView(source, R.id.rb_seven, "field 'rbSeven' and method 'onViewClicked'");
        target.rbSeven = Utils.castView(view7, R.id.rb_seven, "field 'rbSeven'", RadioButton.class);
        this.rbSevenView = view7;
        view7.setOnClickListener(new SevenRadioClick(target));
        target.viewColumnLeft = Utils.findRequiredView(source, R.id.view_column_left, "field 'viewColumnLeft'");
        target.viewColumnRight = Utils.findRequiredView(source, R.id.view_column_right, "field 'viewColumnRight'");
        target.llPresetShowSecond = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_show_second, "field 'llPresetShowSecond'"), R.id.ll_preset_show_second, "field 'llPresetShowSecond'", ViewGroup.class);
        // The SwitchButton toggles are bound without listeners, so none of their state changes
        // pass through this binding.
        target.sbPresetShowSecond = Utils.castView(Utils.findRequiredView(source, R.id.sb_preset_show_second, "field 'sbPresetShowSecond'"), R.id.sb_preset_show_second, "field 'sbPresetShowSecond'", SwitchButton.class);
        target.llPresetGoods = Utils.castView(Utils.findRequiredView(source, R.id.ll_preset_goods, "field 'llPresetGoods'"), R.id.ll_preset_goods, "field 'llPresetGoods'", LinearLayout.class);
        target.sbPresetGoods = Utils.castView(Utils.findRequiredView(source, R.id.sb_preset_goods, "field 'sbPresetGoods'"), R.id.sb_preset_goods, "field 'sbPresetGoods'", SwitchButton.class);
        target.llRealTimeSearch = Utils.castView(Utils.findRequiredView(source, R.id.ll_real_time_search, "field 'llRealTimeSearch'"), R.id.ll_real_time_search, "field 'llRealTimeSearch'", LinearLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.iv_real_time_search_tip, "field 'ivRealTimeSearchTip' and method 'onViewClicked'");
        target.ivRealTimeSearchTip = Utils.castView(view8, R.id.iv_real_time_search_tip, "field 'ivRealTimeSearchTip'", ImageView.class);
        this.ivRealTimeSearchTipView = view8;
        // The tip icon is clickable, while the switch on the same row is only bound.
        view8.setOnClickListener(new RealTimeSearchTipClick(target));
        target.sbRealTimeSearch = Utils.castView(Utils.findRequiredView(source, R.id.sb_real_time_search, "field 'sbRealTimeSearch'"), R.id.sb_real_time_search, "field 'sbRealTimeSearch'", SwitchButton.class);
        target.llOnlySalePresent = Utils.castView(Utils.findRequiredView(source, R.id.ll_only_sale_present, "field 'llOnlySalePresent'"), R.id.ll_only_sale_present, "field 'llOnlySalePresent'", LinearLayout.class);
        target.sbOnlySalePreset = Utils.castView(Utils.findRequiredView(source, R.id.sb_only_sale_preset, "field 'sbOnlySalePreset'"), R.id.sb_only_sale_preset, "field 'sbOnlySalePreset'", SwitchButton.class);
        View view9 = Utils.findRequiredView(source, R.id.tv_add_preset, "field 'tvAddPreset' and method 'onViewClicked'");
        target.tvAddPreset = Utils.castView(view9, R.id.tv_add_preset, "field 'tvAddPreset'", TextView.class);
        this.tvAddPresetView = view9;
        view9.setOnClickListener(new AddPresetClick(target));
        // As with rgColumn, the range group is bound without a listener, and only direct clicks on
        // rb_pos, rb_store or rb_merchant are forwarded.
        target.rgPresetRange = Utils.castView(Utils.findRequiredView(source, R.id.rg_preset_range, "field 'rgPresetRange'"), R.id.rg_preset_range, "field 'rgPresetRange'", RadioGroup.class);
        View view10 = Utils.findRequiredView(source, R.id.rb_pos, "field 'rbPos' and method 'onViewClicked'");
        target.rbPos = Utils.castView(view10, R.id.rb_pos, "field 'rbPos'", RadioButton.class);
        this.rbPosView = view10;
        view10.setOnClickListener(new PosRadioClick(target));
        View view11 = Utils.findRequiredView(source, R.id.rb_store, "field 'rbStore' and method 'onViewClicked'");
        target.rbStore = Utils.castView(view11, R.id.rb_store, "field 'rbStore'", RadioButton.class);
        this.rbStoreView = view11;
        view11.setOnClickListener(new StoreRadioClick(target));
        View view12 = Utils.findRequiredView(source, R.id.rb_merchant, "field 'rbMerchant' and method 'onViewClicked'");
        target.rbMerchant = Utils.castView(view12, R.id.rb_merchant, "field 'rbMerchant'", RadioButton.class);
        this.rbMerchantView = view12;
        view12.setOnClickListener(new MerchantRadioClick(target));
        target.viewRangeLeft = Utils.findRequiredView(source, R.id.view_range_left, "field 'viewRangeLeft'");
        target.viewRangeRight = Utils.findRequiredView(source, R.id.view_range_right, "field 'viewRangeRight'");
        View view13 = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view13, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = view13;
        view13.setOnClickListener(new SaveClick(target));
        target.sbKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.sb_keyboard, "field 'sbKeyboard'"), R.id.sb_keyboard, "field 'sbKeyboard'", SwitchButton.class);
        target.llSmallText = Utils.castView(Utils.findRequiredView(source, R.id.ll_small_text, "field 'llSmallText'"), R.id.ll_small_text, "field 'llSmallText'", LinearLayout.class);
        target.sbSmallText = Utils.castView(Utils.findRequiredView(source, R.id.sb_small_text, "field 'sbSmallText'"), R.id.sb_small_text, "field 'sbSmallText'", SwitchButton.class);
        // Custom drop-down view, bound like the others and given no listener here.
        target.ddsSort = Utils.castView(Utils.findRequiredView(source, R.id.dds_sort, "field 'ddsSort'"), R.id.dds_sort, "field 'ddsSort'", DropDownSelectView.class);
        target.llDisplayImg = Utils.castView(Utils.findRequiredView(source, R.id.ll_display_img, "field 'llDisplayImg'"), R.id.ll_display_img, "field 'llDisplayImg'", LinearLayout.class);
        View view14 = Utils.findRequiredView(source, R.id.iv_display_img_tip, "field 'ivDisplayImgTip' and method 'onViewClicked'");
        target.ivDisplayImgTip = Utils.castView(view14, R.id.iv_display_img_tip, "field 'ivDisplayImgTip'", ImageView.class);
        this.ivDisplayImgTipView = view14;
        view14.setOnClickListener(new DisplayImgTipClick(target));
        // The last lookup. The constructor finishes only once all required ids have resolved and
        // passed their casts.
        target.sbDisplayImg = Utils.castView(Utils.findRequiredView(source, R.id.sb_display_img, "field 'sbDisplayImg'"), R.id.sb_display_img, "field 'sbDisplayImg'", SwitchButton.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        PresetSettingActivity target = this.target;
        // The first call finds target set and clears everything. Any later call finds it null and
        // falls through to the throw.
        if (target != null) {
            // target is cleared before any other work so that a repeat call is rejected even
            // though the rest of the body is unchanged.
            this.target = null;
            // Nulls every activity field the constructor assigned, the plain views as well as the
            // clickable ones, so the activity stops holding views from this layout.
            target.tvDragTip = null;
            target.tvDeleteSelectTip = null;
            target.tvDeleteTip = null;
            target.tvDelete = null;
            target.tvOperate = null;
            target.llClsRoot = null;
            target.rlPreset = null;
            target.llCls = null;
            target.ivSearch = null;
            target.rvCls = null;
            target.viewClsShadow = null;
            target.rlAllCls = null;
            target.tvAllCls = null;
            target.ivAllCls = null;
            target.llSecondCls = null;
            target.rvSecondCls = null;
            target.viewSecondClsShadow = null;
            target.rlSecondAllCls = null;
            target.tvSecondAllCls = null;
            target.ivSecondAllCls = null;
            target.rvItem = null;
            target.rvAllCls = null;
            target.rvSecondAllCls = null;
            target.llEmpty = null;
            target.rgColumn = null;
            target.rbThree = null;
            target.rbFive = null;
            target.rbSeven = null;
            target.viewColumnLeft = null;
            target.viewColumnRight = null;
            target.llPresetShowSecond = null;
            target.sbPresetShowSecond = null;
            target.llPresetGoods = null;
            target.sbPresetGoods = null;
            target.llRealTimeSearch = null;
            target.ivRealTimeSearchTip = null;
            target.sbRealTimeSearch = null;
            target.llOnlySalePresent = null;
            target.sbOnlySalePreset = null;
            target.tvAddPreset = null;
            target.rgPresetRange = null;
            target.rbPos = null;
            target.rbStore = null;
            target.rbMerchant = null;
            target.viewRangeLeft = null;
            target.viewRangeRight = null;
            target.tvSave = null;
            target.sbKeyboard = null;
            target.llSmallText = null;
            target.sbSmallText = null;
            target.ddsSort = null;
            target.llDisplayImg = null;
            target.ivDisplayImgTip = null;
            target.sbDisplayImg = null;
            // Each listener holds the activity. Removing the listener from its view breaks that
            // link before the binding drops its own reference to the view.
            this.tvDeleteView.setOnClickListener(null);
            this.tvDeleteView = null;
            this.tvOperateView.setOnClickListener(null);
            this.tvOperateView = null;
            this.rlAllClsView.setOnClickListener(null);
            this.rlAllClsView = null;
            this.rlSecondAllClsView.setOnClickListener(null);
            this.rlSecondAllClsView = null;
            this.rbThreeView.setOnClickListener(null);
            this.rbThreeView = null;
            this.rbFiveView.setOnClickListener(null);
            this.rbFiveView = null;
            this.rbSevenView.setOnClickListener(null);
            this.rbSevenView = null;
            this.ivRealTimeSearchTipView.setOnClickListener(null);
            this.ivRealTimeSearchTipView = null;
            this.tvAddPresetView.setOnClickListener(null);
            this.tvAddPresetView = null;
            this.rbPosView.setOnClickListener(null);
            this.rbPosView = null;
            this.rbStoreView.setOnClickListener(null);
            this.rbStoreView = null;
            this.rbMerchantView.setOnClickListener(null);
            this.rbMerchantView = null;
            this.tvSaveView.setOnClickListener(null);
            this.tvSaveView = null;
            this.ivDisplayImgTipView.setOnClickListener(null);
            this.ivDisplayImgTipView = null;
            // Returning here skips the throw on a successful unbind.
            return;
        }
        // Reached only when target was already null, which means unbind was called before on this
        // binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
