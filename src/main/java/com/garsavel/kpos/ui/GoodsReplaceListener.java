package com.garsavel.kpos.ui;

import android.view.View;
import android.view.ViewGroup;

import listener.ItemClickListener2;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.utils.AppUtils;
import com.garsavel.kpos.utils.ViewStyleUtils;
import app.text.ViewListener;

/**
 * GoodsReplaceActivity 的监听器：
 *
 * <ul>
 *   <li>{@link #onViewClick}：点击输入框 → 获取焦点并全选。</li>
 *   <li>{@link #onItemClick}：点击替换商品列表一行 → 按该行的 line_id 选中商品。</li>
 * </ul>
 */
public final class GoodsReplaceListener implements ItemClickListener2, ViewListener {

    public final GoodsReplaceActivity activity;

    public GoodsReplaceListener(GoodsReplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View view) {
        // Focus and select-all come before the keyboard shows, so typing replaces the whole current
        // value.
        ViewStyleUtils.focusAndSelectAll(activity.searchEditText);
        if (AppUtils.isLFlagSet()) {
            activity.hkvKeyboard.show();
        }
    }

    @Override
    public void onItemClick(int pos, View view, ViewGroup viewGroup) {
        // pos indexes the adapter's current data and must be below its size, or get throws.
        ExchangeGiftItemBean.DataDTO.ItemListDTO data = activity.goodsAdapter.getData().get(pos);
        // A null row is ignored and nothing is selected.
        if (data != null) {
            activity.selectReplaceGoods(data.line_id);
        }
    }
}
