/*
 * Binds the name/value info lines of a take-out order as one styled text: the name with a
 * full-width colon, then the value drawn larger in the txt_main80 color, with the part from the
 * last dot onward shrunk. Rows alternate gravity by position.
 */
package app.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.bean.TakeOutOrderDetailBean;

import app.log.layout.TextViewUtils;
import app.base.AppContextHolder;
import app.recycler.BaseViewHolder;
import skin.support.content.res.SkinCompatResources;

public final class TakeOutDetailInfoAdapter extends DataListAdapter<TakeOutOrderDetailBean.DataDTO.DetailInfoDTO.InfoListDTO> {
    public TakeOutDetailInfoAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_take_out_detail_info);
    }

    @Override
    public void initData(BaseViewHolder helper, int position, TakeOutOrderDetailBean.DataDTO.DetailInfoDTO.InfoListDTO item) {
        TextView tvInfo = helper.getTextView(R.id.tv_info);

        String name = TextViewUtils.buildString(new StringBuilder(), item.name, "：");
        String value = item.value;
        // If the name or value is empty the text is cleared, so a recycled view doesn't show the
        // previous row.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            tvInfo.setText("");
        } else {
            String newStr = TextViewUtils.concat(name, value);
            SpannableString spannableString = new SpannableString(newStr);
            int color = SkinCompatResources.getColor(
                    AppContextHolder.appContext, R.color.txt_main80);
            // Color and the 1.33x size cover only the value, which starts at name.length();
            // exclusive flags keep the spans from growing when text is inserted at their edges.
            spannableString.setSpan(new ForegroundColorSpan(color), name.length(), spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan(1.33f), name.length(), spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The 0.7x span nests inside the 1.33x one, so a value "12.50" draws ".50" at about
            // 0.93x. The index comes from name + value, so it lines up with the spannable only
            // while concat produces that same string.
            if ((name + value).contains(".")) {
                spannableString.setSpan(new RelativeSizeSpan(0.7f),
                        (name + value).lastIndexOf("."),
                        spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tvInfo.setText(spannableString);
        }
        // Even positions align left and odd ones right, e.g. position 0 left, 1 right.
        helper.getTextView(R.id.tv_info).setGravity((position % 2 == 0)? Gravity.LEFT: Gravity.RIGHT);
    }
}
