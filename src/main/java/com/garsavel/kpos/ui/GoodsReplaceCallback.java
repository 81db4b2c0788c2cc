/*
 * Handles quantity editing and the replace actions for rows of the goods list in
 * GoodsReplaceActivity. A click on a row's count field opens UpdateGoodInfoActivity with a new
 * instance of this class as its callback, and the value typed there comes back through onMessage,
 * which updates the selected item and sends a quantity request to the presenter. The reduce button
 * sends its request directly, while the replace and add buttons go through submitReplaceItem. Each
 * path writes line_id into the activity's shared qtyReq before the request is used.
 */
package com.garsavel.kpos.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ExchangeGiftItemBean;
import com.garsavel.kpos.bean.ReqExchangeGiftItemListQtyBean;
import com.garsavel.kpos.bean.UpdateGoodInfoBean;
import com.garsavel.kpos.utils.AppUtils;

import listener.ItemClickListener;
import app.text.MessageCallback;

public final class GoodsReplaceCallback implements ItemClickListener, MessageCallback {
 public final GoodsReplaceActivity activity;

 public GoodsReplaceCallback(GoodsReplaceActivity activity) {
  this.activity = activity;
 }

 @Override public final void onMessage(final String messages) {
   GoodsReplaceActivity owner = this.activity;
   // If the adapter has no selected item, the returned value is ignored.
   ExchangeGiftItemBean.DataDTO.ItemListDTO itemListDTOup = owner.goodsAdapter.selectedItem;
   if (itemListDTOup != null) {
    // An empty reply is stored as "0", so confirming an empty field sets the quantity to zero; the
    // item keeps the new qty even when the check below blocks the request.
    itemListDTOup.qty = (TextUtils.isEmpty(messages) ? "0" : messages);
    String line_id = itemListDTOup.line_id;
    // qtyReq is shared across calls, so line_id, qty and operate are overwritten on each
    // request.
    ReqExchangeGiftItemListQtyBean reqExchangeGiftItemListQtyBean = owner.qtyReq;
    reqExchangeGiftItemListQtyBean.line_id = line_id;
    // 校验可兑换数量
    boolean status = GoodsReplaceActivity.isPositiveQty(itemListDTOup.max_qty);
    if (status) {
     reqExchangeGiftItemListQtyBean.qty = itemListDTOup.qty;
     // Operate code "303" is sent with the typed qty; the reduce button instead uses "302" with an
     // empty qty.
     reqExchangeGiftItemListQtyBean.operate = "303";
     owner.presenter.replaceGoods(reqExchangeGiftItemListQtyBean);
    }
   }
  }

 @Override public final void onItemChildClick(int position, View view, ViewGroup parent) {
   GoodsReplaceActivity owner = this.activity;
   // The row is read before the switch, so position must be a valid index into the adapter's data
   // even for clicks that do not use the row.
   ExchangeGiftItemBean.DataDTO.ItemListDTO itemListDTOup = owner.goodsAdapter.getData().get(position);
   // 处理子View点击事件
   int childViewId = view.getId();
   ReqExchangeGiftItemListQtyBean reqExchangeGiftItemListQtyBean = owner.qtyReq;
   switch (childViewId) {

    case R.id.et_count:
     if (itemListDTOup != null) {
      // 操作这条数据 ，标识下
      owner.selectReplaceGoods(itemListDTOup.line_id);
      reqExchangeGiftItemListQtyBean.line_id = itemListDTOup.line_id;
      UpdateGoodInfoBean updateGoodInfoBean = new UpdateGoodInfoBean();
      updateGoodInfoBean.title_name = AppUtils.getStringRes(R.string.bt_change_qty);
      // Scenes "0" and "1" pick the subtitle pair; any other scene leaves both subtitles unset.
      if (TextUtils.equals("0", owner.scene)) {
       // 可兑换数量
       updateGoodInfoBean.sub_title_l = AppUtils.getStringRes(R.string.label_exchangeable_qty);
       updateGoodInfoBean.sub_title_r = AppUtils.getStringRes(R.string.label_current_qty);
      } else if (TextUtils.equals("1", owner.scene)) {
       // 可交付数量
       updateGoodInfoBean.sub_title_l = AppUtils.getStringRes(R.string.label_deliverable_qty);
       updateGoodInfoBean.sub_title_r = AppUtils.getStringRes(R.string.label_current_qty);
      }
      // 最大值与初始值
      updateGoodInfoBean.max_value = itemListDTOup.max_qty;
      updateGoodInfoBean.org_value = itemListDTOup.qty;
      // 允许小数
      updateGoodInfoBean.isInteger = false;
      updateGoodInfoBean.updateGoodCallBack = new GoodsReplaceCallback(owner);
      UpdateGoodInfoActivity.launch(owner.context, updateGoodInfoBean);
     }
     break;

    case R.id.tktv_to_replace:
     if (itemListDTOup != null) {
      reqExchangeGiftItemListQtyBean.line_id = itemListDTOup.line_id;
      // 校验可兑换/可交付数量
      boolean status = GoodsReplaceActivity.isPositiveQty(itemListDTOup.max_qty);
      if (status) {
       owner.submitReplaceItem();
      }
     }
     break;

    case R.id.iv_reduce:
     if (itemListDTOup != null) {
      reqExchangeGiftItemListQtyBean.line_id = itemListDTOup.line_id;
      // Reduce goes straight to the presenter with an empty qty and, unlike replace, skips the
      // isPositiveQty check.
      reqExchangeGiftItemListQtyBean.operate = "302";
      reqExchangeGiftItemListQtyBean.qty = "";
      owner.presenter.replaceGoods(reqExchangeGiftItemListQtyBean);
     }
     break;

    case R.id.iv_add:
     if (itemListDTOup != null) {
      reqExchangeGiftItemListQtyBean.line_id = itemListDTOup.line_id;
      // Add calls submitReplaceItem without checking max_qty first.
      owner.submitReplaceItem();
     }
     break;
   }
  }
}
