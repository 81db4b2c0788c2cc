/*
 * One adapter class serving seven kinds of list row, picked by a view type fixed at construction.
 * getLayoutId maps the type to a layout before the super constructor runs, which is why it is
 * static, and initData casts each item to the bean for that type and binds it. Layout and binding
 * agree for types 0 to 6; getLayoutId gives 0 and any unlisted type the hardware-setting layout,
 * while initData sends 6 and unlisted types to the menu branch.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.ChildItemBean;
import com.garsavel.kpos.bean.OperateMenuInfoBean;
import com.garsavel.kpos.bean.PackingBoxBean;
import com.garsavel.kpos.bean.RemarkInfoBean;
import com.garsavel.kpos.bean.SelectTagBean;
import com.garsavel.kpos.bean.SettingMachineBean;
import com.garsavel.kpos.bean.TmpOrdersBean;
import com.garsavel.kpos.v2.view.TkTextView;

import skin.support.content.res.SkinCompatResources;

import api.AppConfig;
import app.typing.CommonUtils;
import app.log.layout.TextViewUtils;
import app.util.NumberUtils;
import com.garsavel.kpos.utils.AppThemeUtils;

import app.recycler.BaseViewHolder;

//****************************************************************
//多类型适配器，合并各种类型的列表适配器
//****************************************************************
public final class MultiTypeAdapter3 extends DataListAdapter
{
    /**
     * Fixed per adapter, so every row uses the same layout and binding branch.
     */
    public final int viewType; //视图类型

    public MultiTypeAdapter3(RecyclerView recyclerView, int type)
    {
        super(recyclerView, getLayoutId(type));
        this.viewType = type;
    }

    private static int getLayoutId(final int viewType)
    {
        switch (viewType)
        {
            case 1:
                return R.layout.item_switch_order;
            case 2:
                return R.layout.child_item_adapter;
            case 3:
                return R.layout.item_common_remark;
            case 4:
                return R.layout.item_menu_pop;
            case 5:
                return R.layout.item_packing_box;
            case 6:
                return R.layout.v2_item_shop_cart_menu;
            default:
                return R.layout.item_set_up_hardware;
        }
    }

    @Override
    public final void initData(final BaseViewHolder holder, final int position, final Object data)
    {
        //按视图类型绑定数据
        switch (viewType)
        {
            case 0:
                // Setting rows: flag drives background, text color and underline together, so a
                // flagged row gets the select color, stressed text and a visible underline.
                final SettingMachineBean item = (SettingMachineBean)data;
                //绑定数据
                holder.setText(R.id.tv_set_up, item.title);
                final int bg = item.flag ? R.color.bg_select_color :  R.color.v2_bg_transparent;
                //设置背景
                holder.convertView.setBackgroundResource(bg);
                //设置字体颜色
                holder.setTextColor(R.id.tv_set_up, SkinCompatResources.getColor(mContext, item.flag ? R.color.txt_stress_text : R.color.txt_sec60));
                //设置下线条
                holder.setVisibility(R.id.view_set_up, item.flag ? View.VISIBLE : View.GONE);
                // return and break act the same here, since nothing follows the switch.
                return;
            case 1:
                //获取挂单信息
                final TmpOrdersBean utilBean = (TmpOrdersBean)data;
                //绑定单号
                final TextView tvSwitchIndex = holder.getTextView(R.id.tv_switch_index);
                tvSwitchIndex.setText(utilBean.no);
                tvSwitchIndex.setTextSize(AppThemeUtils.getScaledSize32(mContext));
                //绑定金额
                final TextView tvSwitchMoney = holder.getTextView(R.id.tv_switch_money);
                // The currency symbol is prefixed only for an amount above zero, e.g. "12.5" shows
                // with the symbol while "0" shows bare.
                TextViewUtils.setAppendedText(new StringBuilder().append(NumberUtils.toDouble(utilBean.amt) > 0 ? AppConfig.currencySymbol : ""), utilBean.amt, tvSwitchMoney);
                tvSwitchMoney.setTextSize(AppThemeUtils.getScaledSize32(mContext));
                //根据选中状态设置文字颜色
                tvSwitchIndex.setTextColor(SkinCompatResources.getColor(mContext, TextUtils.equals("1", utilBean.check) ? R.color.txt_stress_text : R.color.txt_sec60));
                // Both colors and the background follow the same check == "1" test; the condition
                // is flipped here but gives the same result.
                tvSwitchMoney.setTextColor(SkinCompatResources.getColor(mContext, !TextUtils.equals("1", utilBean.check) ? R.color.txt_sec60 : R.color.txt_stress_text));
                //查询状态，绑定背景
                final int background = (TextUtils.equals("1", utilBean.check) ? R.drawable.stroke_r12_main_standard_bg_bg_select_color : R.drawable.bg_r12_bg15_middle);
                //设置背景
                holder.convertView.setBackgroundResource(background);
                return;
            case 2:
                //查询列表子项目适配器数据
                final ChildItemBean childItem = (ChildItemBean)data;
                //绑定名称、代码和价格
                holder.setText(R.id.name_tv, childItem.name);
                holder.setText(R.id.code_tv, childItem.short_code);
                // The sale price always gets the currency symbol, unlike the held-order amount
                // above.
                holder.setText(R.id.price_tv, new StringBuilder().append(AppConfig.currencySymbol).append(childItem.sale_price).toString());
                //绑定单位
                CommonUtils.invokeWithBuilder(new StringBuilder().append("/"), childItem.unit, holder, R.id.unit_tv);
                break;
            case 3:
                //绑定备注
                final RemarkInfoBean remarkInfo = (RemarkInfoBean)data;
                holder.setText(R.id.tv_remark, remarkInfo.memo);
                break;
            case 4:
                //绑定标签名称
                final SelectTagBean selectTag = (SelectTagBean)data;
                final TextView tvName = holder.getTextView(R.id.tv_name);
                tvName.setText(selectTag.tagName);
                break;
            case 5:
                //查询装箱列表数据
                final PackingBoxBean packingBoxBean = (PackingBoxBean)data;
                //绑定包装盒名称、尺寸和重量
                holder.setText(R.id.tv_packing_box_name, packingBoxBean.name);
                holder.setText(R.id.tv_packing_box_size, packingBoxBean.specs);
                holder.setText(R.id.tv_packing_box_weight, packingBoxBean.weight);
                break;
            default:
                //获取菜单信息
                final OperateMenuInfoBean menuInfo = (OperateMenuInfoBean)data;
                //组合数据，快捷键和名字
                final TkTextView tkTvMenu = holder.getView(R.id.tk_tv_menu);
                tkTvMenu.updateContent(menuInfo.hotkey, menuInfo.name);
                //根据是否启用设置可点击
                final boolean isEnable = TextUtils.equals("1", menuInfo.is_enable);
                // Only is_enable == "1" enables the row; any other value, null included, disables
                // its root view.
                holder.convertView.setEnabled(isEnable);
                // Rows with an empty name are not restyled and keep whatever background and colors
                // the recycled view already had.
                if (!TextUtils.isEmpty(menuInfo.name))
                {
                    holder.getView(R.id.tk_tv_menu).setBackgroundResource(R.color.bg_module);
                    //未启用时文字变暗
                    final TkTextView tvMenu = holder.getView(R.id.tk_tv_menu);
                    // Both arguments resolve to the same color: txt_sec60 when enabled,
                    // txt_placeholder30 when not.
                    tvMenu.updateColors(
                            TextUtils.equals("1", menuInfo.is_enable) ? R.color.txt_sec60 : R.color.txt_placeholder30,
                            !TextUtils.equals("1", menuInfo.is_enable) ? R.color.txt_placeholder30 : R.color.txt_sec60
                    );
                }
                break;
        }
    }
}
