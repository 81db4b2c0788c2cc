/*
 * Looks up each view the activity's screen uses inside a given root view and stores it in the
 * activity's matching field, then sets those fields back to null on unbind. The constructor does
 * all lookups in one pass, so the fields are usable only after it returns. unbind may run at most
 * once afterwards. No click listeners are attached here, so the binding keeps no view references
 * of its own.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.HoverKeyboardView;
import com.garsavel.kpos.view.LoadingView;
import com.garsavel.kpos.view.PageView;
import butterknife.internal.Utils;

public class AddPresetItemActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Only unbind sets this to null, which is how a repeated
     * unbind is detected.
     */
    public AddPresetItemActivity target;

    /**
     * Every lookup uses findRequiredView, which throws if the id is absent under source, and
     * castView, which throws if the found view is not of the given class; the quoted field name
     * only feeds those error messages. A failure stops the constructor midway, with the fields
     * bound before it already set.
     */
    public AddPresetItemActivity_ViewBinding(AddPresetItemActivity target, View source) {
        this.target = target;

        target.ivTitleBack = Utils.castView(Utils.findRequiredView(source,
                R.id.iv_title_back,"field 'ivTitleBack'"), R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitlePre = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_title_pre,"field 'tvTitlePre'"), R.id.tv_title_pre, "field 'tvTitlePre'", TextView.class);
        target.llTitleBack = Utils.castView(Utils.findRequiredView(source,
                R.id.ll_title_back,"field 'llTitleBack'"), R.id.ll_title_back, "field 'llTitleBack'", LinearLayout.class);
        target.tvCenterTitle = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_center_title,"field 'tvCenterTitle'"), R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
        target.tvRange = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_range,"field 'tvRange'"), R.id.tv_range, "field 'tvRange'", TextView.class);
        target.ivRange = Utils.castView(Utils.findRequiredView(source,
                R.id.iv_range,"field 'ivRange'"), R.id.iv_range, "field 'ivRange'", ImageView.class);
        target.rlRange = Utils.castView(Utils.findRequiredView(source,
                R.id.rl_range,"field 'rlRange'"), R.id.rl_range, "field 'rlRange'", RelativeLayout.class);
        target.rootCl = Utils.castView(Utils.findRequiredView(source,
                R.id.root_cl,"field 'rootCl'"), R.id.root_cl, "field 'rootCl'", ConstraintLayout.class);
        target.pageView = Utils.castView(Utils.findRequiredView(source,
                R.id.page_view,"field 'pageView'"), R.id.page_view, "field 'pageView'", PageView.class);
        target.nameTv = Utils.castView(Utils.findRequiredView(source,
                R.id.name_tv,"field 'nameTv'"), R.id.name_tv, "field 'nameTv'", TextView.class);
        target.noTv = Utils.castView(Utils.findRequiredView(source,
                R.id.no_tv,"field 'noTv'"), R.id.no_tv, "field 'noTv'", TextView.class);
        target.barcodeTv = Utils.castView(Utils.findRequiredView(source,
                R.id.barcode_tv,"field 'barcodeTv'"), R.id.barcode_tv, "field 'barcodeTv'", TextView.class);
        target.clsTv = Utils.castView(Utils.findRequiredView(source,
                R.id.cls_tv,"field 'clsTv'"), R.id.cls_tv, "field 'clsTv'", TextView.class);
        target.specTv = Utils.castView(Utils.findRequiredView(source,
                R.id.spec_tv,"field 'specTv'"), R.id.spec_tv, "field 'specTv'", TextView.class);
        target.unitTv = Utils.castView(Utils.findRequiredView(source,
                R.id.unit_tv,"field 'unitTv'"), R.id.unit_tv, "field 'unitTv'", TextView.class);
        target.stockLv = Utils.castView(Utils.findRequiredView(source,
                R.id.stock_lv,"field 'stockLv'"), R.id.stock_lv, "field 'stockLv'", LoadingView.class);
        target.searchEt = Utils.castView(Utils.findRequiredView(source,
                R.id.search_et,"field 'searchEt'"), R.id.search_et, "field 'searchEt'", EditText.class);
        target.itemRv = Utils.castView(Utils.findRequiredView(source,
                R.id.item_rv,"field 'itemRv'"), R.id.item_rv, "field 'itemRv'", RecyclerView.class);
        target.leftRl = Utils.castView(Utils.findRequiredView(source,
                R.id.left_rl,"field 'leftRl'"), R.id.left_rl, "field 'leftRl'", RelativeLayout.class);
        // rightRl is looked up by the id right_ll. Whatever view carries that id must be a
        // RelativeLayout, or castView throws.
        target.rightRl = Utils.castView(Utils.findRequiredView(source,
                R.id.right_ll,"field 'rightRl'"), R.id.right_ll, "field 'rightRl'", RelativeLayout.class);
        target.keyBoardIv = Utils.castView(Utils.findRequiredView(source,
                R.id.key_board_iv,"field 'keyBoardIv'"), R.id.key_board_iv, "field 'keyBoardIv'", ImageView.class);
        target.priceTv = Utils.castView(Utils.findRequiredView(source,
                R.id.price_tv,"field 'priceTv'"), R.id.price_tv, "field 'priceTv'", TextView.class);
        target.addTv = Utils.castView(Utils.findRequiredView(source,
                R.id.add_tv,"field 'addTv'"), R.id.add_tv, "field 'addTv'", TextView.class);
        target.stockTv = Utils.castView(Utils.findRequiredView(source,
                R.id.stock_tv,"field 'stockTv'"), R.id.stock_tv, "field 'stockTv'", TextView.class);
        target.delKeyTv = Utils.castView(Utils.findRequiredView(source,
                R.id.del_key_tv,"field 'delKeyTv'"), R.id.del_key_tv, "field 'delKeyTv'", TextView.class);
        target.delIv = Utils.castView(Utils.findRequiredView(source,
                R.id.del_iv,"field 'delIv'"), R.id.del_iv, "field 'delIv'", ImageView.class);
        target.loadingView = Utils.castView(Utils.findRequiredView(source,
                R.id.loading_view,"field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
        target.contentFl = Utils.castView(Utils.findRequiredView(source,
                R.id.content_fl,"field 'contentFl'"), R.id.content_fl, "field 'contentFl'", FrameLayout.class);
        target.contentLl = Utils.castView(Utils.findRequiredView(source,
                R.id.content_ll,"field 'contentLl'"), R.id.content_ll, "field 'contentLl'", LinearLayout.class);
        // viewRight gets no cast, so the field takes the found view as a plain View, whatever
        // class the layout declares.
        target.viewRight = Utils.findRequiredView(source
                , R.id.view_right, "field 'viewRight'");
        target.llClsTitle = Utils.castView(Utils.findRequiredView(source
                , R.id.ll_cls_title, "field 'llClsTitle'"), R.id.ll_cls_title, "field 'llClsTitle'", LinearLayout.class);
        // The cast passes for HoverKeyboardView or any subclass declared in the layout.
        target.hkvKeyboard = Utils.castView(Utils.findRequiredView(source
                , R.id.hkv_keyboard, "field 'hkvKeyboard'"), R.id.hkv_keyboard, "field 'hkvKeyboard'", HoverKeyboardView.class);
    }

    @Override
    public final void unbind() {
        // Copied into a local so the field can be cleared before the activity's fields are nulled.
        AddPresetItemActivity target = this.target;
        // Only unbind sets target to null, so a second call ends here with an exception and
        // touches no fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // This list mirrors the constructor, so a field added there must be cleared here too. Any
        // code reading these fields after unbind gets null.
        target.ivTitleBack = null;
        target.tvTitlePre = null;
        target.llTitleBack = null;
        target.tvCenterTitle = null;
        target.tvRange = null;
        target.ivRange = null;
        target.rlRange = null;
        target.rootCl = null;
        target.pageView = null;
        target.nameTv = null;
        target.noTv = null;
        target.barcodeTv = null;
        target.clsTv = null;
        target.specTv = null;
        target.unitTv = null;
        target.stockLv = null;
        target.searchEt = null;
        target.itemRv = null;
        target.leftRl = null;
        target.rightRl = null;
        target.keyBoardIv = null;
        target.priceTv = null;
        target.addTv = null;
        target.stockTv = null;
        target.delKeyTv = null;
        target.delIv = null;
        target.loadingView = null;
        target.contentFl = null;
        target.contentLl = null;
        target.viewRight = null;
        target.llClsTitle = null;
        target.hkvKeyboard = null;
    }
}
