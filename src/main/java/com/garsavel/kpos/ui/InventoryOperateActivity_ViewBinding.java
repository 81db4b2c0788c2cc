/*
 * Wires an InventoryOperateActivity to its inflated layout. The constructor finds each required
 * view under a root view by resource id, casts it to the expected widget class and stores it in a
 * field of the activity. It also attaches debouncing click listeners to ten of these views, and
 * every listener calls the activity's single onClick. unbind reverses both steps by nulling the
 * activity's fields and detaching those ten listeners. The binding must be built before the
 * activity reads its view fields, and it can be unbound only once, because a second call throws.
 */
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
import butterknife.internal.Utils;

/**
 * 盘单操作Activity的视图绑定
 */

public class InventoryOperateActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. The constructor sets it and unbind clears it, so a null
     * value means the bindings were already released.
     */
    public InventoryOperateActivity target;

    /**
     * Each of these ten fields keeps a raw view that received a click listener. unbind nulls the
     * activity's fields before it detaches listeners, so it needs these copies to reach the views.
     * llSearchView is the only one with no matching activity field.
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
     * Bindings run in the order written. If source has no view with a required id, or the view
     * found has the wrong class, ButterKnife's Utils throws IllegalStateException with the
     * description string in its message. Because target is stored first, the fields and listeners
     * assigned before the failure stay in place.
     */
    public InventoryOperateActivity_ViewBinding(final InventoryOperateActivity target, View source) {
        this.target = target;

        // Scratch variable used only for clickable views, whose raw view is needed three times:
        // for the cast, for the matching …View field and for setOnClickListener.
        View view;
        // A plain binding finds and casts in one expression. The description string is used only
        // in the exception message if the lookup or the cast fails.
        target.clRootView = Utils.castView(Utils.findRequiredView(source, R.id.cl_root_view, "field 'clRootView'"), R.id.cl_root_view, "field 'clRootView'", ConstraintLayout.class);
        // Clickable views follow four steps: find, cast into the activity field, keep the raw view
        // in this binding, then attach a listener built on the target. The description names both
        // the field and onClick, so an error for a missing view points to both.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
        // castView catches a wrong widget class and rethrows it as IllegalStateException naming
        // the field, rather than letting a bare ClassCastException escape.
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        this.tvBackView = view;
        // Each clickable view gets its own listener instance holding the activity. All listeners
        // end in the same onClick call, so the view passed in is the only thing that tells the
        // click sources apart.
        view.setOnClickListener(new BackClickListener(target));
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivSingle = Utils.castView(Utils.findRequiredView(source, R.id.iv_single, "field 'ivSingle'"), R.id.iv_single, "field 'ivSingle'", ImageView.class);
        target.tvMoney = Utils.castView(Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.guideStart = Utils.castView(Utils.findRequiredView(source, R.id.guideStart, "field 'guideStart'"), R.id.guideStart, "field 'guideStart'", Guideline.class);
        target.updateKeyTv = Utils.castView(Utils.findRequiredView(source, R.id.update_key_tv, "field 'updateKeyTv'"), R.id.update_key_tv, "field 'updateKeyTv'", TextView.class);
        target.etPresetSearch = Utils.castView(Utils.findRequiredView(source, R.id.et_preset_search, "field 'etPresetSearch'"), R.id.et_preset_search, "field 'etPresetSearch'", EditText.class);
        // Same four-step pattern for the clear icon beside etPresetSearch.
        view = Utils.findRequiredView(source, R.id.iv_preset_clear, "field 'ivPresetClear' and method 'onClick'");
        target.ivPresetClear = Utils.castView(view, R.id.iv_preset_clear, "field 'ivPresetClear'", ImageView.class);
        this.ivPresetClearView = view;
        view.setOnClickListener(new PresetClearClickListener(target));
        // Same pattern for the keyboard icon of the preset search area.
        view = Utils.findRequiredView(source, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard' and method 'onClick'");
        target.ivPresetKeyboard = Utils.castView(view, R.id.iv_preset_keyboard, "field 'ivPresetKeyboard'", ImageView.class);
        this.ivPresetKeyboardView = view;
        view.setOnClickListener(new PresetKeyboardClickListener(target));
        // Project view classes such as PageView and PresetKeyboardView are cast the same way. The
        // layout must declare that exact class or a subclass of it, because the cast accepts
        // subclasses.
        target.pgPresetSearch = Utils.castView(Utils.findRequiredView(source, R.id.pg_preset_search, "field 'pgPresetSearch'"), R.id.pg_preset_search, "field 'pgPresetSearch'", PageView.class);
        target.pkvKeyboard = Utils.castView(Utils.findRequiredView(source, R.id.pkv_keyboard, "field 'pkvKeyboard'"), R.id.pkv_keyboard, "field 'pkvKeyboard'", PresetKeyboardView.class);
        target.flKeyBoard = Utils.castView(Utils.findRequiredView(source, R.id.fl_key_board, "field 'flKeyBoard'"), R.id.fl_key_board, "field 'flKeyBoard'", FrameLayout.class);
        target.cl_scale_show = Utils.castView(Utils.findRequiredView(source, R.id.cl_scale_show, "field 'cl_scale_show'"), R.id.cl_scale_show, "field 'cl_scale_show'", RelativeLayout.class);
        target.llContinuousWeight = Utils.castView(Utils.findRequiredView(source, R.id.ll_continuous_weight, "field 'llContinuousWeight'"), R.id.ll_continuous_weight, "field 'llContinuousWeight'", LinearLayout.class);
        target.tv_green_bg = Utils.castView(Utils.findRequiredView(source, R.id.tv_green_bg, "field 'tv_green_bg'"), R.id.tv_green_bg, "field 'tv_green_bg'", TextView.class);
        target.tv_weight_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_show, "field 'tv_weight_show'"), R.id.tv_weight_show, "field 'tv_weight_show'", TextView.class);
        target.tv_weight_pi_show = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_pi_show, "field 'tv_weight_pi_show'"), R.id.tv_weight_pi_show, "field 'tv_weight_pi_show'", TextView.class);
        target.tvNumber = Utils.castView(Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'", TextView.class);
        // backIv and tvBack get different listener classes, but both end in the same activity
        // onClick.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        this.backIvView = view;
        view.setOnClickListener(new BackIconClickListener(target));
        target.searchLl = Utils.castView(Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl'"), R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        target.searchEt = Utils.castView(Utils.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'", EditText.class);
        // Clear icon for searchEt, bound with the four-step pattern.
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onClick'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        this.deleteIvView = view;
        view.setOnClickListener(new DeleteClickListener(target));
        target.mRvBgRl = Utils.castView(Utils.findRequiredView(source, R.id.rv_bg_rl, "field 'mRvBgRl'"), R.id.rv_bg_rl, "field 'mRvBgRl'", RelativeLayout.class);
        target.mTurnPageView = Utils.castView(Utils.findRequiredView(source, R.id.turn_page_view, "field 'mTurnPageView'"), R.id.turn_page_view, "field 'mTurnPageView'", TurnPageView.class);
        target.mBuyRv = Utils.castView(Utils.findRequiredView(source, R.id.buy_rv, "field 'mBuyRv'"), R.id.buy_rv, "field 'mBuyRv'", RecyclerView.class);
        // The listener goes on the whole LinearLayout, so a tap anywhere inside it that a child
        // does not handle reaches onClick.
        view = Utils.findRequiredView(source, R.id.ll_search_goods, "field 'llSearchGoods' and method 'onClick'");
        target.llSearchGoods = Utils.castView(view, R.id.ll_search_goods, "field 'llSearchGoods'", LinearLayout.class);
        this.llSearchGoodsView = view;
        view.setOnClickListener(new SearchGoodsClickListener(target));
        target.tvSearchGoods = Utils.castView(Utils.findRequiredView(source, R.id.tv_search_goods, "field 'tvSearchGoods'"), R.id.tv_search_goods, "field 'tvSearchGoods'", TextView.class);
        target.hintTv = Utils.castView(Utils.findRequiredView(source, R.id.hint_tv, "field 'hintTv'"), R.id.hint_tv, "field 'hintTv'", TextView.class);
        target.tvInventoryBatch = Utils.castView(Utils.findRequiredView(source, R.id.tv_inventory_batch, "field 'tvInventoryBatch'"), R.id.tv_inventory_batch, "field 'tvInventoryBatch'", TextView.class);
        target.tvInventoryScope = Utils.castView(Utils.findRequiredView(source, R.id.tv_inventory_scope, "field 'tvInventoryScope'"), R.id.tv_inventory_scope, "field 'tvInventoryScope'", TextView.class);
        target.tvBranch = Utils.castView(Utils.findRequiredView(source, R.id.tv_branch, "field 'tvBranch'"), R.id.tv_branch, "field 'tvBranch'", TextView.class);
        target.tvSaleMan = Utils.castView(Utils.findRequiredView(source, R.id.tv_sale_man, "field 'tvSaleMan'"), R.id.tv_sale_man, "field 'tvSaleMan'", TextView.class);
        target.tvPos = Utils.castView(Utils.findRequiredView(source, R.id.tv_pos, "field 'tvPos'"), R.id.tv_pos, "field 'tvPos'", TextView.class);
        // tvOperate is bound the same way as the other clickable views.
        view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onClick'");
        target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
        this.tvOperateView = view;
        view.setOnClickListener(new OperateClickListener(target));
        target.rvItem = Utils.castView(Utils.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'", RecyclerView.class);
        target.rlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'rlRoot'"), R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.mSearchIv = Utils.castView(Utils.findRequiredView(source, R.id.search_iv, "field 'mSearchIv'"), R.id.search_iv, "field 'mSearchIv'", ImageView.class);
        target.rvCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_cls, "field 'rvCls'"), R.id.rv_cls, "field 'rvCls'", RecyclerView.class);
        // viewClsShadow is stored as a plain View, so no cast step is needed. viewSecondClsShadow
        // below is handled the same way.
        target.viewClsShadow = Utils.findRequiredView(source, R.id.view_cls_shadow, "field 'viewClsShadow'");
        target.rvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_all_cls, "field 'rvAllCls'"), R.id.rv_all_cls, "field 'rvAllCls'", RecyclerView.class);
        // rlAllCls is the clickable container. tvAllCls and ivAllCls, bound next, are its child
        // views, looked up by id without listeners.
        view = Utils.findRequiredView(source, R.id.rl_all_cls, "field 'rlAllCls' and method 'onClick'");
        target.rlAllCls = Utils.castView(view, R.id.rl_all_cls, "field 'rlAllCls'", RelativeLayout.class);
        this.rlAllClsView = view;
        view.setOnClickListener(new AllClsClickListener(target));
        target.tvAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_all_cls, "field 'tvAllCls'"), R.id.tv_all_cls, "field 'tvAllCls'", TextView.class);
        target.ivAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_all_cls, "field 'ivAllCls'"), R.id.iv_all_cls, "field 'ivAllCls'", ImageView.class);
        target.pvCls = Utils.castView(Utils.findRequiredView(source, R.id.pv_cls, "field 'pvCls'"), R.id.pv_cls, "field 'pvCls'", PageView.class);
        target.rlAllClsRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_all_cls_root, "field 'rlAllClsRoot'"), R.id.rl_all_cls_root, "field 'rlAllClsRoot'", RelativeLayout.class);
        target.llSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.ll_second_cls, "field 'llSecondCls'"), R.id.ll_second_cls, "field 'llSecondCls'", LinearLayout.class);
        target.rvSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_cls, "field 'rvSecondCls'"), R.id.rv_second_cls, "field 'rvSecondCls'", RecyclerView.class);
        target.viewSecondClsShadow = Utils.findRequiredView(source, R.id.view_second_cls_shadow, "field 'viewSecondClsShadow'");
        // Second-level counterpart of rlAllCls, with its own listener class but the same onClick
        // target.
        view = Utils.findRequiredView(source, R.id.rl_second_all_cls, "field 'rlSecondAllCls' and method 'onClick'");
        target.rlSecondAllCls = Utils.castView(view, R.id.rl_second_all_cls, "field 'rlSecondAllCls'", RelativeLayout.class);
        this.rlSecondAllClsView = view;
        view.setOnClickListener(new SecondAllClsClickListener(target));
        target.tvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.tv_second_all_cls, "field 'tvSecondAllCls'"), R.id.tv_second_all_cls, "field 'tvSecondAllCls'", TextView.class);
        target.ivSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.iv_second_all_cls, "field 'ivSecondAllCls'"), R.id.iv_second_all_cls, "field 'ivSecondAllCls'", ImageView.class);
        target.rlSecondAllClsRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_second_all_cls_root, "field 'rlSecondAllClsRoot'"), R.id.rl_second_all_cls_root, "field 'rlSecondAllClsRoot'", RelativeLayout.class);
        target.rvSecondAllCls = Utils.castView(Utils.findRequiredView(source, R.id.rv_second_all_cls, "field 'rvSecondAllCls'"), R.id.rv_second_all_cls, "field 'rvSecondAllCls'", RecyclerView.class);
        target.pvSecondCls = Utils.castView(Utils.findRequiredView(source, R.id.pv_second_cls, "field 'pvSecondCls'"), R.id.pv_second_cls, "field 'pvSecondCls'", PageView.class);
        target.mSearchErrTv = Utils.castView(Utils.findRequiredView(source, R.id.search_err_tv, "field 'mSearchErrTv'"), R.id.search_err_tv, "field 'mSearchErrTv'", TextView.class);
        target.mSearchErrLl = Utils.castView(Utils.findRequiredView(source, R.id.search_err_ll, "field 'mSearchErrLl'"), R.id.search_err_ll, "field 'mSearchErrLl'", LinearLayout.class);
        target.mItemLayout = Utils.castView(Utils.findRequiredView(source, R.id.item_layout, "field 'mItemLayout'"), R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
        target.itemPageView = Utils.castView(Utils.findRequiredView(source, R.id.item_page_iew, "field 'itemPageView'"), R.id.item_page_iew, "field 'itemPageView'", PageView.class);
        target.tvWeightKg = Utils.castView(Utils.findRequiredView(source, R.id.tv_weight_kg, "field 'tvWeightKg'"), R.id.tv_weight_kg, "field 'tvWeightKg'", TextView.class);
        target.tvMoneyYuan = Utils.castView(Utils.findRequiredView(source, R.id.tv_money_yuan, "field 'tvMoneyYuan'"), R.id.tv_money_yuan, "field 'tvMoneyYuan'", TextView.class);
        // ll_search is looked up only to attach a click. There is no activity field for it, so the
        // description names only the method, and the raw view is kept only in llSearchView for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        this.llSearchView = view;
        view.setOnClickListener(new SearchClickListener(target));
    }

    /**
     * Releases the bindings in three steps: take and clear target, null every activity field the
     * constructor set, then remove the listeners from the ten kept views.
     */
    @Override
    public final void unbind() {
        InventoryOperateActivity target = this.target;
        // Checked before anything else, so a repeat call fails with this message instead of a
        // NullPointerException on the …View fields that were already nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call is caught by the check above even though the local copy
        // is still used for the rest of this method.
        this.target = null;

        // Fields are nulled in the same order the constructor set them. A field added to the
        // constructor needs a matching line here, or the activity keeps a reference to that view
        // after unbinding.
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

        // Removing each listener drops the view's reference to a listener that holds the activity.
        // Nulling the field then drops this binding's reference to the view.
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
        // llSearchView has no activity field to clear above, so this pair of lines is the only
        // release of that view.
        llSearchView.setOnClickListener(null);
        llSearchView = null;
    }
}
