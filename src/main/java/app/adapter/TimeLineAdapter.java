/*
 * Draws order status nodes as a vertical time line. The first node is emphasised with the stress
 * colour, larger text and a stress circle; the rest use the tip colour and smaller text.
 */
package app.adapter;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutOrderNodeBean;

import skin.support.content.res.SkinCompatResources;

import app.recycler.BaseViewHolder;

public final class TimeLineAdapter extends DataListAdapter<TakeOutOrderNodeBean.DataDTO.NodesDTO> {

    public TimeLineAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_time_line);
    }

    @Override
    public void initData(BaseViewHolder holder, int position, TakeOutOrderNodeBean.DataDTO.NodesDTO item) {
        String str = "";
        int color = 0;
        float textSize = 0;
        int is = 0;
        // A time containing a space is split over two lines, e.g. "A B" becomes A with B on the
        // next line. Only the first two parts are kept, and a time with no space is shown whole.
        if (item.time.split(" ").length > 1) {
            str = item.time.split(" ")[0] + "\n" + item.time.split(" ")[1];
        } else {
            str = item.time;
        }
        holder.setText(R.id.tv_time, str);
        // Position 0 uses txt_stress_money and R24, and other rows use txt_tip45 and R18. The same
        // choice applies to time, description, dot and line.
        color = position == 0 ? R.color.txt_stress_money : R.color.txt_tip45;
        holder.setTextColor(R.id.tv_time, SkinCompatResources.getColor(mContext, color));
        textSize = mContext.getResources().getDimension(position == 0 ? R.dimen.R24 : R.dimen.R18);
        holder.getTextView(R.id.tv_time).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        is = position == 0 ? R.drawable.v2_circle_stress_money : R.drawable.circle_txttip45;
        holder.setBackgroundRes(R.id.view_oval, is);
        color = position == 0 ? R.color.txt_stress_money : R.color.txt_tip45;
        holder.setBackgroundColor(R.id.view_line, SkinCompatResources.getColor(mContext, color));
        holder.setText(R.id.tv_info, item.desc);
        color = position == 0 ? R.color.txt_stress_money : R.color.txt_tip45;
        holder.setTextColor(R.id.tv_info, SkinCompatResources.getColor(mContext, color));
        textSize = mContext.getResources().getDimension(position == 0 ? R.dimen.R24 : R.dimen.R18);
        holder.getTextView(R.id.tv_info).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        is = position == getItemCount() - 1 ? View.GONE : View.VISIBLE;
        holder.setVisibility(R.id.view_line, is);
    }

}
