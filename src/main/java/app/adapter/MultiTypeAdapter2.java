/*
 * One adapter class serves five list kinds, chosen by the viewType passed at construction:
 * shortcut keys (0), shop assistants (1), recharge pay ways (2), union-pay search results (3) and
 * profit tags (any other value). layoutFor gives the single row layout for kinds 1 to 4. Kind 0
 * instead picks a layout per item from the bean's childLayoutStyle, and initData reads that layout
 * back to decide how to bind key text, colours and the divider. Each branch casts the item to its
 * kind's bean, so the list must hold only that bean type.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.recycler.BaseViewHolder;
import app.typing.CommonUtils;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.OrderDetailPaysBean;
import com.garsavel.kpos.bean.ProfitTagBean;
import com.garsavel.kpos.bean.ShopAssistantBean;
import com.garsavel.kpos.bean.ShortcutKeyInfoBean;
import com.garsavel.kpos.bean.UnionPayArgsBean;
import com.garsavel.kpos.utils.AppUtils;

import skin.support.content.res.SkinCompatResources;

public final class MultiTypeAdapter2 extends DataListAdapter {
    public final int viewType;

    public MultiTypeAdapter2(RecyclerView view, int viewType) {
        // layoutFor is static because it runs inside the super call, before this.viewType is
        // assigned; for 0 or any value outside 1 to 4 it passes 0.
        super(view, layoutFor(viewType));
        this.viewType = viewType;
    }

    private static int layoutFor(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.v2_item_no_price_shop_assistant;
            case 2:
                return R.layout.item_recharge_detail_pay_way;
            case 3:
                return R.layout.union_search_adapter;
            case 4:
                return R.layout.rights_and_interests_adapter;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 0:
                // In kind 0, an item that is not a ShortcutKeyInfoBean, or one whose
                // childLayoutStyle is not "1" or "2", falls back to shortcut_key_adapter. A null
                // childLayoutStyle throws in the String switch.
                Object obj = mData.get(position);
                if (obj instanceof ShortcutKeyInfoBean) {
                    ShortcutKeyInfoBean bean = (ShortcutKeyInfoBean) obj;
                    switch (bean.childLayoutStyle) {
                        case "1":
                            return R.layout.shortcut_key_type_adapter;
                        case "2":
                            return R.layout.shortcut_key_type_adapter2;
                    }
                }
                return R.layout.shortcut_key_adapter;
        }
        // Kinds other than 0 defer to the base class's view type.
        return super.getItemViewType(position);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, Object obj) {
        switch (viewType) {
            case 1: {
                ShopAssistantBean bean = (ShopAssistantBean) obj;
                holder.setText(R.id.tv_shop_assistant_no, bean.no);
                // The number view is hidden when the assistant has no number, leaving only the
                // name.
                holder.setVisibility(R.id.tv_shop_assistant_no, TextUtils.isEmpty(bean.no) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_shop_assistant_name, bean.name);

                View contentCl = holder.getView(R.id.ll_root);
                int bgColor;
                if (bean.is_select) {
                    bgColor = R.drawable.stroke_r12_main_standard_bg_bg_select_color;
                } else {
                    bgColor = R.drawable.stroke_r12_border_line2_20;
                }
                contentCl.setBackgroundResource(bgColor);
                // Both text views also get setSelected, so any state-based styling on them follows
                // the row's selection.
                holder.getView(R.id.tv_shop_assistant_no).setSelected(bean.is_select);
                holder.getView(R.id.tv_shop_assistant_name).setSelected(bean.is_select);
                break;
            }
            case 2:
                OrderDetailPaysBean payBean = (OrderDetailPaysBean) obj;
                holder.setText(R.id.tv_item_pay_name, payBean.pay_name);
                holder.setText(R.id.tv_item_pay_name_ext, payBean.pay_name_ext);
                holder.setVisibility(R.id.tv_item_pay_name_ext, TextUtils.isEmpty(payBean.pay_name_ext) ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_item_pay_amt, payBean.pay_amt);
                break;
            case 3:
                UnionPayArgsBean argsBean = (UnionPayArgsBean) obj;
                // The title starts with the number and a space, and CommonUtils.invokeWithBuilder
                // adds the name and puts the result into tv_search_title.
                CommonUtils.invokeWithBuilder(new StringBuilder().append(argsBean.no).append(" "), argsBean.name, holder, R.id.tv_search_title);
                // The check mark shows only for the entry whose flag is set.
                holder.setVisibility(R.id.iv_select_sure, argsBean.flag ? View.VISIBLE : View.GONE);
                break;
            case 0:
                ShortcutKeyInfoBean bean = (ShortcutKeyInfoBean) obj;
                int itemViewType = getItemViewType(position);
                TextView keyNameTv = holder.getTextView(R.id.key_name_tv);
                TextView keyTv = holder.getTextView(R.id.key_tv);
                View dividerV = holder.getView(R.id.divider_v);
                keyNameTv.setText(bean.name);
                // Selected rows get the highlighted stroke; unselected rows also reset both texts
                // to txt_main80, overriding colours a recycled row may still carry.
                if (bean.is_select) {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.stroke_r4_main_standard_bg_special_setting3);
                } else {
                    holder.setBackgroundRes(R.id.item_layout, R.drawable.bg_r4_special_setting3);
                    keyNameTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_main80));
                    keyTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_main80));
                }
                ViewGroup llKey = (ViewGroup) holder.getView(R.id.ll_key);
                switch (itemViewType) {
                    // Style "2" shows the hotkey and uses the name, falling back to the code when
                    // the name is empty. For example, name "" and code "6901" display "6901".
                    case R.layout.shortcut_key_type_adapter2:
                        keyTv.setText(bean.hotkey);
                        String name;
                        if (TextUtils.isEmpty(bean.name)) {
                            name = bean.code;
                        } else {
                            name = bean.name;
                        }
                        boolean visible = false;
                        if (bean.is_select) {
                            // A selected row with neither name nor code shows the barcode prompt
                            // in main_standard colour and the divider. The key block is visible
                            // for every selected row.
                            if (TextUtils.isEmpty(name)) {
                                keyNameTv.setText(AppUtils.getStringRes(R.string.tip_product_barcode_code));
                                dividerV.setVisibility(View.VISIBLE);
                                keyTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_main80));
                                keyNameTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.main_standard));
                            } else {
                                keyNameTv.setText(name);
                                dividerV.setVisibility(View.GONE);
                            }
                            visible = true;
                        } else {
                            keyNameTv.setText(name);
                            dividerV.setVisibility(View.GONE);
                            // For an unselected row, the key block appears only when a name or
                            // code exists.
                            if (!TextUtils.isEmpty(name)) {
                                visible = true;
                            }
                        }
                        llKey.setVisibility(visible ? View.VISIBLE : View.GONE);
                        break;
                    case R.layout.shortcut_key_type_adapter:
                        if (bean.is_select) {
                            // In style "1", a selected row without a hotkey shows the "input
                            // shortcut key" prompt in main_standard colour with the divider;
                            // otherwise the hotkey text shows and the divider is hidden.
                            if (TextUtils.isEmpty(bean.hotkey)) {
                                keyTv.setText(AppUtils.getStringRes(R.string.label_input_shortcut_key));
                                dividerV.setVisibility(View.VISIBLE);
                                keyNameTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.txt_main80));
                                keyTv.setTextColor(SkinCompatResources.getColor(mContext, R.color.main_standard));
                            } else {
                                dividerV.setVisibility(View.GONE);
                                keyTv.setText(bean.hotkey);
                            }
                        } else {
                            keyTv.setText(bean.hotkey);
                            dividerV.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            // Covers viewType 4 and any value not matched above, all bound as ProfitTagBean.
            default:
                ProfitTagBean profitTagBean = (ProfitTagBean) obj;
                TextView tvRightAndInterests = holder.getTextView(R.id.tv_right_and_interests);
                tvRightAndInterests.setText(profitTagBean.name);
                break;
        }
    }
}
