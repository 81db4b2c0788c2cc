/*
 * Binds one shared-device row: the device id as the title in the skin's txt_main80 colour, and a
 * tick while is_select is set.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.RespShareDeviceInfoListBean;

import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class ShareDeviceDelegate extends DataListAdapter {

    public ShareDeviceDelegate(@NonNull RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_share_device);
    }

    @Override
    public final void initData(@NonNull final BaseViewHolder viewHolder, final int position, final Object item) {
        final RespShareDeviceInfoListBean.DataBean data = (RespShareDeviceInfoListBean.DataBean) item;
        viewHolder.setText(R.id.tv_search_title, data.id);
        // The colour is read through SkinCompatResources on each bind, so it follows the active
        // skin.
        viewHolder.setTextColor(R.id.tv_search_title, SkinCompatResources.getColor(mContext, R.color.txt_main80));
        // INVISIBLE keeps the tick's space, so the titles stay aligned.
        viewHolder.setVisibility(R.id.iv_select_sure, data.is_select ? View.VISIBLE : View.INVISIBLE);
    }

}
