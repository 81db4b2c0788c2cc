/*
 * Binds inventory items as rows showing name, short code, price with currency, and unit. Taps go
 * to the item listener with a 100 ms debounce. The row layout is chosen from label_column in the
 * cached LoginBean, read once in the constructor. compact picks the shorter row height.
 */
package app.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.welterex.common.commonutils.ACache;
import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.LoginBean;
import com.garsavel.kpos.bean.TabsItemBean;

import api.AppConfig;
import app.base.AppContextHolder;
import app.recycler.BaseViewHolder;
import loader.ImageLoader;

/**
 * 库存适配器
 **/
public final class InventoryItemAdapter extends DataListAdapter {

    public final String labelColumn;
    public final int clickInterval = 100;// 可以根据实际需要调整间隔时间
    public long lastClickTime = 0;

    public boolean compact;// 是否为紧凑模式

    public InventoryItemAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.inventory_item_adapter1);
        // Requires a LoginBean already cached under "LoginBean"; bean, data and config are
        // dereferenced without null checks.
        LoginBean bean = (LoginBean) ACache.get(AppContextHolder.context).getAsObject("LoginBean", LoginBean.class);
        labelColumn = bean.data.config.label_column;
    }


    @Override
    public final void initData(BaseViewHolder holder, int position, Object object) {
        TabsItemBean itemBean = (TabsItemBean)object;
        holder.itemView.getLayoutParams().height = (int)mContext.getResources().getDimension(!compact ? R.dimen.R180 : R.dimen.R164);
        holder.setText(R.id.name_tv, itemBean.name);
        holder.setText(R.id.code_tv, itemBean.short_code);

        // A null sale_price clears the text, so a recycled row shows no stale price.
        if(itemBean.sale_price != null) {
            ImageLoader.setScaledText(holder.getTextView(R.id.price_tv),
                    AppConfig.currencySymbol + itemBean.sale_price,
                    0.7f);
        } else {
            holder.setText(R.id.price_tv, "");
        }
        holder.setText(R.id.unit_tv, "/" + itemBean.unit);

        holder.itemView.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Example: an accepted tap at 1000 ms blocks taps until 1100 ms, and one at 1101 ms
            // passes. The second test lets taps through after the clock moves backwards.
            if(currentTime - lastClickTime > clickInterval || lastClickTime > currentTime) {
                lastClickTime = currentTime;
                // 处理点击事件的逻辑
                mOnRVItemClickListener.onItemClick(position, v, mRecyclerView);
            }
        });
    }

    @Override
    public final int getItemViewType(int position) {
        if(TextUtils.equals("7", labelColumn)) {
            return R.layout.inventory_item_adapter1;
        }else{
            return R.layout.inventory_item_adapter2;
        }
    }
}
