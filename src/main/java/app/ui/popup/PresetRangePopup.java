/*
 * Two-option preset range chooser, goods or goods category. A click on either label sends a flag
 * string to the listener, cast to DispatchListener, and then closes the popup; outside touches are
 * disabled.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;

import app.base.BasePopupWindow;
import app.callback.DispatchListener;

/**
 * 预设范围选择
 *
 */
public final class PresetRangePopup extends BasePopupWindow implements View.OnClickListener {

    public interface PresetRangeListener {

    }

    public View contentView;
    public final Context context;
    public TextView goodsText;
    public String checkedMode;
    public TextView goodsCategoryText;

    public final PresetRangeListener listener;

    /**
     * The listener field is typed PresetRangeListener but always holds the DispatchListener given
     * here, which is why onClick can cast it back.
     */
    public PresetRangePopup(Context context, DispatchListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        setOutsideTouchable(false);
    }


    @Override
    public View createContentView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.pop_choose_preset_range, null);
        goodsText = contentView.findViewById(R.id.tv_goods);
        goodsCategoryText = contentView.findViewById(R.id.tv_goods_category);

        goodsText.setOnClickListener(this);
        goodsCategoryText.setOnClickListener(this);

        return contentView;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId(); String dataFlag;
        switch (id) {
            // Goods sends "0", goods category "1".
            case R.id.tv_goods:
                if (listener != null) {
                    dataFlag = "0";
                    ((DispatchListener) listener).onPresetItemInput(dataFlag);
                }
                break;
            case R.id.tv_goods_category:
                if (listener != null) {
                    dataFlag = "1";
                    ((DispatchListener) listener).onPresetItemInput(dataFlag);
                }
                break;
            default:
                // Views without a matching id return early and leave the popup open; a null
                // listener still closes it.
                return;
        }
        dismiss();
    }
}
