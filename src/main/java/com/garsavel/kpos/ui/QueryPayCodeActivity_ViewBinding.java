/*
 * Binds the four views of activity_query_pay_code into QueryPayCodeActivity's fields and sets
 * click listeners on the back and guide views; the guide listener forwards to onViewClicked.
 * unbind clears those fields and removes both listeners. The constructor must run on the inflated
 * layout before the activity touches the bound fields. unbind can succeed only once.
 */
package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.garsavel.kpos.R;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.garsavel.kpos.v2.view.TkTextView;

import butterknife.internal.Utils;

public class QueryPayCodeActivity_ViewBinding implements Unbinder {
    public QueryPayCodeActivity target;

    /**
     * Kept so unbind can remove the listeners after the activity's fields are nulled.
     */
    public View viewBackIv;

    public View viewOperatGuide;

    public QueryPayCodeActivity_ViewBinding(final QueryPayCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description text names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'mBackIv' and method 'onViewClicked'");
        target.mBackIv = Utils.castView(view, R.id.back_iv, "field 'mBackIv'", TkTextView.class);
        viewBackIv = view;
        view.setOnClickListener(new QueryPayCodeActivity_ViewBinding$BackClickListener(target));
        view = Utils.findRequiredView(source, R.id.ll_operat_guide, "field 'llOperatGuide' and method 'onViewClicked'");
        target.llOperatGuide = Utils.castView(view, R.id.ll_operat_guide, "field 'llOperatGuide'", ViewGroup.class);
        viewOperatGuide = view;
        view.setOnClickListener(new GuideClickListener(target));
        target.tkTvOperateGuide = Utils.castView(Utils.findRequiredView(source, R.id.tk_tv_operate_guide, "field 'tkTvOperateGuide'"), R.id.tk_tv_operate_guide, "field 'tkTvOperateGuide'", TkTextView.class);
        target.ibvMerchantCode = Utils.castView(Utils.findRequiredView(source, R.id.ibv_merchant_code, "field 'ibvMerchantCode'"), R.id.ibv_merchant_code, "field 'ibvMerchantCode'", InputBoxView.class);
    }

    @Override
    public final void unbind() {
        // Clearing target before anything else makes a second unbind throw instead of touching the
        // views again.
        QueryPayCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBackIv = null;
        target.llOperatGuide = null;
        target.tkTvOperateGuide = null;
        target.ibvMerchantCode = null;

        // The listeners are removed through the kept views, because the activity fields were
        // already nulled above.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewOperatGuide.setOnClickListener(null);
        viewOperatGuide = null;
    }
}
