/*
 * Shows key/value rows, appending a full-width colon to each key, e.g. key "Model" with value "X1"
 * shows "Model：" beside "X1".
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.AiRecognitionInfo;

import app.recycler.BaseViewHolder;

public final class DeviceInfoAdapter extends DataListAdapter<AiRecognitionInfo.AiRecognitionInfoInner>{
    public DeviceInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView,R.layout.item_device_info);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, AiRecognitionInfo.AiRecognitionInfoInner item) {
        helper.setText(R.id.tv_key,item.key+"：");
        helper.setText(R.id.tv_value,item.value);
    }
}
