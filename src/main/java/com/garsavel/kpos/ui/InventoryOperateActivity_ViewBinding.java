package com.garsavel.kpos.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.view.PageView;
import com.garsavel.kpos.view.PresetKeyboardView;
import com.garsavel.kpos.view.TurnPageView;
import binding.ButterKnifeUtils;

/**
 * 盘单操作Activity的视图绑定
 */

public class InventoryOperateActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills in. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    public InventoryOperateActivity target;

    /**
     * Views that got a click listener in the constructor. They are kept here so unbind can detach
     * each listener after the activity's fields are cleared. Every entry needs a matching
     * setOnClickListener(null) in unbind.
     */
    public View tvBackView;
    public View ivPresetClearView;
    public View ivPresetKeyboardView;
    public View backIvView;
    public View deleteIvView;
    public View llSearchGoodsView;
    public View tvOperateView;
    public View rlAllClsView;
    public View rlSecondAllClsView;
    public View llSearchView;

    /**
     * Binds every view the activity declares by looking it up under source by its id, then
     * attaches the click listeners. Each lookup passes a text naming the field and, for clickable
     * views, the onClick method the view is wired to.
     */
    public InventoryOperateActivity_ViewBinding(final InventoryOperateActivity target, View source) {
        this.target = target;

        // Scratch reference shared by the views that need both a field and a listener. It is
        // overwritten at each clickable view, so it must be used before the next lookup.
        View view;
        // Plain field binding. The same id goes to both the lookup and the cast, and the class
        // argument must match the field's declared type for the assignment to compile.
        target.clRootView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.cl_root_view, source, "field 'clRootView'"), R.ViewIds.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
        // Clickable view pattern: one lookup, then the cast into the activity field, then storing
        // the view in this binding, then attaching its listener. Every view wired to onClick
        // repeats this pattern.
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_back, source, "field 'tvBack' and method 'onClick'");
        target.tvBack = ButterKnifeUtils.castView(view, R.ViewIds.tv_back, "field 'tvBack'", TextView.class);
        this.tvBackView = view;
        // Every listener forwards to the same activity.onClick, so the activity can only tell the
        // buttons apart by the view it receives.
        view.setOnClickListener(new BackClickListener(target));
        target.tvTime = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_time, source, "field 'tvTime'"), R.ViewIds.tv_time, "field 'tvTime'", TextView.class);
        target.ivSingle = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_single, source, "field 'ivSingle'"), R.ViewIds.iv_single, "field 'ivSingle'", ImageView.class);
        target.tvMoney = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_money, source, "field 'tvMoney'"), R.ViewIds.tv_money, "field 'tvMoney'", TextView.class);
        // This Guideline is bound like any other view and is also cleared in unbind, so the two
        // lines have to be added or removed together.
        target.guideStart = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.guideStart, source, "field 'guideStart'"), R.ViewIds.guideStart, "field 'guideStart'", Guideline.class);
        target.updateKeyTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.update_key_tv, source, "field 'updateKeyTv'"), R.ViewIds.update_key_tv, "field 'updateKeyTv'", TextView.class);
        target.etPresetSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.et_preset_search, source, "field 'etPresetSearch'"), R.ViewIds.et_preset_search, "field 'etPresetSearch'", EditText.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_preset_clear, source, "field 'ivPresetClear' and method 'onClick'");
        target.ivPresetClear = ButterKnifeUtils.castView(view, R.ViewIds.iv_preset_clear, "field 'ivPresetClear'", ImageView.class);
        this.ivPresetClearView = view;
        view.setOnClickListener(new PresetClearClickListener(target));
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.iv_preset_keyboard, source, "field 'ivPresetKeyboard' and method 'onClick'");
        target.ivPresetKeyboard = ButterKnifeUtils.castView(view, R.ViewIds.iv_preset_keyboard, "field 'ivPresetKeyboard'", ImageView.class);
        this.ivPresetKeyboardView = view;
        view.setOnClickListener(new PresetKeyboardClickListener(target));
        target.pgPresetSearch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pg_preset_search, source, "field 'pgPresetSearch'"), R.ViewIds.pg_preset_search, "field 'pgPresetSearch'", PageView.class);
        target.pkvKeyboard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pkv_keyboard, source, "field 'pkvKeyboard'"), R.ViewIds.pkv_keyboard, "field 'pkvKeyboard'", PresetKeyboardView.class);
        target.flKeyBoard = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.fl_key_board, source, "field 'flKeyBoard'"), R.ViewIds.fl_key_board, "field 'flKeyBoard'", FrameLayout.class);
        target.cl_scale_show = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.cl_scale_show, source, "field 'cl_scale_show'"), R.ViewIds.cl_scale_show, "field 'cl_scale_show'", RelativeLayout.class);
        target.llContinuousWeight = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_continuous_weight, source, "field 'llContinuousWeight'"), R.ViewIds.ll_continuous_weight, "field 'llContinuousWeight'", LinearLayout.class);
        target.tv_green_bg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_green_bg, source, "field 'tv_green_bg'"), R.ViewIds.tv_green_bg, "field 'tv_green_bg'", TextView.class);
        target.tv_weight_show = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_weight_show, source, "field 'tv_weight_show'"), R.ViewIds.tv_weight_show, "field 'tv_weight_show'", TextView.class);
        target.tv_weight_pi_show = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_weight_pi_show, source, "field 'tv_weight_pi_show'"), R.ViewIds.tv_weight_pi_show, "field 'tv_weight_pi_show'", TextView.class);
        target.tvNumber = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_number, source, "field 'tvNumber'"), R.ViewIds.tv_number, "field 'tvNumber'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.back_iv, source, "field 'backIv' and method 'onClick'");
        target.backIv = ButterKnifeUtils.castView(view, R.ViewIds.back_iv, "field 'backIv'", ImageView.class);
        this.backIvView = view;
        view.setOnClickListener(new BackIconClickListener(target));
        target.searchLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.search_ll, source, "field 'searchLl'"), R.ViewIds.search_ll, "field 'searchLl'", LinearLayout.class);
        target.searchEt = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.search_et, source, "field 'searchEt'"), R.ViewIds.search_et, "field 'searchEt'", EditText.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.delete_iv, source, "field 'deleteIv' and method 'onClick'");
        target.deleteIv = ButterKnifeUtils.castView(view, R.ViewIds.delete_iv, "field 'deleteIv'", ImageView.class);
        this.deleteIvView = view;
        view.setOnClickListener(new DeleteClickListener(target));
        target.mRvBgRl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_bg_rl, source, "field 'mRvBgRl'"), R.ViewIds.rv_bg_rl, "field 'mRvBgRl'", RelativeLayout.class);
        target.mTurnPageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.turn_page_view, source, "field 'mTurnPageView'"), R.ViewIds.turn_page_view, "field 'mTurnPageView'", TurnPageView.class);
        target.mBuyRv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.buy_rv, source, "field 'mBuyRv'"), R.ViewIds.buy_rv, "field 'mBuyRv'", RecyclerView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_search_goods, source, "field 'llSearchGoods' and method 'onClick'");
        target.llSearchGoods = ButterKnifeUtils.castView(view, R.ViewIds.ll_search_goods, "field 'llSearchGoods'", LinearLayout.class);
        this.llSearchGoodsView = view;
        view.setOnClickListener(new SearchGoodsClickListener(target));
        target.tvSearchGoods = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_search_goods, source, "field 'tvSearchGoods'"), R.ViewIds.tv_search_goods, "field 'tvSearchGoods'", TextView.class);
        target.hintTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.hint_tv, source, "field 'hintTv'"), R.ViewIds.hint_tv, "field 'hintTv'", TextView.class);
        target.tvInventoryBatch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_inventory_batch, source, "field 'tvInventoryBatch'"), R.ViewIds.tv_inventory_batch, "field 'tvInventoryBatch'", TextView.class);
        target.tvInventoryScope = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_inventory_scope, source, "field 'tvInventoryScope'"), R.ViewIds.tv_inventory_scope, "field 'tvInventoryScope'", TextView.class);
        target.tvBranch = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_branch, source, "field 'tvBranch'"), R.ViewIds.tv_branch, "field 'tvBranch'", TextView.class);
        target.tvSaleMan = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_sale_man, source, "field 'tvSaleMan'"), R.ViewIds.tv_sale_man, "field 'tvSaleMan'", TextView.class);
        target.tvPos = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_pos, source, "field 'tvPos'"), R.ViewIds.tv_pos, "field 'tvPos'", TextView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.tv_operate, source, "field 'tvOperate' and method 'onClick'");
        target.tvOperate = ButterKnifeUtils.castView(view, R.ViewIds.tv_operate, "field 'tvOperate'", TextView.class);
        this.tvOperateView = view;
        view.setOnClickListener(new OperateClickListener(target));
        target.rvItem = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_item, source, "field 'rvItem'"), R.ViewIds.rv_item, "field 'rvItem'", RecyclerView.class);
        target.rlRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_root, source, "field 'rlRoot'"), R.ViewIds.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.mSearchIv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.search_iv, source, "field 'mSearchIv'"), R.ViewIds.search_iv, "field 'mSearchIv'", ImageView.class);
        target.rvCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_cls, source, "field 'rvCls'"), R.ViewIds.rv_cls, "field 'rvCls'", RecyclerView.class);
        // No cast here. The field is assigned the plain View returned by the lookup.
        target.viewClsShadow = ButterKnifeUtils.findRequiredView(R.ViewIds.view_cls_shadow, source, "field 'viewClsShadow'");
        target.rvAllCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_all_cls, source, "field 'rvAllCls'"), R.ViewIds.rv_all_cls, "field 'rvAllCls'", RecyclerView.class);
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.rl_all_cls, source, "field 'rlAllCls' and method 'onClick'");
        target.rlAllCls = ButterKnifeUtils.castView(view, R.ViewIds.rl_all_cls, "field 'rlAllCls'", RelativeLayout.class);
        this.rlAllClsView = view;
        view.setOnClickListener(new AllClsClickListener(target));
        target.tvAllCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_all_cls, source, "field 'tvAllCls'"), R.ViewIds.tv_all_cls, "field 'tvAllCls'", TextView.class);
        target.ivAllCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_all_cls, source, "field 'ivAllCls'"), R.ViewIds.iv_all_cls, "field 'ivAllCls'", ImageView.class);
        target.pvCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pv_cls, source, "field 'pvCls'"), R.ViewIds.pv_cls, "field 'pvCls'", PageView.class);
        target.rlAllClsRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_all_cls_root, source, "field 'rlAllClsRoot'"), R.ViewIds.rl_all_cls_root, "field 'rlAllClsRoot'", RelativeLayout.class);
        target.llSecondCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.ll_second_cls, source, "field 'llSecondCls'"), R.ViewIds.ll_second_cls, "field 'llSecondCls'", LinearLayout.class);
        target.rvSecondCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_second_cls, source, "field 'rvSecondCls'"), R.ViewIds.rv_second_cls, "field 'rvSecondCls'", RecyclerView.class);
        // Also left uncast, like viewClsShadow above.
        target.viewSecondClsShadow = ButterKnifeUtils.findRequiredView(R.ViewIds.view_second_cls_shadow, source, "field 'viewSecondClsShadow'");
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.rl_second_all_cls, source, "field 'rlSecondAllCls' and method 'onClick'");
        target.rlSecondAllCls = ButterKnifeUtils.castView(view, R.ViewIds.rl_second_all_cls, "field 'rlSecondAllCls'", RelativeLayout.class);
        this.rlSecondAllClsView = view;
        view.setOnClickListener(new SecondAllClsClickListener(target));
        target.tvSecondAllCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_second_all_cls, source, "field 'tvSecondAllCls'"), R.ViewIds.tv_second_all_cls, "field 'tvSecondAllCls'", TextView.class);
        target.ivSecondAllCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.iv_second_all_cls, source, "field 'ivSecondAllCls'"), R.ViewIds.iv_second_all_cls, "field 'ivSecondAllCls'", ImageView.class);
        target.rlSecondAllClsRoot = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rl_second_all_cls_root, source, "field 'rlSecondAllClsRoot'"), R.ViewIds.rl_second_all_cls_root, "field 'rlSecondAllClsRoot'", RelativeLayout.class);
        target.rvSecondAllCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.rv_second_all_cls, source, "field 'rvSecondAllCls'"), R.ViewIds.rv_second_all_cls, "field 'rvSecondAllCls'", RecyclerView.class);
        target.pvSecondCls = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.pv_second_cls, source, "field 'pvSecondCls'"), R.ViewIds.pv_second_cls, "field 'pvSecondCls'", PageView.class);
        target.mSearchErrTv = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.search_err_tv, source, "field 'mSearchErrTv'"), R.ViewIds.search_err_tv, "field 'mSearchErrTv'", TextView.class);
        target.mSearchErrLl = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.search_err_ll, source, "field 'mSearchErrLl'"), R.ViewIds.search_err_ll, "field 'mSearchErrLl'", LinearLayout.class);
        target.mItemLayout = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.item_layout, source, "field 'mItemLayout'"), R.ViewIds.item_layout, "field 'mItemLayout'", RelativeLayout.class);
        // The id item_page_iew is used as it stands in both the lookup and the cast. The field
        // name itemPageView differs from it, so renaming one does not rename the other.
        target.itemPageView = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.item_page_iew, source, "field 'itemPageView'"), R.ViewIds.item_page_iew, "field 'itemPageView'", PageView.class);
        target.tvWeightKg = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_weight_kg, source, "field 'tvWeightKg'"), R.ViewIds.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
        target.tvMoneyYuan = ButterKnifeUtils.castView(ButterKnifeUtils.findRequiredView(R.ViewIds.tv_money_yuan, source, "field 'tvMoneyYuan'"), R.ViewIds.tv_money_yuan, "field 'tvMoneyYuan'", TextView.class);
        // ll_search is wired for clicks only and the activity has no field for it. In unbind it
        // appears only in the listener list, never among the target fields.
        view = ButterKnifeUtils.findRequiredView(R.ViewIds.ll_search, source, "method 'onClick'");
        this.llSearchView = view;
        view.setOnClickListener(new SearchClickListener(target));
    }

    /**
     * Clears every activity field set in the constructor and detaches all ten click listeners. A
     * second call throws, because the target is already null.
     */
    @Override
    public final void unbind() {
        // A local copy is needed because the field is nulled next, before the views are cleared
        // through it.
        InventoryOperateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the rest of the work means a repeated call stops at the guard
        // above instead of clearing again.
        this.target = null;

        // Clears the activity's view fields so it no longer holds the views after unbind. This
        // list must cover every field bound in the constructor.
        target.clRootView = null;
        target.tvBack = null;
        target.tvTime = null;
        target.ivSingle = null;
        target.tvMoney = null;
        target.guideStart = null;
        target.updateKeyTv = null;
        target.etPresetSearch = null;
        target.ivPresetClear = null;
        target.ivPresetKeyboard = null;
        target.pgPresetSearch = null;
        target.pkvKeyboard = null;
        target.flKeyBoard = null;
        target.cl_scale_show = null;
        target.llContinuousWeight = null;
        target.tv_green_bg = null;
        target.tv_weight_show = null;
        target.tv_weight_pi_show = null;
        target.tvNumber = null;
        target.backIv = null;
        target.searchLl = null;
        target.searchEt = null;
        target.deleteIv = null;
        target.mRvBgRl = null;
        target.mTurnPageView = null;
        target.mBuyRv = null;
        target.llSearchGoods = null;
        target.tvSearchGoods = null;
        target.hintTv = null;
        target.tvInventoryBatch = null;
        target.tvInventoryScope = null;
        target.tvBranch = null;
        target.tvSaleMan = null;
        target.tvPos = null;
        target.tvOperate = null;
        target.rvItem = null;
        target.rlRoot = null;
        target.mSearchIv = null;
        target.rvCls = null;
        target.viewClsShadow = null;
        target.rvAllCls = null;
        target.rlAllCls = null;
        target.tvAllCls = null;
        target.ivAllCls = null;
        target.pvCls = null;
        target.rlAllClsRoot = null;
        target.llSecondCls = null;
        target.rvSecondCls = null;
        target.viewSecondClsShadow = null;
        target.rlSecondAllCls = null;
        target.tvSecondAllCls = null;
        target.ivSecondAllCls = null;
        target.rlSecondAllClsRoot = null;
        target.rvSecondAllCls = null;
        target.pvSecondCls = null;
        target.mSearchErrTv = null;
        target.mSearchErrLl = null;
        target.mItemLayout = null;
        target.itemPageView = null;
        target.tvWeightKg = null;
        target.tvMoneyYuan = null;

        // Detaching each listener drops the view's reference to the listener, and through it to
        // the activity. These fields are not null-checked, so the constructor must have set all of
        // them.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        ivPresetClearView.setOnClickListener(null);
        ivPresetClearView = null;
        ivPresetKeyboardView.setOnClickListener(null);
        ivPresetKeyboardView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        deleteIvView.setOnClickListener(null);
        deleteIvView = null;
        llSearchGoodsView.setOnClickListener(null);
        llSearchGoodsView = null;
        tvOperateView.setOnClickListener(null);
        tvOperateView = null;
        rlAllClsView.setOnClickListener(null);
        rlAllClsView = null;
        rlSecondAllClsView.setOnClickListener(null);
        rlSecondAllClsView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
